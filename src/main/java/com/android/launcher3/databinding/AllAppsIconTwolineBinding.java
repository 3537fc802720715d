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
 * Binding for all_apps_icon_twoline. The BubbleTextView root is also exposed as icon.
 */
public final class AllAppsIconTwolineBinding implements ViewBinding {
  @NonNull
  private final BubbleTextView rootView;

  @NonNull
  public final BubbleTextView icon;

  private AllAppsIconTwolineBinding(@NonNull BubbleTextView rootView,
      @NonNull BubbleTextView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public BubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsIconTwolineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsIconTwolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_icon_twoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsIconTwolineBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps both fields from being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // icon is the root itself. Any root that is not a BubbleTextView throws ClassCastException
    // here.
    BubbleTextView icon = (BubbleTextView) rootView;

    return new AllAppsIconTwolineBinding((BubbleTextView) rootView, icon);
  }
}
