package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.views.RecyclerViewFastScroller;

/**
 * Binding whose root is the caller's parent rather than an inflated view. The layout's views are
 * added straight into that parent.
 */
public final class AllAppsFastScrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerViewFastScroller fastScroller;

  @NonNull
  public final TextView fastScrollerPopup;

  private AllAppsFastScrollerBinding(@NonNull View rootView,
      @NonNull RecyclerViewFastScroller fastScroller, @NonNull TextView fastScrollerPopup) {
    this.rootView = rootView;
    this.fastScroller = fastScroller;
    this.fastScrollerPopup = fastScrollerPopup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached into parent and then looked up there, so a parent is required. No
    // overload exists without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is ignored because the parent
    // becomes the binding root.
    inflater.inflate(R.layout.all_apps_fast_scroller, parent);
    return bind(parent);
  }

  @NonNull
  public static AllAppsFastScrollerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fast_scroller is checked first, so it is the id named when both views are absent.
      id = R.id.fast_scroller;
      RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.fast_scroller_popup;
      TextView fastScrollerPopup = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerPopup == null) {
        break missingId;
      }

      return new AllAppsFastScrollerBinding(rootView, fastScroller, fastScrollerPopup);
    }
    // id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
