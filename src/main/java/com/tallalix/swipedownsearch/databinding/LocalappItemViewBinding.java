/*
 * Inflates or wraps the localapp_item_view layout, a LinearLayout root with an ImageView, an
 * androidx CardView and a TextView. The inflate overloads inflate without attaching, optionally
 * add the root to the parent, then call bind. bind resolves imageView, img_bg and textView in that
 * order, returns the binding only when all three exist, and otherwise throws a
 * NullPointerException that names the first missing ID.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class LocalappItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as androidx CardView, so callers get its corner and elevation setters without casting.
   */
  @NonNull
  public final CardView imgBg;

  @NonNull
  public final TextView textView;

  /**
   * The constructor trusts its arguments; only bind performs the lookups and checks.
   */
  public LocalappItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull CardView imgBg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgBg = imgBg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalappItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalappItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the add happens below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.localapp_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalappItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If imageView is absent, the break happens at once and img_bg and textView are never looked
    // up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      CardView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LocalappItemViewBinding((LinearLayout) rootView, imageView, imgBg, textView);
    }
    // getResourceName gives the full name of the ID that failed, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
