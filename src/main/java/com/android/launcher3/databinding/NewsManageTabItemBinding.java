/*
 * Gives typed access to a RelativeLayout root holding a check ImageView, a drag ImageView and a
 * name TextView. Both inflate overloads end in bind, and bind either returns a binding with every
 * field set or throws.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class NewsManageTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabCheck;

  @NonNull
  public final ImageView tabDrag;

  @NonNull
  public final TextView tabName;

  private NewsManageTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabCheck,
      @NonNull ImageView tabDrag, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabCheck = tabCheck;
    this.tabDrag = tabDrag;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsManageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsManageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a parent, if given, only supplies layout params.
    // Attaching is done separately below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.news_manage_tab_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsManageTabItemBinding bind(@NonNull View rootView) {
    // 依次查找子视图，缺失时跳出并报告对应的ID
    int id;
    // A failed lookup breaks out with id still holding that view's ID. For example, if tab_check
    // is found but tab_drag is not, the message names tab_drag.
    missingId: {
      id = R.id.tab_check;
      ImageView tabCheck = ViewBindings.findChildViewById(rootView, id);
      if (tabCheck == null) {
        break missingId;
      }

      id = R.id.tab_drag;
      ImageView tabDrag = ViewBindings.findChildViewById(rootView, id);
      if (tabDrag == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new NewsManageTabItemBinding((RelativeLayout) rootView, tabCheck, tabDrag, tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
