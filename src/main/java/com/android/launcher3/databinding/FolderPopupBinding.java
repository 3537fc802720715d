/*
 * Binds the folder_popup layout, whose root is a FolderPopupWithArrow holding a LinearLayout of
 * deep shortcuts and a NotificationContainer. inflate creates the layout detached, optionally adds
 * it to a parent, and passes the root to bind. bind looks up the two children by id and throws a
 * NullPointerException naming the first one that is missing.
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
import com.tallalix.launcher.popup.FolderPopupWithArrow;

public final class FolderPopupBinding implements ViewBinding {
  @NonNull
  private final FolderPopupWithArrow rootView;

  @NonNull
  public final LinearLayout deepShortcutsContainer;

  @NonNull
  public final NotificationContainer notificationContainer;

  /**
   * Refers to the same object as rootView, since bind assigns the root cast to both.
   */
  @NonNull
  public final FolderPopupWithArrow popupContainer;

  private FolderPopupBinding(@NonNull FolderPopupWithArrow rootView,
      @NonNull LinearLayout deepShortcutsContainer,
      @NonNull NotificationContainer notificationContainer,
      @NonNull FolderPopupWithArrow popupContainer) {
    this.rootView = rootView;
    this.deepShortcutsContainer = deepShortcutsContainer;
    this.notificationContainer = notificationContainer;
    this.popupContainer = popupContainer;
  }

  @Override
  @NonNull
  public FolderPopupWithArrow getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps the return value the inflated popup itself;
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.folder_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderPopupBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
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

      // No lookup is needed for this field because the root is reused, so a root of another type
      // fails here with ClassCastException rather than with the missing-view error.
      FolderPopupWithArrow popupContainer = (FolderPopupWithArrow) rootView;

      return new FolderPopupBinding((FolderPopupWithArrow) rootView, deepShortcutsContainer,
          notificationContainer, popupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
