/*
 * Binds the empty_view layout, a LinearLayout root holding two TextViews, to the fields
 * clickRefresh and none. inflate creates the tree and calls bind, which looks up click_refresh
 * before none and throws NullPointerException for the first one absent.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView clickRefresh;

  @NonNull
  public final TextView none;

  /**
   * Stores the views unchecked; bind is what guarantees they exist.
   */
  public EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView clickRefresh,
      @NonNull TextView none) {
    this.rootView = rootView;
    this.clickRefresh = clickRefresh;
    this.none = none;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root for bind; the parent, if any, sets
   * its layout parameters and is attached to only on request.
   */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are missing, click_refresh is reported; a non-LinearLayout root gives
   * ClassCastException once both lookups pass.
   */
  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its id.
    int id;
    missingId: {
      id = R.id.click_refresh;
      TextView clickRefresh = ViewBindings.findChildViewById(rootView, id);
      if (clickRefresh == null) {
        break missingId;
      }

      id = R.id.none;
      TextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new EmptyViewBinding((LinearLayout) rootView, clickRefresh, none);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
