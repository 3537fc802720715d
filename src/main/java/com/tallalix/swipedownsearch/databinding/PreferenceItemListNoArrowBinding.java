/*
 * Wraps the preference_item_list_no_arrow layout, a RelativeLayout row, in typed references. It
 * holds only the platform summary and title views and has no right container or image. bind checks
 * summary then title and throws a NullPointerException naming the first one absent. widgetFrame is
 * the root view itself.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class PreferenceItemListNoArrowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetFrame;

  public PreferenceItemListNoArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView summary, @NonNull TextView title, @NonNull RelativeLayout widgetFrame) {
    this.rootView = rootView;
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
  public static PreferenceItemListNoArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceItemListNoArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added by an explicit
    // addView call.
    View root = inflater.inflate(R.layout.preference_item_list_no_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceItemListNoArrowBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // Both lookups use platform ids from android.R, so a missing view is reported under the
      // android package name.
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

      // No lookup is done here: widgetFrame holds the same RelativeLayout as rootView, and a
      // different root type throws ClassCastException.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceItemListNoArrowBinding((RelativeLayout) rootView, summary, title,
          widgetFrame);
    }
    // id is the last value assigned before the break. If summary is present but title is not, it
    // is android.R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
