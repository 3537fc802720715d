/*
 * Holds typed references to the views of the preference_custom_item layout, so callers reach the
 * right image, title and summary without repeated lookups. Both inflate overloads create the
 * layout and hand its root to bind. bind looks up each required child by id and builds the
 * immutable holder. bind can also wrap a view inflated elsewhere. The root RelativeLayout doubles
 * as widgetFrame, so getRoot() and widgetFrame return the same view.
 */
package com.android.launcher3.databinding;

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

import com.android.launcher3.R;

public final class PreferenceCustomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetFrame;

  private PreferenceCustomItemBinding(@NonNull RelativeLayout rootView,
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
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the returned
    // view is the layout's own root; attaching is then done by hand, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.preference_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCustomItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that was not found, so the error
    // names it; for example, a missing summary yields a message ending in android:id/summary.
    missingId: {
      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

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

      // No lookup is needed because the root itself serves as the widget frame; a root that is not
      // a RelativeLayout fails with ClassCastException on this cast.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceCustomItemBinding((RelativeLayout) rootView, rightImage, summary, title,
          widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
