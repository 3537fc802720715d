/*
 * Maps the gesture_tutorial_tablet_mock_conversation layout onto typed fields: four message cards,
 * a message bar card, two reply icon cards, a top bar and its button card. Both inflate overloads
 * create the layout and forward the root to bind, which resolves all nine children by ID and only
 * then constructs the binding. If an ID is absent, bind throws with that ID's resource name, so a
 * returned binding never holds a null field.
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

public final class GestureTutorialTabletMockConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView message1;

  @NonNull
  public final CardView message2;

  @NonNull
  public final CardView message3;

  @NonNull
  public final CardView message4;

  @NonNull
  public final CardView messageBar;

  @NonNull
  public final CardView replyIcon1;

  @NonNull
  public final CardView replyIcon2;

  /**
   * The only child bound as ConstraintLayout, so the layout's top_bar element must be one or bind
   * fails at that assignment with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final CardView topBarButton;

  private GestureTutorialTabletMockConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView message1, @NonNull CardView message2, @NonNull CardView message3,
      @NonNull CardView message4, @NonNull CardView messageBar, @NonNull CardView replyIcon1,
      @NonNull CardView replyIcon2, @NonNull ConstraintLayout topBar,
      @NonNull CardView topBarButton) {
    this.rootView = rootView;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.message4 = message4;
    this.messageBar = messageBar;
    this.replyIcon1 = replyIcon1;
    this.replyIcon2 = replyIcon2;
    this.topBar = topBar;
    this.topBarButton = topBarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureTutorialTabletMockConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialTabletMockConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root rather than parent, while
    // a non-null parent still supplies its LayoutParams; adding to parent happens below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.gesture_tutorial_tablet_mock_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialTabletMockConversationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from message_1 to top_bar_button, and the first failure leaves the block with id
    // still set to that ID; for example, if reply_icon_1 is absent, reply_icon_2 and later IDs are
    // never checked.
    missingId: {
      id = R.id.message_1;
      CardView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      CardView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message_3;
      CardView message3 = ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.message_4;
      CardView message4 = ViewBindings.findChildViewById(rootView, id);
      if (message4 == null) {
        break missingId;
      }

      id = R.id.message_bar;
      CardView messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }

      id = R.id.reply_icon_1;
      CardView replyIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon1 == null) {
        break missingId;
      }

      id = R.id.reply_icon_2;
      CardView replyIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon2 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_button;
      CardView topBarButton = ViewBindings.findChildViewById(rootView, id);
      if (topBarButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, and the cast needs rootView itself
      // to be a ConstraintLayout.
      return new GestureTutorialTabletMockConversationBinding((ConstraintLayout) rootView,
          message1, message2, message3, message4, messageBar, replyIcon1, replyIcon2, topBar,
          topBarButton);
    }
    // getResourceName gives the package:type/entry form of the missing ID, so the message names
    // the view, such as one ending in id/message_bar, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
