/*
 * Wraps the taskbar_app_icon layout, whose single root view, a DoubleShadowBubbleTextView, is the
 * entire binding. There are no child lookups, so bind only checks for null and casts.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.DoubleShadowBubbleTextView;

public final class TaskbarAppIconBinding implements ViewBinding {
  @NonNull
  private final DoubleShadowBubbleTextView rootView;

  private TaskbarAppIconBinding(@NonNull DoubleShadowBubbleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DoubleShadowBubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskbarAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskbarAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated icon view, not parent, is returned; parent only supplies layout params unless
    // attaching is requested.
    View root = inflater.inflate(R.layout.taskbar_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskbarAppIconBinding bind(@NonNull View rootView) {
    // Makes a null root fail immediately with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new TaskbarAppIconBinding((DoubleShadowBubbleTextView) rootView);
  }
}
