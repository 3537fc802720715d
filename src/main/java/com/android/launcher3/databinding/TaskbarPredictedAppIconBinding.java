/*
 * Inflates or wraps a layout whose root is a PredictedAppIcon with no child views exposed, so bind
 * only null-checks and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.uioverrides.PredictedAppIcon;

public final class TaskbarPredictedAppIconBinding implements ViewBinding {
  @NonNull
  private final PredictedAppIcon rootView;

  private TaskbarPredictedAppIconBinding(@NonNull PredictedAppIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PredictedAppIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskbarPredictedAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskbarPredictedAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.taskbar_predicted_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskbarPredictedAppIconBinding bind(@NonNull View rootView) {
    // Guards even though the parameter is annotated non-null, so a null root fails here rather
    // than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a PredictedAppIcon.
    return new TaskbarPredictedAppIconBinding((PredictedAppIcon) rootView);
  }
}
