/*
 * Wraps the right_view_drag_apps_icon layout, a single RightViewBubbleTextView that is both the
 * root and the icon field. bind only checks for null and casts, so it never reports a missing
 * child.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.rightscreen.view.RightViewBubbleTextView;

public final class RightViewDragAppsIconBinding implements ViewBinding {
  @NonNull
  private final RightViewBubbleTextView rootView;

  @NonNull
  public final RightViewBubbleTextView icon;

  private RightViewDragAppsIconBinding(@NonNull RightViewBubbleTextView rootView,
      @NonNull RightViewBubbleTextView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RightViewBubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RightViewDragAppsIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightViewDragAppsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_view_drag_apps_icon, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightViewDragAppsIconBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, since the casts below would let null through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // icon and the root refer to the same object, so changes made through either are seen through
    // both.
    RightViewBubbleTextView icon = (RightViewBubbleTextView) rootView;

    return new RightViewDragAppsIconBinding((RightViewBubbleTextView) rootView, icon);
  }
}
