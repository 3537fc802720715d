/*
 * Wraps the tab_layout_custom_view layout, whose root is a single TextView that serves as both the
 * root and tabTitle. Both inflate overloads end in bind, which checks the view for null and casts
 * it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class TabLayoutCustomViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabTitle;

  private TabLayoutCustomViewBinding(@NonNull TextView rootView, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while still
    // returning the inflated view itself; attaching happens separately below.
    View root = inflater.inflate(R.layout.tab_layout_custom_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutCustomViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view itself, so tabTitle and rootView end up as the same object.
    TextView tabTitle = (TextView) rootView;

    return new TabLayoutCustomViewBinding((TextView) rootView, tabTitle);
  }
}
