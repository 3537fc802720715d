/*
 * Wraps the lock_rootview layout, whose root is a LockRootView, and exposes no child views.
 * inflate builds the tree and passes its root to bind, which only checks for null and casts.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.lock.views.LockRootView;

public final class LockRootviewBinding implements ViewBinding {
  @NonNull
  private final LockRootView rootView;

  private LockRootviewBinding(@NonNull LockRootView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LockRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static LockRootviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockRootviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent's layout parameters without attaching. addView attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.lock_rootview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockRootviewBinding bind(@NonNull View rootView) {
    // Casting null to LockRootView would succeed, so this check is the only thing stopping a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LockRootviewBinding((LockRootView) rootView);
  }
}
