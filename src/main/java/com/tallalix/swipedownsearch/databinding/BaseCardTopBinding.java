/*
 * Wraps the base_card_top header: a ConstraintLayout that holds a left TextView, a right ImageView
 * and a right_skip TextView. inflate builds the views from the layout and passes them to bind.
 * bind on its own wraps a header that already exists, and BaseNewCardBinding.bind uses it that way
 * on its base_card_top child. Every field is set only after all three lookups succeed.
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

public final class BaseCardTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightSkip;

  public BaseCardTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftText,
      @NonNull ImageView rightImage, @NonNull TextView rightSkip) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightImage = rightImage;
    this.rightSkip = rightSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true with a null parent
    // reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.base_card_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCardTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order leftText, rightImage, right_skip, and the first one that is
    // missing ends the block. Only one missing view is reported per call, even when several are
    // absent.
    missingId: {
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

      id = R.id.right_skip;
      TextView rightSkip = ViewBindings.findChildViewById(rootView, id);
      if (rightSkip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BaseCardTopBinding((ConstraintLayout) rootView, leftText, rightImage, rightSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
