/*
 * Wraps the more_content_card layout in typed view references. inflate builds the tree without
 * attaching it, adds it to parent only on request, then passes the root to bind. bind looks up
 * each required child by id and stops at the first one that is absent, throwing a
 * NullPointerException that names it, so a returned binding never holds a null view. The header
 * child gets its own BaseCardTopSearchBinding, and its inner views are reached through
 * baseCardTop.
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

public final class MoreContentCardBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  @NonNull
  public final BaseCardTopSearchBinding baseCardTop;

  @NonNull
  public final RecyclerView searchRecuclerview;

  public MoreContentCardBinding(@NonNull BaseCardView rootView,
      @NonNull BaseCardTopSearchBinding baseCardTop, @NonNull RecyclerView searchRecuclerview) {
    this.rootView = rootView;
    this.baseCardTop = baseCardTop;
    this.searchRecuclerview = searchRecuclerview;
  }

  @Override
  @NonNull
  public BaseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so that parent only supplies layout params. It is
    // then added by hand, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.more_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreContentCardBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.base_card_top;
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // The header view found above is passed to BaseCardTopSearchBinding.bind, so lookup of the
      // header's own children happens there, before the list is checked.
      BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

      id = R.id.search_recuclerview;
      RecyclerView searchRecuclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecuclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BaseCardView; any other root type throws
      // ClassCastException here, after both children were found.
      return new MoreContentCardBinding((BaseCardView) rootView, binding_baseCardTop,
          searchRecuclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
