/*
 * Wraps the base_card_top_first header: a ConstraintLayout with a clickContainer LinearLayout,
 * left and right ImageViews and left and right TextViews. inflate creates the views and sends them
 * to bind. BaseFirstCardBinding.bind also calls bind on the header it finds inside its own tree.
 * bind resolves all five children before building the object, and on the first failed lookup it
 * throws a NullPointerException that names that view's resource.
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

public final class BaseCardTopFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clickContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightText;

  /**
   * The references are kept exactly as passed. The argument order matches the field order, and
   * that order is what the bind call below relies on.
   */
  public BaseCardTopFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clickContainer, @NonNull ImageView leftImage,
      @NonNull TextView leftText, @NonNull ImageView rightImage, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.leftImage = leftImage;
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
  public static BaseCardTopFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCardTopFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and the explicit addView does that. A true
    // attachToParent therefore needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.base_card_top_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCardTopFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is clickContainer, leftImage, leftText, rightImage, rightText. For example,
    // if both leftText and rightText are absent, the break happens at leftText, so the message
    // names only leftText.
    missingId: {
      id = R.id.clickContainer;
      LinearLayout clickContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has another type.
      return new BaseCardTopFirstBinding((ConstraintLayout) rootView, clickContainer, leftImage,
          leftText, rightImage, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
