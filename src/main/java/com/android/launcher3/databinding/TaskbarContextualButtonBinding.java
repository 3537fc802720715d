/*
 * Inflates or wraps a layout whose root is a lone ImageView with no child views to look up, so
 * bind only null-checks and casts the root.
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

public final class TaskbarContextualButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private TaskbarContextualButtonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskbarContextualButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskbarContextualButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching is done by hand below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.taskbar_contextual_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskbarContextualButtonBinding bind(@NonNull View rootView) {
    // Checks at run time despite the annotation, so a null root fails here with a named exception
    // rather than at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskbarContextualButtonBinding((ImageView) rootView);
  }
}
