/*
 * Binds the gesture tutorial screen's view tree, whose top view is a RootSandboxLayout, to
 * eighteen typed fields covering its fake launcher, task, hotseat and icon views, its gesture
 * hints and its feedback panel. inflate builds the tree from the layout resource and hands it to
 * bind. bind finds each child by id in a fixed order and, at the first one absent, throws an
 * exception that names its id. The fake taskbar child is not stored as a raw view. Its view is
 * handed to the mock taskbar binding's own bind, and this holder keeps the nested binding that
 * results.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.ClipIconView;
import com.android.quickstep.interaction.AnimatedTaskView;
import com.android.quickstep.interaction.RootSandboxLayout;
import com.android.quickstep.interaction.TutorialStepIndicator;

public final class GestureTutorialFragmentBinding implements ViewBinding {
  /**
   * The one view bind does not search for: the tree's top view, cast to RootSandboxLayout, which
   * is why getRoot returns that class instead of a plain View.
   */
  @NonNull
  private final RootSandboxLayout rootView;

  @NonNull
  public final CardView bottomTaskView;

  /**
   * Kept as plain View, as is gestureTutorialRippleView, so callers get only View methods unless
   * they cast.
   */
  @NonNull
  public final View fullTaskView;

  @NonNull
  public final ImageView gestureTutorialEdgeGestureVideo;

  @NonNull
  public final FrameLayout gestureTutorialFakeHotseatView;

  @NonNull
  public final ClipIconView gestureTutorialFakeIconView;

  @NonNull
  public final RelativeLayout gestureTutorialFakeLauncherView;

  @NonNull
  public final AnimatedTaskView gestureTutorialFakePreviousTaskView;

  @NonNull
  public final FrameLayout gestureTutorialFakeTaskView;

  /**
   * A nested binding, not a view. bind builds it from the view with id
   * gesture_tutorial_fake_taskbar_view, and the taskbar's inner views are reached through its
   * fields.
   */
  @NonNull
  public final GestureTutorialTabletMockTaskbarBinding gestureTutorialFakeTaskbarView;

  @NonNull
  public final ImageView gestureTutorialFingerDot;

  @NonNull
  public final Button gestureTutorialFragmentActionButton;

  @NonNull
  public final Button gestureTutorialFragmentCloseButton;

  @NonNull
  public final TextView gestureTutorialFragmentFeedbackSubtitle;

  @NonNull
  public final TextView gestureTutorialFragmentFeedbackTitle;

  @NonNull
  public final TutorialStepIndicator gestureTutorialFragmentFeedbackTutorialStep;

  @NonNull
  public final ConstraintLayout gestureTutorialFragmentFeedbackView;

  @NonNull
  public final View gestureTutorialRippleView;

  @NonNull
  public final CardView topTaskView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded. That keeps all eighteen fields non-null.
   */
  private GestureTutorialFragmentBinding(@NonNull RootSandboxLayout rootView,
      @NonNull CardView bottomTaskView, @NonNull View fullTaskView,
      @NonNull ImageView gestureTutorialEdgeGestureVideo,
      @NonNull FrameLayout gestureTutorialFakeHotseatView,
      @NonNull ClipIconView gestureTutorialFakeIconView,
      @NonNull RelativeLayout gestureTutorialFakeLauncherView,
      @NonNull AnimatedTaskView gestureTutorialFakePreviousTaskView,
      @NonNull FrameLayout gestureTutorialFakeTaskView,
      @NonNull GestureTutorialTabletMockTaskbarBinding gestureTutorialFakeTaskbarView,
      @NonNull ImageView gestureTutorialFingerDot, @NonNull Button gestureTutorialFragmentActionButton,
      @NonNull Button gestureTutorialFragmentCloseButton,
      @NonNull TextView gestureTutorialFragmentFeedbackSubtitle,
      @NonNull TextView gestureTutorialFragmentFeedbackTitle,
      @NonNull TutorialStepIndicator gestureTutorialFragmentFeedbackTutorialStep,
      @NonNull ConstraintLayout gestureTutorialFragmentFeedbackView,
      @NonNull View gestureTutorialRippleView, @NonNull CardView topTaskView) {
    this.rootView = rootView;
    this.bottomTaskView = bottomTaskView;
    this.fullTaskView = fullTaskView;
    this.gestureTutorialEdgeGestureVideo = gestureTutorialEdgeGestureVideo;
    this.gestureTutorialFakeHotseatView = gestureTutorialFakeHotseatView;
    this.gestureTutorialFakeIconView = gestureTutorialFakeIconView;
    this.gestureTutorialFakeLauncherView = gestureTutorialFakeLauncherView;
    this.gestureTutorialFakePreviousTaskView = gestureTutorialFakePreviousTaskView;
    this.gestureTutorialFakeTaskView = gestureTutorialFakeTaskView;
    this.gestureTutorialFakeTaskbarView = gestureTutorialFakeTaskbarView;
    this.gestureTutorialFingerDot = gestureTutorialFingerDot;
    this.gestureTutorialFragmentActionButton = gestureTutorialFragmentActionButton;
    this.gestureTutorialFragmentCloseButton = gestureTutorialFragmentCloseButton;
    this.gestureTutorialFragmentFeedbackSubtitle = gestureTutorialFragmentFeedbackSubtitle;
    this.gestureTutorialFragmentFeedbackTitle = gestureTutorialFragmentFeedbackTitle;
    this.gestureTutorialFragmentFeedbackTutorialStep = gestureTutorialFragmentFeedbackTutorialStep;
    this.gestureTutorialFragmentFeedbackView = gestureTutorialFragmentFeedbackView;
    this.gestureTutorialRippleView = gestureTutorialRippleView;
    this.topTaskView = topTaskView;
  }

  @Override
  @NonNull
  public RootSandboxLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static GestureTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only so the inflater can give the root layout params for
    // that container. The manual add below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.gesture_tutorial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result breaks to the throw with id naming
    // the missing view. Because the order is fixed, only the first gap is reported: if
    // gesture_tutorial_finger_dot is absent, the message names it even when later ids are missing
    // too.
    missingId: {
      id = R.id.bottom_task_view;
      // The declared type of each local picks what findChildViewById returns. If the view at that
      // id is of another class, the assignment throws ClassCastException instead of breaking to
      // the message below.
      CardView bottomTaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTaskView == null) {
        break missingId;
      }

      id = R.id.full_task_view;
      View fullTaskView = ViewBindings.findChildViewById(rootView, id);
      if (fullTaskView == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_edge_gesture_video;
      ImageView gestureTutorialEdgeGestureVideo = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialEdgeGestureVideo == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fake_hotseat_view;
      FrameLayout gestureTutorialFakeHotseatView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFakeHotseatView == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fake_icon_view;
      ClipIconView gestureTutorialFakeIconView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFakeIconView == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fake_launcher_view;
      RelativeLayout gestureTutorialFakeLauncherView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFakeLauncherView == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fake_previous_task_view;
      AnimatedTaskView gestureTutorialFakePreviousTaskView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFakePreviousTaskView == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fake_task_view;
      FrameLayout gestureTutorialFakeTaskView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFakeTaskView == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fake_taskbar_view;
      // Found as a plain View because its own child views are resolved by the nested binding on
      // the next line, not here.
      View gestureTutorialFakeTaskbarView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFakeTaskbarView == null) {
        break missingId;
      }
      // The nested bind runs inside the labeled block, before the finger dot and the later ids. If
      // it throws, that exception leaves this method at once, no later lookups run, and the
      // missing-view message below is not built. Its root is the taskbar view, not this layout's
      // root.
      GestureTutorialTabletMockTaskbarBinding binding_gestureTutorialFakeTaskbarView = GestureTutorialTabletMockTaskbarBinding.bind(gestureTutorialFakeTaskbarView);

      id = R.id.gesture_tutorial_finger_dot;
      ImageView gestureTutorialFingerDot = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFingerDot == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fragment_action_button;
      Button gestureTutorialFragmentActionButton = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFragmentActionButton == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fragment_close_button;
      Button gestureTutorialFragmentCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFragmentCloseButton == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fragment_feedback_subtitle;
      TextView gestureTutorialFragmentFeedbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFragmentFeedbackSubtitle == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fragment_feedback_title;
      TextView gestureTutorialFragmentFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFragmentFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fragment_feedback_tutorial_step;
      TutorialStepIndicator gestureTutorialFragmentFeedbackTutorialStep = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFragmentFeedbackTutorialStep == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_fragment_feedback_view;
      ConstraintLayout gestureTutorialFragmentFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialFragmentFeedbackView == null) {
        break missingId;
      }

      id = R.id.gesture_tutorial_ripple_view;
      View gestureTutorialRippleView = ViewBindings.findChildViewById(rootView, id);
      if (gestureTutorialRippleView == null) {
        break missingId;
      }

      id = R.id.top_task_view;
      CardView topTaskView = ViewBindings.findChildViewById(rootView, id);
      if (topTaskView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, with the nested taskbar binding in place of the raw taskbar view, and the cast
      // requires the top view to be a RootSandboxLayout.
      return new GestureTutorialFragmentBinding((RootSandboxLayout) rootView, bottomTaskView,
          fullTaskView, gestureTutorialEdgeGestureVideo, gestureTutorialFakeHotseatView,
          gestureTutorialFakeIconView, gestureTutorialFakeLauncherView,
          gestureTutorialFakePreviousTaskView, gestureTutorialFakeTaskView,
          binding_gestureTutorialFakeTaskbarView, gestureTutorialFingerDot,
          gestureTutorialFragmentActionButton, gestureTutorialFragmentCloseButton,
          gestureTutorialFragmentFeedbackSubtitle, gestureTutorialFragmentFeedbackTitle,
          gestureTutorialFragmentFeedbackTutorialStep, gestureTutorialFragmentFeedbackView,
          gestureTutorialRippleView, topTaskView);
    }
    // Converts the numeric id that was not found into its package:type/entry resource name for the
    // message. getResourceName throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
