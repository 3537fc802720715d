/*
 * Wraps a layout whose root is a single ImageView with no children to look up. Both inflate
 * overloads end in bind, which only null-checks and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class NotificationPrefWarningBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private NotificationPrefWarningBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPrefWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ImageView is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPrefWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_pref_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPrefWarningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView. getRoot then returns the
    // root with that type.
    return new NotificationPrefWarningBinding((ImageView) rootView);
  }
}
