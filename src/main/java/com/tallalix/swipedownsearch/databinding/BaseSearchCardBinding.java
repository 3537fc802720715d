/*
 * Wraps base_search_card, a BaseCardView that holds a header bound through
 * BaseCardTopSearchBinding and a FrameLayout content area. It has the same shape as the coupon
 * binding, but with a content frame in place of the RecyclerView. inflate builds the tree and
 * calls bind. bind binds the header's four children first and then finds content, throwing
 * NullPointerException for the first view that is absent.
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

public final class BaseSearchCardBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  @NonNull
  public final BaseCardTopSearchBinding baseCardTop;

  @NonNull
  public final FrameLayout content;

  /**
   * This is the same BaseCardView as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final BaseCardView root;

  public BaseSearchCardBinding(@NonNull BaseCardView rootView,
      @NonNull BaseCardTopSearchBinding baseCardTop, @NonNull FrameLayout content,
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
  public static BaseSearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the explicit addView. A null parent with attachToParent
    // true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.base_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_card_top;
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // A header missing clickContainer, leftText, rightImage or rightText makes the nested bind
      // throw first, naming that child, before content is looked up.
      BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a BaseCardView makes this cast throw ClassCastException.
      BaseCardView root = (BaseCardView) rootView;

      return new BaseSearchCardBinding((BaseCardView) rootView, binding_baseCardTop, content, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
