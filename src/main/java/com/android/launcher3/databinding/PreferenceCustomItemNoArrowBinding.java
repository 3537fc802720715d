/*
 * Holds typed references to the title and summary views of preference_custom_item_no_arrow. It
 * mirrors the right-image variant but has no image field and needs one lookup fewer. inflate
 * creates the layout and passes its root to bind, which finds each child by id or throws naming
 * the first id that is missing. The root RelativeLayout is also exposed as widgetFrame.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class PreferenceCustomItemNoArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetFrame;

  private PreferenceCustomItemNoArrowBinding(@NonNull RelativeLayout rootView,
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
  public static PreferenceCustomItemNoArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCustomItemNoArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; a true attachToParent with a null
    // parent reaches addView on null.
    View root = inflater.inflate(R.layout.preference_custom_item_no_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCustomItemNoArrowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block can report exactly which view
    // was missing; summary is checked before title, so when both are absent only summary is named.
    missingId: {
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

      // The frame is the root itself, so it and getRoot() are one object; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceCustomItemNoArrowBinding((RelativeLayout) rootView, summary, title,
          widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
