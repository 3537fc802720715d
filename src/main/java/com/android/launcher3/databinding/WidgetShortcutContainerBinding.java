/*
 * Wraps the widget_shortcut_container layout, whose root LinearLayout is itself exposed as
 * systemShortcutFull. No child lookup by ID takes place; bind only rejects a null root and casts
 * it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class WidgetShortcutContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout systemShortcutFull;

  private WidgetShortcutContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout systemShortcutFull) {
    this.rootView = rootView;
    this.systemShortcutFull = systemShortcutFull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShortcutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShortcutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with layout params taken from the parent; the parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_shortcut_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShortcutContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // systemShortcutFull and the root are the same view. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout systemShortcutFull = (LinearLayout) rootView;

    return new WidgetShortcutContainerBinding((LinearLayout) rootView, systemShortcutFull);
  }
}
