/*
 * Gives typed access to the views that widgets_bottom_sheet_content adds to an existing parent: a
 * collapse handle, a title, a LinearLayout and a ScrollView. Unlike the detached variants, its
 * only inflate adds the layout's views directly to the given parent and then binds that parent. As
 * a result, getRoot() returns the parent. bind searches under whatever root it is given and throws
 * with the resource name of the first missing ID.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.R;

public final class WidgetsBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View collapseHandle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetsBottomSheet;

  @NonNull
  public final ScrollView widgetsTableScrollView;

  private WidgetsBottomSheetContentBinding(@NonNull View rootView, @NonNull View collapseHandle,
      @NonNull TextView title, @NonNull LinearLayout widgetsBottomSheet,
      @NonNull ScrollView widgetsTableScrollView) {
    this.rootView = rootView;
    this.collapseHandle = collapseHandle;
    this.title = title;
    this.widgetsBottomSheet = widgetsBottomSheet;
    this.widgetsTableScrollView = widgetsTableScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory, because inflating into the parent is the only mode; there is no
   * detached overload and no attachToParent flag.
   */
  @NonNull
  public static WidgetsBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the content to the parent. Its
    // return value is ignored and the parent is bound, so all four views must be findable under
    // the parent.
    inflater.inflate(R.layout.widgets_bottom_sheet_content, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetsBottomSheetContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For example, if collapse_handle is found but title is missing, id holds R.id.title, and
    // widgets_bottom_sheet and widgets_table_scroll_view are not searched.
    missingId: {
      id = R.id.collapse_handle;
      View collapseHandle = ViewBindings.findChildViewById(rootView, id);
      if (collapseHandle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widgets_bottom_sheet;
      LinearLayout widgetsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (widgetsBottomSheet == null) {
        break missingId;
      }

      id = R.id.widgets_table_scroll_view;
      ScrollView widgetsTableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (widgetsTableScrollView == null) {
        break missingId;
      }

      // The root is stored without a cast, so any View type is accepted as the root here.
      return new WidgetsBottomSheetContentBinding(rootView, collapseHandle, title, widgetsBottomSheet, widgetsTableScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
