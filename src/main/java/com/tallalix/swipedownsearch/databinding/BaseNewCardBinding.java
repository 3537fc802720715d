/*
 * Wraps base_new_card, a BaseCardView with a header bound through BaseCardTopBinding and a
 * FrameLayout content area. inflate creates the views and passes them to bind. bind resolves the
 * header and its three children first, then content. It throws NullPointerException with the
 * resource name of the first view it cannot find.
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

public final class BaseNewCardBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  @NonNull
  public final BaseCardTopBinding baseCardTop;

  @NonNull
  public final FrameLayout content;

  /**
   * This holds the same instance as rootView, because bind assigns both from the cast root.
   */
  @NonNull
  public final BaseCardView root;

  public BaseNewCardBinding(@NonNull BaseCardView rootView,
      @NonNull BaseCardTopBinding baseCardTop, @NonNull FrameLayout content,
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
  public static BaseNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.base_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNewCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header is checked and bound before content. For example, if both base_card_top and
    // content are absent, id is R.id.base_card_top at the break, and only that name appears in the
    // message.
    missingId: {
      id = R.id.base_card_top;
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // If leftText, rightImage or right_skip is missing inside the header,
      // BaseCardTopBinding.bind throws here with that child's name.
      BaseCardTopBinding binding_baseCardTop = BaseCardTopBinding.bind(baseCardTop);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      BaseCardView root = (BaseCardView) rootView;

      // The root is cast to BaseCardView, which throws ClassCastException for any other root type.
      return new BaseNewCardBinding((BaseCardView) rootView, binding_baseCardTop, content, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
