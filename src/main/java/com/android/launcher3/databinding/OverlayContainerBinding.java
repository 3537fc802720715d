/*
 * Wraps a layout whose root is an OverlayContainer and which has no bound children. inflate
 * creates the view, and bind null-checks and casts it, so getRoot returns the custom type
 * directly.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.leftscreen.tallalix.OverlayContainer;

public final class OverlayContainerBinding implements ViewBinding {
  @NonNull
  private final OverlayContainer rootView;

  private OverlayContainerBinding(@NonNull OverlayContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OverlayContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the OverlayContainer itself; a parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.overlay_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayContainerBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast below and be stored, because casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OverlayContainerBinding((OverlayContainer) rootView);
  }
}
