/*
 * Inflates or wraps the history_item_view layout, a ConstraintLayout root holding a LinearLayout
 * and a TextView, and keeps typed references to them. The inflate overloads inflate without
 * attaching, optionally add the view to the parent, and pass it to bind. bind looks up delete
 * first, then text, and throws a NullPointerException naming the first ID it cannot find, so no
 * half-filled binding is ever returned.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class HistoryItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a LinearLayout container, not as an ImageView or Button.
   */
  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView text;

  public HistoryItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout delete,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.delete = delete;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below; with attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.history_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Order matters for errors: with both children absent, only delete is reported.
    missingId: {
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new HistoryItemViewBinding((ConstraintLayout) rootView, delete, text);
    }
    // id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
