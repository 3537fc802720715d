/*
 * Wraps an inflated mock taskbar layout whose root is an AnimatedTaskbarView, holding an icon
 * container, a background view and six icon cards. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up each child by id and returns a binding only when
 * all eight exist; otherwise it throws with the first missing id's name. Because the root is a
 * custom view type, getRoot returns AnimatedTaskbarView rather than a plain layout.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.interaction.AnimatedTaskbarView;

public final class GestureTutorialTabletMockTaskbarBinding implements ViewBinding {
  /**
   * bind casts its root to AnimatedTaskbarView only after all eight children are found, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final AnimatedTaskbarView rootView;

  @NonNull
  public final ConstraintLayout iconContainer;

  /**
   * Typed as a plain View, so any view class carrying the id taskbar_background satisfies the
   * lookup.
   */
  @NonNull
  public final View taskbarBackground;

  @NonNull
  public final CardView taskbarIcon1;

  @NonNull
  public final CardView taskbarIcon2;

  @NonNull
  public final CardView taskbarIcon3;

  @NonNull
  public final CardView taskbarIcon4;

  @NonNull
  public final CardView taskbarIcon5;

  @NonNull
  public final CardView taskbarIcon6;

  private GestureTutorialTabletMockTaskbarBinding(@NonNull AnimatedTaskbarView rootView,
      @NonNull ConstraintLayout iconContainer, @NonNull View taskbarBackground,
      @NonNull CardView taskbarIcon1, @NonNull CardView taskbarIcon2,
      @NonNull CardView taskbarIcon3, @NonNull CardView taskbarIcon4,
      @NonNull CardView taskbarIcon5, @NonNull CardView taskbarIcon6) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.taskbarBackground = taskbarBackground;
    this.taskbarIcon1 = taskbarIcon1;
    this.taskbarIcon2 = taskbarIcon2;
    this.taskbarIcon3 = taskbarIcon3;
    this.taskbarIcon4 = taskbarIcon4;
    this.taskbarIcon5 = taskbarIcon5;
    this.taskbarIcon6 = taskbarIcon6;
  }

  /**
   * Covariant return type, so callers get the AnimatedTaskbarView without casting the root.
   */
  @Override
  @NonNull
  public AnimatedTaskbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureTutorialTabletMockTaskbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must attach getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialTabletMockTaskbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.gesture_tutorial_tablet_mock_taskbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialTabletMockTaskbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container and the icons are each looked up under rootView, so the icons are found
      // whether or not they sit inside icon_container. id keeps the current lookup for the error
      // path.
      id = R.id.icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.taskbar_background;
      View taskbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (taskbarBackground == null) {
        break missingId;
      }

      id = R.id.taskbar_icon_1;
      CardView taskbarIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (taskbarIcon1 == null) {
        break missingId;
      }

      id = R.id.taskbar_icon_2;
      CardView taskbarIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (taskbarIcon2 == null) {
        break missingId;
      }

      id = R.id.taskbar_icon_3;
      CardView taskbarIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (taskbarIcon3 == null) {
        break missingId;
      }

      id = R.id.taskbar_icon_4;
      CardView taskbarIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (taskbarIcon4 == null) {
        break missingId;
      }

      id = R.id.taskbar_icon_5;
      CardView taskbarIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (taskbarIcon5 == null) {
        break missingId;
      }

      id = R.id.taskbar_icon_6;
      CardView taskbarIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (taskbarIcon6 == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null.
      return new GestureTutorialTabletMockTaskbarBinding((AnimatedTaskbarView) rootView,
          iconContainer, taskbarBackground, taskbarIcon1, taskbarIcon2, taskbarIcon3, taskbarIcon4,
          taskbarIcon5, taskbarIcon6);
    }
    // Names the id that broke the block. For example, a name ending in id/taskbar_icon_4 appears
    // when the fourth icon is absent and the three before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
