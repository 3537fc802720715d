/*
 * Wraps the paste_card_view layout, whose root is a CardView, in typed references. inflate goes
 * through bind, which finds the header, the more icon and the text view in that order. The header
 * is wrapped in a nested BaseCardTopFirstBinding. A missing child ends the lookup with a
 * NullPointerException carrying that child's resource name. The root field is not looked up at
 * all.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class PasteCardViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BaseCardTopFirstBinding baseCardTop;

  @NonNull
  public final ImageView more;

  @NonNull
  public final CardView root;

  @NonNull
  public final TextView text;

  public PasteCardViewBinding(@NonNull CardView rootView, @NonNull BaseCardTopFirstBinding baseCardTop,
      @NonNull ImageView more, @NonNull CardView root, @NonNull TextView text) {
    this.rootView = rootView;
    this.baseCardTop = baseCardTop;
    this.more = more;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasteCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasteCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.paste_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasteCardViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.base_card_top;
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // The header's inner views are resolved by BaseCardTopFirstBinding.bind before more and text
      // are checked.
      BaseCardTopFirstBinding binding_baseCardTop = BaseCardTopFirstBinding.bind(baseCardTop);

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // No id lookup is done here: root is rootView itself cast to CardView, so the root and
      // rootView fields hold the same object.
      CardView root = (CardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PasteCardViewBinding((CardView) rootView, binding_baseCardTop, more, root, text);
    }
    // id still holds the id set just before the failed lookup. For example, if more is found but
    // text is not, id is R.id.text and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
