/*
 * Wraps the root of the widget_list_divider layout; no child views are looked up, so binding only
 * requires that a root is present.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class WidgetListDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WidgetListDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView below attaches the root on request, and
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListDividerBinding bind(@NonNull View rootView) {
    // Although the parameter is annotated non-null, a null root is rejected here with a
    // NullPointerException labelled rootView, instead of producing a holder without a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetListDividerBinding(rootView);
  }
}
