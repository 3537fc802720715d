/*
 * Wraps the widgets_bottom_sheet layout, whose root must be a WidgetsBottomSheet. No child views
 * are bound, so bind only checks for null and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.widget.WidgetsBottomSheet;

public final class WidgetsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final WidgetsBottomSheet rootView;

  private WidgetsBottomSheetBinding(@NonNull WidgetsBottomSheet rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WidgetsBottomSheet getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is attached below when asked, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.widgets_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsBottomSheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WidgetsBottomSheet throws ClassCastException here.
    return new WidgetsBottomSheetBinding((WidgetsBottomSheet) rootView);
  }
}
