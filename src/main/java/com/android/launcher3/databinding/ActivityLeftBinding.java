/*
 * Binds the activity_left layout, which has no required children. The FrameLayout root is exposed
 * publicly as rootview and privately as rootView for getRoot, both the same object.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class ActivityLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootview;

  private ActivityLeftBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootview) {
    this.rootView = rootView;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, when asked.
    View root = inflater.inflate(R.layout.activity_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeftBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so this check keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not a FrameLayout.
    FrameLayout rootview = (FrameLayout) rootView;

    return new ActivityLeftBinding((FrameLayout) rootView, rootview);
  }
}
