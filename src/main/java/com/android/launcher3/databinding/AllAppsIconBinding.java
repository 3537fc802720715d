package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

/**
 * Binding for all_apps_icon. The BubbleTextView root is also exposed as icon.
 */
public final class AllAppsIconBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView rootView;

  @NonNull
  public final BubbleTextView icon;

  private AllAppsIconBinding(@NonNull BubbleTextView rootView, @NonNull BubbleTextView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsIconBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps both fields from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // icon and the root are the same object. A root of another type throws ClassCastException.
    BubbleTextView icon = (BubbleTextView) rootView;

    return new AllAppsIconBinding((BubbleTextView) rootView, icon);
  }
}
