package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import annotations.MaybeNull;
import annotations.NonNullable;

import com.android.launcher3.R;

/**
 * Binding for a layout whose root is the button image itself. There are no child views to look up.
 */
public final class TaskbarContextualButtonBinding implements ViewBinding {
  @NonNullable
  private final ImageView rootView;

  private TaskbarContextualButtonBinding(@NonNullable ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNullable
  public ImageView getRoot() {
    return rootView;
  }

  @NonNullable
  public static TaskbarContextualButtonBinding inflate(@NonNullable LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNullable
  public static TaskbarContextualButtonBinding inflate(@NonNullable LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taskbar_contextual_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNullable
  public static TaskbarContextualButtonBinding bind(@NonNullable View rootView) {
    // The annotation is not enforced at run time. Without this check, casting null would succeed
    // and null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not an ImageView.
    return new TaskbarContextualButtonBinding((ImageView) rootView);
  }
}
