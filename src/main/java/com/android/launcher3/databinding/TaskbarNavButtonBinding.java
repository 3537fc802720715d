/*
 * Inflates or wraps a layout whose root is a single ImageView with no child views, so bind reduces
 * to a null check and a cast.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.android.launcher3.R;

public final class TaskbarNavButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private TaskbarNavButtonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskbarNavButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskbarNavButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.taskbar_nav_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskbarNavButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Runtime guard despite the annotation, so a null root fails here with an exception naming
      // the parameter.
      throw new NullPointerException("rootView");
    }

    return new TaskbarNavButtonBinding((ImageView) rootView);
  }
}
