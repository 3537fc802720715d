/*
 * Wraps the photos_item_view layout, a ConstraintLayout with a count label, a Material
 * ShapeableImageView icon, a more icon and a text label. Callers use inflate, which always ends in
 * bind, or call bind on an existing view. bind checks count, icon, ivMore and text in that order
 * and returns a binding only once all four are found. Otherwise the first absent id is reported
 * through a NullPointerException.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PhotosItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView text;

  public PhotosItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull ShapeableImageView icon, @NonNull ImageView ivMore, @NonNull TextView text) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.ivMore = ivMore;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotosItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotosItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView yourself means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.photos_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotosItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById is generic, so a view with this id that is not a ShapeableImageView
      // throws ClassCastException at this assignment rather than returning null.
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // text is the last child checked, so its absence is reported only when count, icon and
      // ivMore all exist.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new PhotosItemViewBinding((ConstraintLayout) rootView, count, icon, ivMore, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
