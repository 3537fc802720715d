/*
 * Binds gesture_tutorial_activity, whose only view is a FrameLayout serving as both root and
 * fragment container. inflate builds it detached and optionally attaches it, then bind casts the
 * root after an explicit null check.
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

public final class GestureTutorialActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout gestureTutorialFragmentContainer;

  private GestureTutorialActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout gestureTutorialFragmentContainer) {
    this.rootView = rootView;
    this.gestureTutorialFragmentContainer = gestureTutorialFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureTutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout itself is returned to bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.gesture_tutorial_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup because the container is the root, so both fields refer to one
    // FrameLayout and a root of another type throws ClassCastException.
    FrameLayout gestureTutorialFragmentContainer = (FrameLayout) rootView;

    return new GestureTutorialActivityBinding((FrameLayout) rootView,
        gestureTutorialFragmentContainer);
  }
}
