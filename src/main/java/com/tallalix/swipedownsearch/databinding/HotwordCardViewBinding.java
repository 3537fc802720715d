/*
 * Inflates or wraps the hotword_card_view layout, a BaseCardView root with a FrameLayout content
 * area, two ImageViews and a TextView. Each inflate overload inflates without attaching,
 * optionally adds the root to the parent, then calls bind. bind resolves content, ic_back_icon,
 * ic_hotword_icon and leftText in that order and creates the binding only when all four are
 * present; the first absent one raises a NullPointerException carrying its resource name.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class HotwordCardViewBinding implements ViewBinding {
  @NonNull
  public final BaseCardView rootView;

  /**
   * A FrameLayout slot; the binding holds it but adds nothing to it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView icBackIcon;

  @NonNull
  public final ImageView icHotwordIcon;

  @NonNull
  public final TextView leftText;

  /**
   * Stores references only; callers using this directly get none of the ID checks in bind.
   */
  public HotwordCardViewBinding(@NonNull BaseCardView rootView, @NonNull FrameLayout content,
      @NonNull ImageView icBackIcon, @NonNull ImageView icHotwordIcon, @NonNull TextView leftText) {
    this.rootView = rootView;
    this.content = content;
    this.icBackIcon = icBackIcon;
    this.icHotwordIcon = icHotwordIcon;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public BaseCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotwordCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotwordCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from that parent while leaving
    // the add to the step below.
    View root = inflater.inflate(R.layout.hotword_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotwordCardViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // For example, if only ic_hotword_icon is absent, content and ic_back_icon resolve, the third
    // check breaks, and the message names ic_hotword_icon.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ic_back_icon;
      ImageView icBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (icBackIcon == null) {
        break missingId;
      }

      id = R.id.ic_hotword_icon;
      ImageView icHotwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (icHotwordIcon == null) {
        break missingId;
      }

      // R.id.leftText is a single app-wide ID also used by other layouts; the lookup is scoped to
      // this rootView, so only this card's view is found.
      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // The root must be a BaseCardView or the cast throws ClassCastException.
      return new HotwordCardViewBinding((BaseCardView) rootView, content, icBackIcon, icHotwordIcon,
          leftText);
    }
    // Converts the failing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
