/*
 * Wraps a layout treated as a single root View with no child lookups, so bind only null-checks and
 * stores the view.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class NotificationGutterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NotificationGutterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationGutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationGutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached separately, so the binding's root is always the
    // inflated view.
    View root = inflater.inflate(R.layout.notification_gutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationGutterBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView, so a binding never
    // holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotificationGutterBinding(rootView);
  }
}
