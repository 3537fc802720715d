/*
 * Binds the tallalix_gesture_item layout. Both inflate overloads create the layout detached,
 * optionally add it to a parent, then pass the root to bind. bind looks up checkbox, icon and name
 * in that order and constructs the binding only when all three are found. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for tallalix_gesture_item: a RelativeLayout root with required checkbox, icon and name
 * views.
 */
public final class TallalixGestureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  private TallalixGestureItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox,
      @NonNull ShapeableImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TallalixGestureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TallalixGestureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the RelativeLayout the returned view; adding it
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.tallalix_gesture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TallalixGestureItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon must be a ShapeableImageView; a view with this id of a plainer type fails the generic
      // assignment with ClassCastException rather than yielding null.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after all three children are found, so a wrong root
      // type surfaces only once every lookup has passed.
      return new TallalixGestureItemBinding((RelativeLayout) rootView, checkbox, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
