/*
 * Wraps the activity_exit_splitscreen layout, whose binding exposes only its ConstraintLayout
 * root. bind does no child lookups, so inflate succeeds whenever the root is a ConstraintLayout.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class ActivityExitSplitscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityExitSplitscreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitSplitscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitSplitscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exit_splitscreen, parent, false);
    // The inflater never attaches the view; this step does, and it requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitSplitscreenBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityExitSplitscreenBinding((ConstraintLayout) rootView);
  }
}
