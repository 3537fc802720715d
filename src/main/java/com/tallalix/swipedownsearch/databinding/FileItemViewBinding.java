/*
 * Binds the file_item_view layout, a ConstraintLayout root holding an ImageView, a CardView and a
 * TextView, to typed fields. inflate builds the tree and calls bind, which checks icon,
 * icon_cardview and text in that order. The constructor just stores what bind found.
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

public final class FileItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconCardview;

  @NonNull
  public final TextView text;

  public FileItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull CardView iconCardview, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconCardview = iconCardview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout root because it is not asked to attach; attaching is done here
   * when requested and then needs a non-null parent.
   */
  @NonNull
  public static FileItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if icon is found but icon_cardview is absent, the exception names icon_cardview
   * and text is never looked up.
   */
  @NonNull
  public static FileItemViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_cardview;
      // The lookup reaches views nested at any depth below the root, so icon_cardview need not be
      // a direct child.
      CardView iconCardview = ViewBindings.findChildViewById(rootView, id);
      if (iconCardview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new FileItemViewBinding((ConstraintLayout) rootView, icon, iconCardview, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
