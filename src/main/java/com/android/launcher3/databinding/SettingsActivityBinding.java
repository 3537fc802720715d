/*
 * Gives typed access to the views of the settings_activity layout: the toolbar, an optional app
 * bar and collapsing toolbar, and the content frame. Callers either call inflate, which inflates
 * the layout and passes the root to bind, or call bind on a view that is already inflated. bind
 * looks up each view once and throws a NullPointerException naming the first required ID it cannot
 * find.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar actionBar;

  @Nullable
  public final AppBarLayout appBar;

  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Not looked up by ID: bind stores the root view here, so contentParent and getRoot() return the
   * same view.
   */
  @NonNull
  public final View contentParent;

  private SettingsActivityBinding(@NonNull View rootView, @NonNull Toolbar actionBar,
      @Nullable AppBarLayout appBar, @Nullable CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout contentFrame, @NonNull View contentParent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.contentParent = contentParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent only supplies layout params, and it
    // is added by hand afterwards; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its ID in id before searching, so a break leaves id holding the
    // first missing ID for the error message below this block.
    missingId: {
      id = R.id.action_bar;
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The app bar and collapsing toolbar are optional in this layout
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);

      CollapsingToolbarLayout collapsingToolbar =
          ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentParent.
      return new SettingsActivityBinding(rootView, actionBar, appBar, collapsingToolbar,
          contentFrame, rootView);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
