/*
 * Gives typed access to the simple_shortcut_icon layout, whose whole content is one
 * SimpleShortcutTextView. bind only null-checks and casts the root, and inflate inflates the
 * layout and passes the root to bind.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.simple.SimpleShortcutTextView;

public final class SimpleShortcutIconBinding implements ViewBinding {
  @NonNull
  private final SimpleShortcutTextView rootView;

  private SimpleShortcutIconBinding(@NonNull SimpleShortcutTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleShortcutTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleShortcutIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleShortcutIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only when attachToParent is true, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.simple_shortcut_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleShortcutIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check: a root that is not a SimpleShortcutTextView throws
    // ClassCastException here.
    return new SimpleShortcutIconBinding((SimpleShortcutTextView) rootView);
  }
}
