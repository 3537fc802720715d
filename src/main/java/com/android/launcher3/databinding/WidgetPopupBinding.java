/*
 * Gives typed access to the widget_popup layout, whose root is an AppWidgetPopupWithArrow, and to
 * its deep-shortcuts and notification containers. inflate creates the view and passes it to bind.
 * bind looks up the two children by ID and throws with the missing ID's resource name if either is
 * absent. popupContainer and the private root hold the same view, so getRoot() and popupContainer
 * return one object.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.notification.NotificationContainer;
import com.tallalix.launcher.popup.AppWidgetPopupWithArrow;

public final class WidgetPopupBinding implements ViewBinding {
  @NonNull
  private final AppWidgetPopupWithArrow rootView;

  @NonNull
  public final LinearLayout deepShortcutsContainer;

  @NonNull
  public final NotificationContainer notificationContainer;

  /**
   * This is the root view itself, not a child found by ID.
   */
  @NonNull
  public final AppWidgetPopupWithArrow popupContainer;

  private WidgetPopupBinding(@NonNull AppWidgetPopupWithArrow rootView,
      @NonNull LinearLayout deepShortcutsContainer,
      @NonNull NotificationContainer notificationContainer,
      @NonNull AppWidgetPopupWithArrow popupContainer) {
    this.rootView = rootView;
    this.deepShortcutsContainer = deepShortcutsContainer;
    this.notificationContainer = notificationContainer;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public AppWidgetPopupWithArrow getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below only when asked, and
    // the parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // For example, if deep_shortcuts_container is found but notification_container is missing, id
    // holds R.id.notification_container, and the message names that ID.
    missingId: {
      id = R.id.deep_shortcuts_container;
      LinearLayout deepShortcutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (deepShortcutsContainer == null) {
        break missingId;
      }

      id = R.id.notification_container;
      NotificationContainer notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      // The cast happens only after both children are found. A root of another type throws
      // ClassCastException here, before any holder exists.
      AppWidgetPopupWithArrow popupContainer = (AppWidgetPopupWithArrow) rootView;

      return new WidgetPopupBinding((AppWidgetPopupWithArrow) rootView, deepShortcutsContainer,
          notificationContainer, popupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
