/*
 * Binds the views of the activity_allset layout to typed fields, so callers need no findViewById
 * calls. Both inflate overloads create the layout and pass it to bind. bind looks up each required
 * child by ID in a fixed order and fails fast on the first one that is absent. On success every
 * field is non-null and set once in the constructor. The root FrameLayout is held twice: as the
 * private rootView_ that getRoot returns, and as the public rootView field, both the same object.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.android.launcher3.R;

public final class ActivityAllsetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LottieAnimationView animatedBackground;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final Guideline hintGuidelineBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView navigationSettings;

  @NonNull
  public final Guideline navigationSettingsGuidelineBottom;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the first and
   * ninth arguments receive the same root view.
   */
  private ActivityAllsetBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animatedBackground, @NonNull ConstraintLayout contentView,
      @NonNull TextView hint, @NonNull Guideline hintGuidelineBottom, @NonNull ImageView icon,
      @NonNull TextView navigationSettings,
      @NonNull Guideline navigationSettingsGuidelineBottom, @NonNull FrameLayout rootView2,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView_ = rootView;
    this.animatedBackground = animatedBackground;
    this.contentView = contentView;
    this.hint = hint;
    this.hintGuidelineBottom = hintGuidelineBottom;
    this.icon = icon;
    this.navigationSettings = navigationSettings;
    this.navigationSettingsGuidelineBottom = navigationSettingsGuidelineBottom;
    this.rootView = rootView2;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAllsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: with a null parent nothing is attached and the inflater has
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. Adding is done by hand below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_allset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllsetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves id naming exactly the view that
      // was not found; for example, a missing hint stops the block with id equal to R.id.hint
      // before icon is ever searched.
      id = R.id.animated_background;
      LottieAnimationView animatedBackground = ViewBindings.findChildViewById(rootView, id);
      if (animatedBackground == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_guideline_bottom;
      Guideline hintGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (hintGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.navigation_settings;
      TextView navigationSettings = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettings == null) {
        break missingId;
      }

      id = R.id.navigation_settings_guideline_bottom;
      Guideline navigationSettingsGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingsGuidelineBottom == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAllsetBinding((FrameLayout) rootView, animatedBackground, contentView,
          hint, hintGuidelineBottom, icon, navigationSettings, navigationSettingsGuidelineBottom,
          rootView2, subtitle, title);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
