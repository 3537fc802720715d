/*
 * Inflates or wraps the likeapp_item_view layout, a LinearLayout root with a Material
 * ShapeableImageView, two TextViews and a FrameLayout. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and call bind. bind looks up ad_image,
 * ad_install_action, ad_title and button in that order and builds the binding only when all four
 * exist; otherwise it throws a NullPointerException naming the first absent ID. The fields are
 * final references to the views the binding was created with.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LikeappItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library and supports shape appearance,
   * such as clipped corners, on top of ImageView.
   */
  @NonNull
  public final ShapeableImageView adImage;

  @NonNull
  public final TextView adInstallAction;

  @NonNull
  public final TextView adTitle;

  /**
   * Despite its name this is a FrameLayout, so Button-specific methods are not available on it.
   */
  @NonNull
  public final FrameLayout button;

  /**
   * No checks are done here; only bind guarantees that each view came from this layout.
   */
  public LikeappItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView adImage, @NonNull TextView adInstallAction,
      @NonNull TextView adTitle, @NonNull FrameLayout button) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adInstallAction = adInstallAction;
    this.adTitle = adTitle;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeappItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikeappItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the optional add follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.likeapp_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikeappItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If ad_title and button are both absent, ad_title is reported because it is checked first.
    missingId: {
      id = R.id.ad_image;
      ShapeableImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_install_action;
      TextView adInstallAction = ViewBindings.findChildViewById(rootView, id);
      if (adInstallAction == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.button;
      FrameLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LikeappItemViewBinding((LinearLayout) rootView, adImage, adInstallAction, adTitle,
          button);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
