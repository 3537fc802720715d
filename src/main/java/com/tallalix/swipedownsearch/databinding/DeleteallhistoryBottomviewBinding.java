/*
 * Binds the deleteallhistory_bottomview layout, a ConstraintLayout root holding two CardViews,
 * cancel and ok, and two TextViews, to typed fields. inflate creates the tree and calls bind,
 * which looks up cancel, content, ok and title in that order and throws NullPointerException on
 * the first one absent.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class DeleteallhistoryBottomviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final CardView ok;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given; only bind verifies they exist.
   */
  public DeleteallhistoryBottomviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cancel, @NonNull TextView content, @NonNull CardView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteallhistoryBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so it returns the layout root itself; when attachToParent
   * is true, the root is added to parent by hand, and parent must then be non-null.
   */
  @NonNull
  public static DeleteallhistoryBottomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deleteallhistory_bottomview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if content and title are both absent, content is checked first and is the id
   * reported.
   */
  @NonNull
  public static DeleteallhistoryBottomviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its id.
    int id;
    missingId: {
      id = R.id.cancel;
      CardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ok;
      CardView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root, after every id
      // lookup has passed.
      return new DeleteallhistoryBottomviewBinding((ConstraintLayout) rootView, cancel, content, ok,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
