/*
 * Binds the ringtone card layout. bind finds the header and the RecyclerView under the root, wraps
 * the header in its own BaseCardTopSearchBinding, and returns an object holding all three. Both
 * inflate overloads go through bind, so a layout missing either child fails with that child's id
 * name instead of leaving a field null.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

/**
 * Binding for search_result_ringtone: the ringtone card, a search-style header over the list of rings.
 */
public final class SearchResultRingtoneBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  @NonNull
  public final BaseCardTopSearchBinding baseCardTop;

  @NonNull
  public final RecyclerView recyclerView;

  public SearchResultRingtoneBinding(@NonNull BaseCardView rootView, @NonNull BaseCardTopSearchBinding baseCardTop, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.baseCardTop = baseCardTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public BaseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is added to the parent at most once, by addView.
    View root = inflater.inflate(R.layout.search_result_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRingtoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // After a break, id still holds the lookup that failed. For example, if base_card_top is found
    // but recycler_view is not, the message names recycler_view.
    missingId: {
      id = R.id.base_card_top;
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // The header is bound before recycler_view is checked, so any exception from
      // BaseCardTopSearchBinding.bind surfaces first.
      BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to BaseCardView, so the layout's root element must be that class or the
      // cast throws.
      return new SearchResultRingtoneBinding((BaseCardView) rootView, binding_baseCardTop, recyclerView);
    }
    // getResourceName gives the full package:type/entry name of the id, used only in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
