/*
 * Wraps the dialog layout's view tree and gives typed access to its title, subtitle and two
 * buttons. Callers either call inflate, which builds the tree from the layout resource and passes
 * it to bind, or pass an existing tree straight to bind. bind resolves each child by id and builds
 * the holder only when all four are found, so every field of an instance is non-null.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class GestureTutorialDialogBinding implements ViewBinding {
  /**
   * Top of the tree, typed as ConstraintLayout because bind casts its argument to that class;
   * getRoot hands it out for adding to a window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button gestureTutorialDialogCancelButton;

  @NonNull
  public final Button gestureTutorialDialogConfirmButton;

  @NonNull
  public final TextView gestureTutorialDialogSubtitle;

  @NonNull
  public final TextView gestureTutorialDialogTitle;

  private GestureTutorialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button gestureTutorialDialogCancelButton,
      @NonNull Button gestureTutorialDialogConfirmButton,
      @NonNull TextView gestureTutorialDialogSubtitle, @NonNull TextView gestureTutorialDialogTitle) {
    this.rootView = rootView;
    this.gestureTutorialDialogCancelButton = gestureTutorialDialogCancelButton;
    this.gestureTutorialDialogConfirmButton = gestureTutorialDialogConfirmButton;
    this.gestureTutorialDialogSubtitle = gestureTutorialDialogSubtitle;
    this.gestureTutorialDialogTitle = gestureTutorialDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static GestureTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the inflater can build layout params for
    // that container; attaching is done by hand just below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gesture_tutorial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a null result breaks out with id naming that
    // view. Lookups run in a fixed order and stop at the first gap: a missing subtitle is reported
    // even if the title is missing too.
    missingId: {
      id = R.id.gesture_tutorial_dialog_cancel_button;
      Button gestureTutorialDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_dialog_confirm_button;
      Button gestureTutorialDialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialDialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_dialog_subtitle;
      TextView gestureTutorialDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_dialog_title;
      TextView gestureTutorialDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialDialogTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; throws ClassCastException if the view given
      // to bind is not a ConstraintLayout.
      return new GestureTutorialDialogBinding((ConstraintLayout) rootView,
          gestureTutorialDialogCancelButton, gestureTutorialDialogConfirmButton,
          gestureTutorialDialogSubtitle, gestureTutorialDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
