package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

/**
 * Binding for all_apps_icon_twoline. The BubbleTextView root is also exposed as icon.
 */
public final class AllAppsIconTwolineBinding implements ViewBinding {
  @d0_2
  private final BubbleTextView rootView;

  @d0_2
  public final BubbleTextView icon;

  private AllAppsIconTwolineBinding(@d0_2 BubbleTextView rootView,
      @d0_2 BubbleTextView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @d0_2
  public BubbleTextView getRoot() {
    return rootView;
  }

  @d0_2
  public static AllAppsIconTwolineBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static AllAppsIconTwolineBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_icon_twoline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static AllAppsIconTwolineBinding bind(@d0_2 View rootView) {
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
