/*
 * Inflates or wraps the taskbar education layout and exposes its root view plus eight children: a
 * paged content view, its page indicator dots, start and end buttons, a constraint layout and
 * three page layouts. Both inflate overloads end in bind, which searches for each child by id in a
 * fixed order and stops at the first absent one with an exception naming it. A returned binding
 * therefore always holds all eight children, and the root is cast to its own view type only after
 * every lookup has succeeded.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.android.launcher3.taskbar.TaskbarEduPagedView;
import com.android.launcher3.taskbar.TaskbarEduView;

public final class TaskbarEduBinding implements ViewBinding {
  @NonNull
  private final TaskbarEduView rootView;

  @NonNull
  public final TaskbarEduPagedView content;

  @NonNull
  public final PageIndicatorDots contentPageIndicator;

  @NonNull
  public final Button eduEndButton;

  @NonNull
  public final Button eduStartButton;

  @NonNull
  public final ConstraintLayout eduView;

  @NonNull
  public final LinearLayout pageSplitscreen;

  @NonNull
  public final LinearLayout pageStashing;

  @NonNull
  public final LinearLayout pageSwitchApps;

  private TaskbarEduBinding(@NonNull TaskbarEduView rootView,
      @NonNull TaskbarEduPagedView content, @NonNull PageIndicatorDots contentPageIndicator,
      @NonNull Button eduEndButton, @NonNull Button eduStartButton,
      @NonNull ConstraintLayout eduView, @NonNull LinearLayout pageSplitscreen,
      @NonNull LinearLayout pageStashing, @NonNull LinearLayout pageSwitchApps) {
    this.rootView = rootView;
    this.content = content;
    this.contentPageIndicator = contentPageIndicator;
    this.eduEndButton = eduEndButton;
    this.eduStartButton = eduStartButton;
    this.eduView = eduView;
    this.pageSplitscreen = pageSplitscreen;
    this.pageStashing = pageStashing;
    this.pageSwitchApps = pageSwitchApps;
  }

  @Override
  @NonNull
  public TaskbarEduView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskbarEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskbarEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never lets the inflater attach; attaching is done
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.taskbar_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskbarEduBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // Each lookup searches beneath rootView and casts the result, so a view with the right id
      // but a different class throws ClassCastException instead of breaking out.
      TaskbarEduPagedView content = (TaskbarEduPagedView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_page_indicator;
      PageIndicatorDots contentPageIndicator = (PageIndicatorDots) ViewBindings.findChildViewById(rootView, id);
      if (contentPageIndicator == null) {
        break missingId;
      }

      id = R.id.edu_end_button;
      Button eduEndButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (eduEndButton == null) {
        break missingId;
      }

      id = R.id.edu_start_button;
      Button eduStartButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (eduStartButton == null) {
        break missingId;
      }

      id = R.id.edu_view;
      ConstraintLayout eduView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (eduView == null) {
        break missingId;
      }

      id = R.id.page_splitscreen;
      LinearLayout pageSplitscreen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageSplitscreen == null) {
        break missingId;
      }

      id = R.id.page_stashing;
      LinearLayout pageStashing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageStashing == null) {
        break missingId;
      }

      id = R.id.page_switch_apps;
      LinearLayout pageSwitchApps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageSwitchApps == null) {
        break missingId;
      }

      // All eight locals are non-null at this point, since any null jumps past this return to the
      // throw below.
      return new TaskbarEduBinding((TaskbarEduView) rootView, content, contentPageIndicator,
          eduEndButton, eduStartButton, eduView, pageSplitscreen, pageStashing, pageSwitchApps);
    }
    // id names the first failed lookup; if edu_view is absent, for instance, the three page
    // layouts after it are never searched and the message names edu_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
