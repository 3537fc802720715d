/*
 * Binds the folder_banner_gm_ad_layout layout, a FrameLayout root with text, image and layout
 * children looked up by ID. bind walks the required children in a fixed order and stops at the
 * first one findChildViewById cannot locate; otherwise it passes every view to the private
 * constructor. The inflate overloads only create the tree and delegate to bind.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class FolderBannerGmAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adButton;

  @NonNull
  public final ImageView adClose;

  /**
   * Unlike the other fields, this is the root FrameLayout itself rather than a child, so it refers
   * to the same object as getRoot().
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adNativeDec;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final RelativeLayout ttAdLogo;

  private FolderBannerGmAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView adButton,
      @NonNull ImageView adClose, @NonNull FrameLayout adContainer, @NonNull ImageView adImage,
      @NonNull TextView adNativeDec, @NonNull TextView adTitle,
      @NonNull RelativeLayout ttAdLogo) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.adImage = adImage;
    this.adNativeDec = adNativeDec;
    this.adTitle = adTitle;
    this.ttAdLogo = ttAdLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderBannerGmAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderBannerGmAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, reaches bind. The optional
    // addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.folder_banner_gm_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderBannerGmAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so leaving the block leaves id on the first
    // view not found, and the message below can name it.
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

      // The container is taken to be the root itself and cast directly, with no lookup. A root of
      // another type throws ClassCastException here, before the remaining children are checked.
      FrameLayout adContainer = (FrameLayout) rootView;

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_native_dec;
      TextView adNativeDec = ViewBindings.findChildViewById(rootView, id);
      if (adNativeDec == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.tt_ad_logo;
      RelativeLayout ttAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ttAdLogo == null) {
        break missingId;
      }

      return new FolderBannerGmAdLayoutBinding((FrameLayout) rootView, adButton, adClose,
          adContainer, adImage, adNativeDec, adTitle, ttAdLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
