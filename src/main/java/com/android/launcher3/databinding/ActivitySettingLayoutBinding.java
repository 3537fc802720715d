/*
 * Binds activity_setting_layout: a LinearLayout root holding a platform Toolbar and a FrameLayout
 * for content. bind resolves action_bar, then content_frame, throwing with the resource name of
 * the first missing one. It reuses the root itself as contentParent, so getRoot and contentParent
 * return the same LinearLayout.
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

public final class ActivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same LinearLayout as the private rootView; set from a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout contentParent;

  private ActivitySettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar actionBar,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout contentParent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentFrame = contentFrame;
    this.contentParent = contentParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot stays false; the addView below is the only
    // attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, so it can never be the missing view; a
      // root of another type throws ClassCastException.
      LinearLayout contentParent = (LinearLayout) rootView;

      return new ActivitySettingLayoutBinding((LinearLayout) rootView, actionBar, contentFrame,
          contentParent);
    }
    // Reached only through a break; id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
