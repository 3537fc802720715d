/*
 * Inflates or wraps the hotword_line_layout layout, a LinearLayout root holding three TextViews,
 * and exposes them with typed fields. The inflate overloads inflate detached, optionally add the
 * root to the parent, and call bind. bind takes hotItem from the root itself, then resolves
 * text_count, text_rank and text_title in order, returning the binding only when all three exist
 * and throwing a NullPointerException that names the first missing ID otherwise.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class HotwordLineLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same LinearLayout instance as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout hotItem;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textTitle;

  public HotwordLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hotItem, @NonNull TextView textCount, @NonNull TextView textRank,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.hotItem = hotItem;
    this.textCount = textCount;
    this.textRank = textRank;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotwordLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotwordLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below, so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.hotword_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotwordLineLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the hot item.
    LinearLayout hotItem = (LinearLayout) rootView;

    // The root cast runs before any lookup, so a root of another type throws ClassCastException
    // before any child is checked.
    int id;
    // A break leaves this block with id set to the ID just searched for.
    missingId: {
      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView and hotItem are passed as the same object.
      return new HotwordLineLayoutBinding((LinearLayout) rootView, hotItem, textCount, textRank,
          textTitle);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
