/*
 * Wraps the base_coupon_view layout, whose root is a BaseCardView. It holds a nested header
 * binding of type BaseCardTopSearchBinding and a coupon RecyclerView. bind first finds the header
 * view and binds it with that class's bind, then finds the RecyclerView. A failure at either level
 * throws NullPointerException naming the missing view.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class BaseCouponViewBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  @NonNull
  public final BaseCardTopSearchBinding baseCardTop;

  @NonNull
  public final RecyclerView couponRecuclerview;

  /**
   * This is the same object as rootView, because bind casts the one root view into both fields.
   */
  @NonNull
  public final BaseCardView root;

  public BaseCouponViewBinding(@NonNull BaseCardView rootView,
      @NonNull BaseCardTopSearchBinding baseCardTop,
      @NonNull RecyclerView couponRecuclerview, @NonNull BaseCardView root) {
    this.rootView = rootView;
    this.baseCardTop = baseCardTop;
    this.couponRecuclerview = couponRecuclerview;
    this.root = root;
  }

  @Override
  @NonNull
  public BaseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCouponViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_card_top;
      // The header is fetched as a plain View because its typed children are resolved by the
      // nested binding, not here.
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view error, which names a child of the header.
      // That happens before coupon_recuclerview is ever checked.
      BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

      id = R.id.coupon_recuclerview;
      RecyclerView couponRecuclerview = ViewBindings.findChildViewById(rootView, id);
      if (couponRecuclerview == null) {
        break missingId;
      }

      // Casting to BaseCardView throws ClassCastException if the layout's root is another view
      // type.
      BaseCardView root = (BaseCardView) rootView;

      return new BaseCouponViewBinding((BaseCardView) rootView, binding_baseCardTop,
          couponRecuclerview, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
