/*
 * Wraps the preference_item_list layout, a RelativeLayout row, in typed references. It holds a
 * right container, a right image and the platform summary and title views. inflate always hands
 * the new tree to bind, which resolves the four children in that order. bind builds the binding
 * only when all four are present and otherwise throws a NullPointerException naming the first
 * missing id. widgetFrame is the root itself, not a looked-up child.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class PreferenceItemListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetFrame;

  public PreferenceItemListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout right,
      @NonNull ImageView rightImage, @NonNull TextView summary, @NonNull TextView title,
      @NonNull RelativeLayout widgetFrame) {
    this.rootView = rootView;
    this.right = right;
    this.rightImage = rightImage;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView step, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.preference_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // right is checked first, so a layout missing every child reports R.id.right.
      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The platform ids android.R.id.summary and android.R.id.title are used here, so the layout
      // must declare those exact ids.
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widgetFrame and rootView end up as the same RelativeLayout; no id is checked for
      // widgetFrame, so it can never be the one named as missing.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceItemListBinding((RelativeLayout) rootView, right, rightImage, summary,
          title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
