/*
 * Gives typed access to the child views of the widget_cell layout, whose root must be a
 * WidgetCell. Both inflate overloads end in bind, and bind can also be called on an existing root.
 * bind looks up seven child views by ID in a fixed order. It builds the holder only when all of
 * them are found; otherwise it throws a NullPointerException that names the first missing ID.
 * Every field is final, so a holder keeps the views that were found when bind ran.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.widget.WidgetCell;
import com.android.launcher3.widget.WidgetCellPreview;
import com.android.launcher3.widget.WidgetImageView;

public final class WidgetCellBinding implements ViewBinding {
  @NonNull
  private final WidgetCell rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView widgetBadge;

  @NonNull
  public final TextView widgetDescription;

  @NonNull
  public final TextView widgetDims;

  @NonNull
  public final TextView widgetName;

  @NonNull
  public final WidgetImageView widgetPreview;

  @NonNull
  public final WidgetCellPreview widgetPreviewContainer;

  private WidgetCellBinding(@NonNull WidgetCell rootView, @NonNull LinearLayout bottomContainer,
      @NonNull ImageView widgetBadge, @NonNull TextView widgetDescription,
      @NonNull TextView widgetDims, @NonNull TextView widgetName,
      @NonNull WidgetImageView widgetPreview, @NonNull WidgetCellPreview widgetPreviewContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.widgetBadge = widgetBadge;
    this.widgetDescription = widgetDescription;
    this.widgetDims = widgetDims;
    this.widgetName = widgetName;
    this.widgetPreview = widgetPreview;
    this.widgetPreviewContainer = widgetPreviewContainer;
  }

  @Override
  @NonNull
  public WidgetCell getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is created detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static WidgetCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.widget_cell, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The lookup order sets which ID is reported. For example, if bottom_container and
    // widget_badge are found but widget_description is not, id holds R.id.widget_description when
    // the break runs, and the later views are never searched.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.widget_badge;
      ImageView widgetBadge = ViewBindings.findChildViewById(rootView, id);
      if (widgetBadge == null) {
        break missingId;
      }

      id = R.id.widget_description;
      TextView widgetDescription = ViewBindings.findChildViewById(rootView, id);
      if (widgetDescription == null) {
        break missingId;
      }

      id = R.id.widget_dims;
      TextView widgetDims = ViewBindings.findChildViewById(rootView, id);
      if (widgetDims == null) {
        break missingId;
      }

      id = R.id.widget_name;
      TextView widgetName = ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      id = R.id.widget_preview;
      WidgetImageView widgetPreview = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreview == null) {
        break missingId;
      }

      id = R.id.widget_preview_container;
      WidgetCellPreview widgetPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewContainer == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found. It throws ClassCastException if the
      // root is not a WidgetCell.
      return new WidgetCellBinding((WidgetCell) rootView, bottomContainer, widgetBadge,
          widgetDescription, widgetDims, widgetName, widgetPreview, widgetPreviewContainer);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
