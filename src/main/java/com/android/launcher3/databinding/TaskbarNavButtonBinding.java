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
 * Binding for a layout that is a single ImageView. Only the root is held.
 */
public final class TaskbarNavButtonBinding implements ViewBinding {
  @NonNullable
  private final ImageView rootView;

  private TaskbarNavButtonBinding(@NonNullable ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNullable
  public ImageView getRoot() {
    return rootView;
  }

  @NonNullable
  public static TaskbarNavButtonBinding inflate(@NonNullable LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNullable
  public static TaskbarNavButtonBinding inflate(@NonNullable LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.taskbar_nav_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNullable
  public static TaskbarNavButtonBinding bind(@NonNullable View rootView) {
    if (rootView == null) {
      // Nulls are rejected here because the annotation is not checked at run time, and a cast of
      // null would pass silently.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any view that is not an ImageView.
    return new TaskbarNavButtonBinding((ImageView) rootView);
  }
}
