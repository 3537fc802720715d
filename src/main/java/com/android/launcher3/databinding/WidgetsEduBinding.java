/*
 * Gives typed access to the widgets_edu layout, whose root is a WidgetsEduView: its close button,
 * two TextViews and an inner LinearLayout. Both inflate overloads finish in bind, and bind can
 * also be called directly on an existing root. bind resolves the four children by ID in order and
 * throws a NullPointerException carrying the first missing ID's resource name. The fields are
 * final, so the holder keeps the views found at bind time.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.WidgetsEduView;

public final class WidgetsEduBinding implements ViewBinding {
  @NonNull
  private final WidgetsEduView rootView;

  @NonNull
  public final Button eduCloseButton;

  @NonNull
  public final TextView eduContent;

  @NonNull
  public final TextView eduHeader;

  @NonNull
  public final LinearLayout eduView;

  private WidgetsEduBinding(@NonNull WidgetsEduView rootView, @NonNull Button eduCloseButton,
      @NonNull TextView eduContent, @NonNull TextView eduHeader, @NonNull LinearLayout eduView) {
    this.rootView = rootView;
    this.eduCloseButton = eduCloseButton;
    this.eduContent = eduContent;
    this.eduHeader = eduHeader;
    this.eduView = eduView;
  }

  @Override
  @NonNull
  public WidgetsEduView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is attached below when requested, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.widgets_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsEduBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For example, if edu_close_button and edu_content are found but edu_header is missing, the
    // message names edu_header, and edu_view is never looked up.
    missingId: {
      id = R.id.edu_close_button;
      Button eduCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (eduCloseButton == null) {
        break missingId;
      }

      id = R.id.edu_content;
      TextView eduContent = ViewBindings.findChildViewById(rootView, id);
      if (eduContent == null) {
        break missingId;
      }

      id = R.id.edu_header;
      TextView eduHeader = ViewBindings.findChildViewById(rootView, id);
      if (eduHeader == null) {
        break missingId;
      }

      id = R.id.edu_view;
      LinearLayout eduView = ViewBindings.findChildViewById(rootView, id);
      if (eduView == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root that is not a WidgetsEduView
      // throws ClassCastException.
      return new WidgetsEduBinding((WidgetsEduView) rootView, eduCloseButton, eduContent,
          eduHeader, eduView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
