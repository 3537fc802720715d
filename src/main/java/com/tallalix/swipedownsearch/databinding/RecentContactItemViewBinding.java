/*
 * Wraps the recent_contact_item_view layout, a ConstraintLayout row, in typed references. The row
 * holds a contact image inside a CardView, a default head image, a name label and a phone icon.
 * inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind searches
 * the root for five children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. When all five are found, it returns a binding whose
 * fields are all non-null.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class RecentContactItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final CardView contactImageCard;

  @NonNull
  public final ImageView defaultHeadImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView phoneImage;

  public RecentContactItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactImage, @NonNull CardView contactImageCard,
      @NonNull ImageView defaultHeadImage, @NonNull TextView name, @NonNull ImageView phoneImage) {
    this.rootView = rootView;
    this.contactImage = contactImage;
    this.contactImageCard = contactImageCard;
    this.defaultHeadImage = defaultHeadImage;
    this.name = name;
    this.phoneImage = phoneImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentContactItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentContactItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.recent_contact_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentContactItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // contactImage is found by searching the whole subtree of rootView. It is not looked up
      // within contactImageCard, even though it is checked first.
      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.contact_image_card;
      // A view with this id that is not a CardView throws ClassCastException at this assignment,
      // because findChildViewById returns the generic type unchecked.
      CardView contactImageCard = ViewBindings.findChildViewById(rootView, id);
      if (contactImageCard == null) {
        break missingId;
      }

      // Both the contact image and the default head image are required, so a layout variant that
      // drops either one cannot be bound.
      id = R.id.default_head_image;
      ImageView defaultHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultHeadImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // phone_image is checked last. It is named in the error only when the other four children
      // exist.
      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new RecentContactItemViewBinding((ConstraintLayout) rootView, contactImage,
          contactImageCard, defaultHeadImage, name, phoneImage);
    }
    // id holds the failing lookup's id. For example, if contactImage and contactImageCard are
    // found but defaultHeadImage is not, the message names R.id.default_head_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
