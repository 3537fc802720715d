package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;

/**
 * Binding for all_apps_divider, whose only handle is the ImageView root.
 */
public final class AllAppsDividerBinding implements ViewBinding {
  @d0_2
  private final ImageView rootView;

  private AllAppsDividerBinding(@d0_2 ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @d0_2
  public ImageView getRoot() {
    return rootView;
  }

  @d0_2
  public static AllAppsDividerBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static AllAppsDividerBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static AllAppsDividerBinding bind(@d0_2 View rootView) {
    // Casting null would succeed, so this check is what keeps getRoot() from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException.
    return new AllAppsDividerBinding((ImageView) rootView);
  }
}
