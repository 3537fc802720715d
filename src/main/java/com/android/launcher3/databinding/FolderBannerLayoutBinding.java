/*
 * Binds the folder_banner_layout layout: a FrameLayout root plus fourteen typed children looked up
 * by ID, all exposed as public final fields. Control runs from either inflate overload into bind,
 * which resolves each child in a fixed sequence and builds the binding only once all are present.
 * A missing child stops the whole bind with a NullPointerException naming that child's resource,
 * so bind never returns a partly filled binding.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class FolderBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adButton;

  @NonNull
  public final ImageView adClose;

  /**
   * Holds the root FrameLayout itself, not a child, so this field and getRoot() refer to the same
   * view.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adLogo;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCardview;

  @NonNull
  public final TextView nativeAdAuthor;

  @NonNull
  public final TextView nativeAdBrand;

  @NonNull
  public final ConstraintLayout nativeAdDownload;

  @NonNull
  public final TextView nativeAdPermission;

  @NonNull
  public final TextView nativeAdPrivacy;

  @NonNull
  public final TextView nativeAdVersion;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView title;

  /**
   * bind has already checked every argument for null before calling; the constructor only stores
   * the references.
   */
  private FolderBannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView adButton,
      @NonNull ImageView adClose, @NonNull FrameLayout adContainer, @NonNull ImageView adLogo,
      @NonNull FrameLayout btnLayout, @NonNull ImageView image, @NonNull CardView imageCardview,
      @NonNull TextView nativeAdAuthor, @NonNull TextView nativeAdBrand,
      @NonNull ConstraintLayout nativeAdDownload, @NonNull TextView nativeAdPermission,
      @NonNull TextView nativeAdPrivacy, @NonNull TextView nativeAdVersion,
      @NonNull ImageView tipImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.adLogo = adLogo;
    this.btnLayout = btnLayout;
    this.image = image;
    this.imageCardview = imageCardview;
    this.nativeAdAuthor = nativeAdAuthor;
    this.nativeAdBrand = nativeAdBrand;
    this.nativeAdDownload = nativeAdDownload;
    this.nativeAdPermission = nativeAdPermission;
    this.nativeAdPrivacy = nativeAdPrivacy;
    this.nativeAdVersion = nativeAdVersion;
    this.tipImage = tipImage;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind receives the layout
    // root. The root is attached afterwards only on request, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.folder_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its ID is stored in id, and a failed check breaks out with id still
    // holding that value. For example, if native_ad_brand and title are both absent, the break
    // happens at native_ad_brand and that name is reported, since the checks stop at the first
    // gap.
    missingId: {
      id = R.id.ad_button;
      TextView adButton = ViewBindings.findChildViewById(rootView, id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and reused as the container without a search. A root of
      // another type throws ClassCastException here, before any later child is checked.
      FrameLayout adContainer = (FrameLayout) rootView;

      id = R.id.ad_logo;
      ImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      FrameLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_cardview;
      // findChildViewById returns the view typed as the variable it is assigned to. A view with
      // this ID but a different class fails at this assignment with ClassCastException rather than
      // being treated as missing.
      CardView imageCardview = ViewBindings.findChildViewById(rootView, id);
      if (imageCardview == null) {
        break missingId;
      }

      id = R.id.native_ad_author;
      TextView nativeAdAuthor = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAuthor == null) {
        break missingId;
      }

      id = R.id.native_ad_brand;
      TextView nativeAdBrand = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBrand == null) {
        break missingId;
      }

      id = R.id.native_ad_download;
      ConstraintLayout nativeAdDownload = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDownload == null) {
        break missingId;
      }

      id = R.id.native_ad_permission;
      TextView nativeAdPermission = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPermission == null) {
        break missingId;
      }

      id = R.id.native_ad_privacy;
      TextView nativeAdPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPrivacy == null) {
        break missingId;
      }

      id = R.id.native_ad_version;
      TextView nativeAdVersion = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdVersion == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FolderBannerLayoutBinding((FrameLayout) rootView, adButton, adClose, adContainer,
          adLogo, btnLayout, image, imageCardview, nativeAdAuthor, nativeAdBrand, nativeAdDownload,
          nativeAdPermission, nativeAdPrivacy, nativeAdVersion, tipImage, title);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
