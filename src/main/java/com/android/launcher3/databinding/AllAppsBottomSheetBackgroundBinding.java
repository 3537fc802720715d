package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

/**
 * Binding for all_apps_bottom_sheet_background. The background field is the FrameLayout root
 * itself, and the handle views are descendants of it.
 */
public final class AllAppsBottomSheetBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetBackground;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final View bottomSheetHandleArea;

  private AllAppsBottomSheetBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetBackground, @NonNull View bottomSheetHandle,
      @NonNull View bottomSheetHandleArea) {
    this.rootView = rootView;
    this.bottomSheetBackground = bottomSheetBackground;
    this.bottomSheetHandle = bottomSheetHandle;
    this.bottomSheetHandleArea = bottomSheetHandleArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_bottom_sheet_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsBottomSheetBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException before
      // a missing handle is reported.
      FrameLayout bottomSheetBackground = (FrameLayout) rootView;
      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      // The handle is checked first, so when both views are absent the error names
      // bottom_sheet_handle.
      id = R.id.bottom_sheet_handle_area;
      View bottomSheetHandleArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandleArea == null) {
        break missingId;
      }

      return new AllAppsBottomSheetBackgroundBinding((FrameLayout) rootView, bottomSheetBackground,
          bottomSheetHandle, bottomSheetHandleArea);
    }
    // id is whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
