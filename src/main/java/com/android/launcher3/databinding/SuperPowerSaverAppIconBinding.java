/*
 * Gives typed access to the super_power_saver_app_icon layout: a FrameLayout root holding an icon
 * view and a remove image. inflate inflates the layout and hands the root to bind, which finds
 * both children by ID before casting the root. If either child is missing, bind throws a
 * NullPointerException naming the first missing ID, checked in the order icon then remove.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.DoubleShadowBubbleTextView;

public final class SuperPowerSaverAppIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoubleShadowBubbleTextView icon;

  @NonNull
  public final ImageView remove;

  private SuperPowerSaverAppIconBinding(@NonNull FrameLayout rootView,
      @NonNull DoubleShadowBubbleTextView icon, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.icon = icon;
    this.remove = remove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperPowerSaverAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperPowerSaverAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and added to parent only when attachToParent is true, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.super_power_saver_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperPowerSaverAppIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so if icon is found but remove is not, the error below
      // names remove.
      id = R.id.icon;
      DoubleShadowBubbleTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new SuperPowerSaverAppIconBinding((FrameLayout) rootView, icon, remove);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
