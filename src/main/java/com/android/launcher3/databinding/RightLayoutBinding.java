/*
 * Wraps the right_layout tree, whose root is a RightLayout, with no child fields exposed; callers
 * reach everything through getRoot.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.rightscreen.view.RightLayout;

public final class RightLayoutBinding implements ViewBinding {
  @NonNull
  private final RightLayout rootView;

  private RightLayoutBinding(@NonNull RightLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RightLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root here with a message naming the argument, since casting null below would
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // A root of any other class throws ClassCastException.
    return new RightLayoutBinding((RightLayout) rootView);
  }
}
