/*
 * Binds the hot_word_card layout: a BaseCardView root containing an included header, bound through
 * BaseCardTopFirstBinding, and a FrameLayout content slot. bind finds the include's root by ID and
 * hands it to BaseCardTopFirstBinding.bind, so the header's own children are validated by that
 * call, not here. The root view is exposed twice, as rootView and as root, both set from the same
 * cast. Any missing ID raises a NullPointerException naming it.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class HotWordCardBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  /**
   * A nested binding rather than a plain view, so header children are reached as baseCardTop
   * fields.
   */
  @NonNull
  public final BaseCardTopFirstBinding baseCardTop;

  @NonNull
  public final FrameLayout content;

  /**
   * Refers to the same BaseCardView instance as rootView.
   */
  @NonNull
  public final BaseCardView root;

  public HotWordCardBinding(@NonNull BaseCardView rootView,
      @NonNull BaseCardTopFirstBinding baseCardTop, @NonNull FrameLayout content,
      @NonNull BaseCardView root) {
    this.rootView = rootView;
    this.baseCardTop = baseCardTop;
    this.content = content;
    this.root = root;
  }

  @Override
  @NonNull
  public BaseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hot_word_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotWordCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.base_card_top;
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // The nested bind runs before content is looked up, so a fault inside the header surfaces
      // before a missing content slot is noticed.
      BaseCardTopFirstBinding binding_baseCardTop = BaseCardTopFirstBinding.bind(baseCardTop);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up, so it can never trigger the missing-ID path.
      BaseCardView root = (BaseCardView) rootView;

      return new HotWordCardBinding((BaseCardView) rootView, binding_baseCardTop, content, root);
    }
    // id names whichever of base_card_top or content broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
