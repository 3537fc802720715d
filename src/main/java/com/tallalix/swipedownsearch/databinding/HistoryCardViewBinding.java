/*
 * Inflates or wraps the history_card_view layout, whose root is the custom BaseCardView, and
 * exposes nine typed children: three TextViews, three ImageViews, two LinearLayouts and a
 * HistoryFlexboxLayout. Both inflate overloads create the tree without attaching, optionally add
 * it to the parent, and hand it to bind. bind resolves the children in a fixed order and builds
 * the binding only when all nine exist; the first missing one stops the lookups and raises a
 * NullPointerException naming its ID. Fields are final, so a binding always points at the views it
 * was created with.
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
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.HistoryFlexboxLayout;

public final class HistoryCardViewBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * Typed as the custom HistoryFlexboxLayout so callers can use its own methods without casting.
   */
  @NonNull
  public final HistoryFlexboxLayout flexLay;

  @NonNull
  public final ImageView foldIcon;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  /**
   * Despite its name this field is a LinearLayout, so code that treats it as an ImageView will not
   * compile.
   */
  @NonNull
  public final LinearLayout rightImage;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The constructor only stores references and checks nothing; building a binding directly skips
   * the missing-ID checks done in bind.
   */
  public HistoryCardViewBinding(@NonNull BaseCardView rootView, @NonNull TextView complete,
      @NonNull TextView deleteAll, @NonNull ImageView deleteIcon,
      @NonNull HistoryFlexboxLayout flexLay, @NonNull ImageView foldIcon,
      @NonNull ImageView leftImage, @NonNull TextView leftText, @NonNull LinearLayout rightImage,
      @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.complete = complete;
    this.deleteAll = deleteAll;
    this.deleteIcon = deleteIcon;
    this.flexLay = flexLay;
    this.foldIcon = foldIcon;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.rightImage = rightImage;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public BaseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but attaching is left to the step below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups stop at the first failure: if flex_lay is absent, the message names flex_lay and
    // fold_icon, leftImage, leftText, rightImage and right_layout are never looked up.
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.delete_all;
      TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.flex_lay;
      // findChildViewById infers its return type from this variable, so a view with this ID but
      // another class fails with ClassCastException rather than the missing-ID error.
      HistoryFlexboxLayout flexLay = ViewBindings.findChildViewById(rootView, id);
      if (flexLay == null) {
        break missingId;
      }

      id = R.id.fold_icon;
      ImageView foldIcon = ViewBindings.findChildViewById(rootView, id);
      if (foldIcon == null) {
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
      LinearLayout rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root is cast to BaseCardView, so the layout's top element must be that class or a
      // subclass.
      return new HistoryCardViewBinding((BaseCardView) rootView, complete, deleteAll, deleteIcon,
          flexLay, foldIcon, leftImage, leftText, rightImage, rightLayout);
    }
    // Reached only through a break; id holds the first unresolved child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
