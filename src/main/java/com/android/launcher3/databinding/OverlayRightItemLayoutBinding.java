/*
 * Wraps a RelativeLayout root with no child lookups. bind null-checks and casts the root, then
 * stores it in both the private rootView and the public root field.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class OverlayRightItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object that getRoot returns. Reading either one reaches the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  private OverlayRightItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayRightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the RelativeLayout itself; it is
    // attached separately only when asked.
    View root = inflater.inflate(R.layout.overlay_right_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayRightItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, before any binding exists. The same
    // cast view is then passed as both constructor arguments.
    RelativeLayout root = (RelativeLayout) rootView;
    return new OverlayRightItemLayoutBinding((RelativeLayout) rootView, root);
  }
}
