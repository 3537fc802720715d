/*
 * Binds one recommended-search row. bind fetches the description text, the icon and the title text
 * under a LinearLayout root, in that order, and builds a binding holding them. A child that is not
 * found ends the lookups and throws a NullPointerException naming that id, so any binding returned
 * has all three views. Both inflate overloads route through bind, inflating unattached and adding
 * the root to the parent only on request.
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

/**
 * Binding for searchrecommend_item_layout: one recommended search row, icon, title and description.
 */
public final class SearchrecommendItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView searchAppDec;

  @NonNull
  public final ImageView searchAppIcon;

  @NonNull
  public final TextView searchAppTitle;

  public SearchrecommendItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView searchAppDec, @NonNull ImageView searchAppIcon, @NonNull TextView searchAppTitle) {
    this.rootView = rootView;
    this.searchAppDec = searchAppDec;
    this.searchAppIcon = searchAppIcon;
    this.searchAppTitle = searchAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchrecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached row that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchrecommendItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.searchrecommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchrecommendItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // On a break, id keeps the value of the failed lookup. If search_app_icon is missing, the
    // description was already found and the message names search_app_icon.
    missingId: {
      id = R.id.search_app_dec;
      TextView searchAppDec = ViewBindings.findChildViewById(rootView, id);
      if (searchAppDec == null) {
        break missingId;
      }

      id = R.id.search_app_icon;
      // A child with this id that is not an ImageView fails its cast on this assignment with
      // ClassCastException.
      ImageView searchAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchAppIcon == null) {
        break missingId;
      }

      id = R.id.search_app_title;
      TextView searchAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchAppTitle == null) {
        break missingId;
      }

      // Arguments follow the lookup order: description, icon, title.
      return new SearchrecommendItemLayoutBinding((LinearLayout) rootView, searchAppDec, searchAppIcon, searchAppTitle);
    }
    // Only reached by a break, so id always names a child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
