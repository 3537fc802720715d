/*
 * Inflates or wraps the local_app_item_view_o layout, a ConstraintLayout root with two ImageViews
 * and a TextView, and keeps typed references to them. Both inflate overloads create the view
 * detached, optionally add it to the parent, and call bind. bind checks address, then icon, takes
 * localAppItem from the root itself, then checks name; the first missing ID raises a
 * NullPointerException naming it. localAppItem and rootView are always the same object.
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

public final class LocalAppItemViewOBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView address;

  @NonNull
  public final ImageView icon;

  /**
   * The same ConstraintLayout instance as rootView.
   */
  @NonNull
  public final ConstraintLayout localAppItem;

  @NonNull
  public final TextView name;

  /**
   * Stores references only; the ID checks live in bind.
   */
  public LocalAppItemViewOBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView address,
      @NonNull ImageView icon, @NonNull ConstraintLayout localAppItem, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.icon = icon;
    this.localAppItem = localAppItem;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalAppItemViewOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalAppItemViewOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.local_app_item_view_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalAppItemViewOBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order address, icon, name; the first failure wins.
    missingId: {
      id = R.id.address;
      ImageView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing address or icon is reported before a wrong root
      // type, while a wrong root type throws ClassCastException before name is checked.
      ConstraintLayout localAppItem = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and localAppItem are passed as the same view.
      return new LocalAppItemViewOBinding((ConstraintLayout) rootView, address, icon, localAppItem,
          name);
    }
    // Reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
