/*
 * Binds the mock conversation layout, whose top view is a ConstraintLayout, to typed references
 * for its message cards, message bar, reply icons, top bar and top bar button. inflate builds the
 * tree from the layout resource and passes it to bind, and bind also takes a tree inflated
 * elsewhere. bind looks up all nine children by id and constructs the holder only when each is
 * present. Otherwise it throws with the name of the first id that was missing.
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

public final class GestureTutorialMockConversationBinding implements ViewBinding {
  /**
   * The tree's top view. It is not looked up by id; bind casts the view it is given to
   * ConstraintLayout.
   */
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
   * The only child typed as a layout rather than a CardView. topBarButton is searched for from the
   * root, not from this bar, so the binding does not require the button to sit inside it.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final CardView topBarButton;

  private GestureTutorialMockConversationBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static GestureTutorialMockConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialMockConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that container.
    // The add below happens only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.gesture_tutorial_mock_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialMockConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a null result breaks out with id naming the missing view.
    // For example, if message_1 to message_4 are found but message_bar is not, the exception names
    // message_bar, and the reply icons, top bar and button are not looked up.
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

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new GestureTutorialMockConversationBinding((ConstraintLayout) rootView, message1,
          message2, message3, message4, messageBar, replyIcon1, replyIcon2, topBar, topBarButton);
    }
    // getResourceName gives the id's package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
