/*
 * Inflates or wraps the taskbar layout and exposes its root drag layer plus seven child views as
 * public final fields. Both inflate overloads end in bind, which looks each required child up by
 * id in a fixed order and throws as soon as one is absent, so a returned binding never holds a
 * null view. The container field is not looked up by id: it is the root itself, so it and
 * getRoot() return the same object. Instances come only from bind, since the constructor is
 * private.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.taskbar.StashedHandleView;
import com.android.launcher3.taskbar.TaskbarDragLayer;
import com.android.launcher3.taskbar.TaskbarScrimView;
import com.android.launcher3.taskbar.TaskbarView;

public final class TaskbarBinding implements ViewBinding {
  @NonNull
  private final TaskbarDragLayer rootView;

  @NonNull
  public final FrameLayout endContextualButtons;

  @NonNull
  public final LinearLayout endNavButtons;

  @NonNull
  public final FrameLayout navbuttonsView;

  @NonNull
  public final FrameLayout startContextualButtons;

  @NonNull
  public final StashedHandleView stashedHandle;

  @NonNull
  public final TaskbarDragLayer taskbarContainer;

  @NonNull
  public final TaskbarScrimView taskbarScrim;

  @NonNull
  public final TaskbarView taskbarView;

  private TaskbarBinding(@NonNull TaskbarDragLayer rootView,
      @NonNull FrameLayout endContextualButtons, @NonNull LinearLayout endNavButtons,
      @NonNull FrameLayout navbuttonsView, @NonNull FrameLayout startContextualButtons,
      @NonNull StashedHandleView stashedHandle, @NonNull TaskbarDragLayer taskbarContainer,
      @NonNull TaskbarScrimView taskbarScrim, @NonNull TaskbarView taskbarView) {
    this.rootView = rootView;
    this.endContextualButtons = endContextualButtons;
    this.endNavButtons = endNavButtons;
    this.navbuttonsView = navbuttonsView;
    this.startContextualButtons = startContextualButtons;
    this.stashedHandle = stashedHandle;
    this.taskbarContainer = taskbarContainer;
    this.taskbarScrim = taskbarScrim;
    this.taskbarView = taskbarView;
  }

  @Override
  @NonNull
  public TaskbarDragLayer getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only supplies layout params; the view
    // is added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.taskbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.end_contextual_buttons;
      FrameLayout endContextualButtons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (endContextualButtons == null) {
        break missingId;
      }

      id = R.id.end_nav_buttons;
      LinearLayout endNavButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (endNavButtons == null) {
        break missingId;
      }

      id = R.id.navbuttons_view;
      FrameLayout navbuttonsView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navbuttonsView == null) {
        break missingId;
      }

      id = R.id.start_contextual_buttons;
      FrameLayout startContextualButtons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (startContextualButtons == null) {
        break missingId;
      }

      id = R.id.stashed_handle;
      StashedHandleView stashedHandle = (StashedHandleView) ViewBindings.findChildViewById(rootView, id);
      if (stashedHandle == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills the container slot, so this step
      // can never break out.
      TaskbarDragLayer taskbarContainer = (TaskbarDragLayer) rootView;

      id = R.id.taskbar_scrim;
      TaskbarScrimView taskbarScrim = (TaskbarScrimView) ViewBindings.findChildViewById(rootView, id);
      if (taskbarScrim == null) {
        break missingId;
      }

      id = R.id.taskbar_view;
      TaskbarView taskbarView = (TaskbarView) ViewBindings.findChildViewById(rootView, id);
      if (taskbarView == null) {
        break missingId;
      }

      return new TaskbarBinding((TaskbarDragLayer) rootView, endContextualButtons, endNavButtons,
          navbuttonsView, startContextualButtons, stashedHandle, taskbarContainer, taskbarScrim,
          taskbarView);
    }
    // Reached only through a break, with id still holding the last id tried; for example, if
    // stashed_handle is absent the message names it, and taskbar_scrim and taskbar_view are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
