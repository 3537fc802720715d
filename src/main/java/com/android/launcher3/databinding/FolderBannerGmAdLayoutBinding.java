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

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;

public final class FolderBannerGmAdLayoutBinding implements ViewBinding {
  @d0_2
  private final FrameLayout rootView;

  @d0_2
  public final TextView adButton;

  @d0_2
  public final ImageView adClose;

  @d0_2
  public final FrameLayout adContainer;

  @d0_2
  public final ImageView adImage;

  @d0_2
  public final TextView adNativeDec;

  @d0_2
  public final TextView adTitle;

  @d0_2
  public final RelativeLayout ttAdLogo;

  private FolderBannerGmAdLayoutBinding(@d0_2 FrameLayout rootView, @d0_2 TextView adButton,
      @d0_2 ImageView adClose, @d0_2 FrameLayout adContainer, @d0_2 ImageView adImage,
      @d0_2 TextView adNativeDec, @d0_2 TextView adTitle,
      @d0_2 RelativeLayout ttAdLogo) {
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
  @d0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @d0_2
  public static FolderBannerGmAdLayoutBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static FolderBannerGmAdLayoutBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it supplies only layout params. addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.folder_banner_gm_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static FolderBannerGmAdLayoutBinding bind(@d0_2 View rootView) {
    int id;
    // Each lookup first stores its id, so the message below names the first missing view, in the
    // order ad_button, ad_close, ad_image, ad_native_dec, ad_title, tt_ad_logo.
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

      // adContainer is the root itself, not a child lookup, so it is the same object getRoot
      // returns. id is not updated here, so a missing container is never named. The cast fails
      // with ClassCastException only after ad_button and ad_close were found.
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
