package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

/**
 * Holds the required children of more_content_card. bind throws rather than leaving any field
 * null.
 */
public final class MoreContentCardBinding implements ViewBinding {
  @d0_2
  public final BaseCardView rootView;

  @d0_2
  public final BaseCardTopSearchBinding baseCardTop;

  @d0_2
  public final RecyclerView searchRecuclerview;

  public MoreContentCardBinding(@d0_2 BaseCardView rootView,
      @d0_2 BaseCardTopSearchBinding baseCardTop, @d0_2 RecyclerView searchRecuclerview) {
    this.rootView = rootView;
    this.baseCardTop = baseCardTop;
    this.searchRecuclerview = searchRecuclerview;
  }

  @Override
  @d0_2
  public BaseCardView getRoot() {
    return rootView;
  }

  @d0_2
  public static MoreContentCardBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static MoreContentCardBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets the layout root. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.more_content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static MoreContentCardBinding bind(@d0_2 View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.base_card_top;
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // base_card_top is an included layout with its own binding. That bind can itself throw for
      // children missing from the included layout.
      BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

      id = R.id.search_recuclerview;
      RecyclerView searchRecuclerview = ViewBindings.findChildViewById(rootView, id);
      if (searchRecuclerview == null) {
        break missingId;
      }

      // The layout root must be a BaseCardView, otherwise this cast throws ClassCastException.
      return new MoreContentCardBinding((BaseCardView) rootView, binding_baseCardTop,
          searchRecuclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
