/*
 * Binds the activity_left_setting_layout layout: a LinearLayout root with a platform Toolbar and a
 * FrameLayout named settings. inflate creates the view and passes it to bind, which finds
 * settings, then toolbar, and throws naming the first missing ID. Only after both are found is the
 * root cast and the binding built.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class ActivityLeftSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settings;

  /**
   * This is the platform android.widget.Toolbar; a view of another Toolbar class under this ID
   * fails with ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityLeftSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settings, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachToParent controls the manual addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_left_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeftSettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, so missing children are reported before a wrongly typed root.
      return new ActivityLeftSettingLayoutBinding((LinearLayout) rootView, settings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
