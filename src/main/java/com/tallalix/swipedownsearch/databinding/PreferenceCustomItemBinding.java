/*
 * Wraps the preference_custom_item layout, a RelativeLayout row, in typed references. It binds an
 * app-defined right image plus summary and title views that use the platform ids
 * android.R.id.summary and android.R.id.title. bind resolves these three children in order and
 * throws a NullPointerException naming the first one it cannot find. widgetFrame is not a separate
 * child; it is the root view.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class PreferenceCustomItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetFrame;

  public PreferenceCustomItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rightImage, @NonNull TextView summary, @NonNull TextView title,
      @NonNull RelativeLayout widgetFrame) {
    this.rootView = rootView;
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
  public static PreferenceCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, a true attachToParent needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.preference_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCustomItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // This id and the title id below come from the platform's R class, not the app's. If they
      // are missing, the error shows a name in the android package.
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

      // No lookup is done here: widgetFrame is rootView cast to RelativeLayout, so the root and
      // widgetFrame fields hold the same object.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceCustomItemBinding((RelativeLayout) rootView, rightImage, summary, title,
          widgetFrame);
    }
    // getResourceName returns the full package:type/entry form, so a missing summary is reported
    // under the android package and a missing right image under the app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
