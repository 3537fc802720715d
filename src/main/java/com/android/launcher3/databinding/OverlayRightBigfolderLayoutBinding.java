/*
 * Binds a LinearLayout root holding a GridLayout and a subtitle TextView to typed fields. bind
 * finds container first, then tv_sub_title. It returns a binding with both fields set, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class OverlayRightBigfolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout container;

  @NonNull
  public final TextView tvSubTitle;

  private OverlayRightBigfolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout container, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayRightBigfolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayRightBigfolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so inflate returns the LinearLayout itself rather than the parent.
    View root = inflater.inflate(R.layout.overlay_right_bigfolder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayRightBigfolderLayoutBinding bind(@NonNull View rootView) {
    // 依次查找子视图，缺失时跳出并报告对应的ID
    int id;
    // If container is missing, tv_sub_title is never searched, and the message names container.
    missingId: {
      id = R.id.container;
      // Assigning the lookup result to a GridLayout variable throws ClassCastException if a view
      // of another type carries this ID.
      GridLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OverlayRightBigfolderLayoutBinding((LinearLayout) rootView, container,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
