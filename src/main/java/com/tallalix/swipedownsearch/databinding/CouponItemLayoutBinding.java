/*
 * Binds the coupon_item_layout layout, rooted at a LinearLayout, to its child image and text
 * views. inflate builds the tree and hands the root to bind, which checks each child id in order
 * and throws on the first one missing. couponViewLayout is not looked up; bind fills it by casting
 * rootView, so it holds the same object as rootView.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class CouponItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final LinearLayout couponViewLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOld;

  @NonNull
  public final TextView priceSign;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView soldView;

  /**
   * Assigns the arguments unchanged; nothing here checks that couponViewLayout and rootView match,
   * because bind supplies both from one view.
   */
  public CouponItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView brandIcon,
      @NonNull ImageView couponIcon, @NonNull TextView couponTitle,
      @NonNull LinearLayout couponViewLayout, @NonNull TextView price, @NonNull TextView priceOld,
      @NonNull TextView priceSign, @NonNull TextView priceText, @NonNull TextView soldView) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.couponIcon = couponIcon;
    this.couponTitle = couponTitle;
    this.couponViewLayout = couponViewLayout;
    this.price = price;
    this.priceOld = priceOld;
    this.priceSign = priceSign;
    this.priceText = priceText;
    this.soldView = soldView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from its XML and stays unattached.
   */
  @NonNull
  public static CouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind requires, while a
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.coupon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported: brand_icon, coupon_icon and coupon_title
   * first, then the four price views, then sold_view.
   */
  @NonNull
  public static CouponItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its id.
    int id;
    missingId: {
      id = R.id.brand_icon;
      ImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.coupon_icon;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      // The lookup never matches the root itself, so the root is cast instead; a root that is not
      // a LinearLayout throws ClassCastException here, but only after the first three lookups have
      // passed.
      LinearLayout couponViewLayout = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_old;
      TextView priceOld = ViewBindings.findChildViewById(rootView, id);
      if (priceOld == null) {
        break missingId;
      }

      id = R.id.price_sign;
      TextView priceSign = ViewBindings.findChildViewById(rootView, id);
      if (priceSign == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.sold_view;
      TextView soldView = ViewBindings.findChildViewById(rootView, id);
      if (soldView == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded.
      return new CouponItemLayoutBinding((LinearLayout) rootView, brandIcon, couponIcon,
          couponTitle, couponViewLayout, price, priceOld, priceSign, priceText, soldView);
    }
    // For example, a missing price_old yields "Missing required view with ID:
    // com.tallalix.swipedownsearch:id/price_old".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
