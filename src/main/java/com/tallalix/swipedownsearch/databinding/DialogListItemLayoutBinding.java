/*
 * Binds the dialog_list_item_layout layout, a LinearLayout root holding one required TextView.
 * bind looks up icon_info and uses rootView itself as iconLayout, so iconLayout and getRoot return
 * the same object.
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

public final class DialogListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView iconInfo;

  /**
   * Filled by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout iconLayout;

  public DialogListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView iconInfo,
      @NonNull LinearLayout iconLayout) {
    this.rootView = rootView;
    this.iconInfo = iconInfo;
    this.iconLayout = iconLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout root, not the parent; attaching
   * afterwards needs a non-null parent.
   */
  @NonNull
  public static DialogListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * icon_info is the only id looked up, so it is the only one the exception can name; a root that
   * is not a LinearLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static DialogListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its id.
    int id;
    missingId: {
      id = R.id.icon_info;
      TextView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      LinearLayout iconLayout = (LinearLayout) rootView;

      // Both casts act on the same rootView.
      return new DialogListItemLayoutBinding((LinearLayout) rootView, iconInfo, iconLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
