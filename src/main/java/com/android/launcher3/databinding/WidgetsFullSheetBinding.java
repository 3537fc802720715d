/*
 * Gives typed access to the widgets_full_sheet layout, whose root must be a WidgetsFullSheet, and
 * to six of its child views, among them a SpringRelativeLayout, a RecyclerViewFastScroller with
 * its TextView popup and a WidgetsRecyclerView. Callers either inflate, which creates the view
 * detached or attached to a given parent and then binds it, or call bind on an existing root. bind
 * resolves the six children by ID in a fixed order. The first missing child stops the lookups and
 * causes a NullPointerException naming that ID's resource. A root of another type fails at the
 * final cast.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.RecyclerViewFastScroller;
import com.android.launcher3.views.SpringRelativeLayout;
import com.android.launcher3.widget.picker.WidgetsFullSheet;
import com.android.launcher3.widget.picker.WidgetsRecyclerView;

public final class WidgetsFullSheetBinding implements ViewBinding {
  @NonNull
  private final WidgetsFullSheet rootView;

  @NonNull
  public final View collapseHandle;

  @NonNull
  public final SpringRelativeLayout container;

  @NonNull
  public final RecyclerViewFastScroller fastScroller;

  @NonNull
  public final TextView fastScrollerPopup;

  @NonNull
  public final TextView noWidgetsText;

  @NonNull
  public final WidgetsRecyclerView searchWidgetsListView;

  private WidgetsFullSheetBinding(@NonNull WidgetsFullSheet rootView,
      @NonNull View collapseHandle, @NonNull SpringRelativeLayout container,
      @NonNull RecyclerViewFastScroller fastScroller, @NonNull TextView fastScrollerPopup,
      @NonNull TextView noWidgetsText, @NonNull WidgetsRecyclerView searchWidgetsListView) {
    this.rootView = rootView;
    this.collapseHandle = collapseHandle;
    this.container = container;
    this.fastScroller = fastScroller;
    this.fastScrollerPopup = fastScrollerPopup;
    this.noWidgetsText = noWidgetsText;
    this.searchWidgetsListView = searchWidgetsListView;
  }

  @Override
  @NonNull
  public WidgetsFullSheet getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsFullSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsFullSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so bind receives the inflated root. The root is
    // attached below on request, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.widgets_full_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsFullSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For example, if collapse_handle and container are found but fast_scroller is missing, id
    // holds R.id.fast_scroller, and fast_scroller_popup, no_widgets_text and
    // search_widgets_list_view are not searched.
    missingId: {
      id = R.id.collapse_handle;
      View collapseHandle = ViewBindings.findChildViewById(rootView, id);
      if (collapseHandle == null) {
        break missingId;
      }

      id = R.id.container;
      SpringRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.fast_scroller_popup;
      TextView fastScrollerPopup = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerPopup == null) {
        break missingId;
      }

      id = R.id.no_widgets_text;
      TextView noWidgetsText = ViewBindings.findChildViewById(rootView, id);
      if (noWidgetsText == null) {
        break missingId;
      }

      id = R.id.search_widgets_list_view;
      WidgetsRecyclerView searchWidgetsListView = ViewBindings.findChildViewById(rootView, id);
      if (searchWidgetsListView == null) {
        break missingId;
      }

      // The cast happens only after all six children are found; a root that is not a
      // WidgetsFullSheet throws ClassCastException, and no holder is built.
      return new WidgetsFullSheetBinding((WidgetsFullSheet) rootView, collapseHandle, container,
          fastScroller, fastScrollerPopup, noWidgetsText, searchWidgetsListView);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
