/*
 * Wraps the base_card_top_search header: a ConstraintLayout with a clickContainer LinearLayout, a
 * left TextView, a right ImageView and a right TextView. inflate builds the views and hands them
 * to bind. BaseCouponViewBinding and BaseSearchCardBinding call bind directly on the header they
 * locate. A lookup that finds nothing ends bind with a NullPointerException that carries that
 * view's resource name.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class BaseCardTopSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clickContainer;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  /**
   * The fields are assigned without checks. Only bind ensures that none of them is null.
   */
  public BaseCardTopSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clickContainer, @NonNull TextView leftText,
      @NonNull ImageView rightImage, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.leftText = leftText;
    this.rightImage = rightImage;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCardTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCardTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation. Attaching happens in the
    // next step, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.base_card_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCardTopSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order clickContainer, leftText, rightImage, rightText. Each
    // failure breaks out with id still set to that view, so getResourceName below reports the
    // first absent view in this order.
    missingId: {
      id = R.id.clickContainer;
      LinearLayout clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BaseCardTopSearchBinding((ConstraintLayout) rootView, clickContainer, leftText,
          rightImage, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
