/*
 * Wraps an inflated mock conversation list layout. It exposes the root ConstraintLayout and, as
 * final fields, seven icon cards, fourteen line cards, a button card and a top bar. Callers get an
 * instance from inflate, which builds the view tree from the layout resource and hands it to bind,
 * or they call bind directly on a tree that already exists. bind resolves every child id in a
 * fixed order and only then calls the private constructor, so a returned object never holds a null
 * view. A failed lookup stops the search and throws an exception naming the first missing id's
 * resource.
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

public final class GestureTutorialTabletMockConversationListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its root to ConstraintLayout only after every child has been
   * found, so a root of any other type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven icon cards come from the ids conversation_icon_1 through conversation_icon_7, and
   * each must be a CardView somewhere under the root.
   */
  @NonNull
  public final CardView conversationIcon1;

  @NonNull
  public final CardView conversationIcon2;

  @NonNull
  public final CardView conversationIcon3;

  @NonNull
  public final CardView conversationIcon4;

  @NonNull
  public final CardView conversationIcon5;

  @NonNull
  public final CardView conversationIcon6;

  @NonNull
  public final CardView conversationIcon7;

  @NonNull
  public final CardView conversationLine1;

  @NonNull
  public final CardView conversationLine10;

  @NonNull
  public final CardView conversationLine11;

  @NonNull
  public final CardView conversationLine12;

  @NonNull
  public final CardView conversationLine13;

  @NonNull
  public final CardView conversationLine14;

  @NonNull
  public final CardView conversationLine2;

  @NonNull
  public final CardView conversationLine3;

  @NonNull
  public final CardView conversationLine4;

  @NonNull
  public final CardView conversationLine5;

  @NonNull
  public final CardView conversationLine6;

  @NonNull
  public final CardView conversationLine7;

  @NonNull
  public final CardView conversationLine8;

  @NonNull
  public final CardView conversationLine9;

  @NonNull
  public final CardView mockButton;

  /**
   * A nested ConstraintLayout found by top_bar; it is a different view from the root, even though
   * both share the same type.
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GestureTutorialTabletMockConversationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView conversationIcon1, @NonNull CardView conversationIcon2,
      @NonNull CardView conversationIcon3, @NonNull CardView conversationIcon4,
      @NonNull CardView conversationIcon5, @NonNull CardView conversationIcon6,
      @NonNull CardView conversationIcon7, @NonNull CardView conversationLine1,
      @NonNull CardView conversationLine10, @NonNull CardView conversationLine11,
      @NonNull CardView conversationLine12, @NonNull CardView conversationLine13,
      @NonNull CardView conversationLine14, @NonNull CardView conversationLine2,
      @NonNull CardView conversationLine3, @NonNull CardView conversationLine4,
      @NonNull CardView conversationLine5, @NonNull CardView conversationLine6,
      @NonNull CardView conversationLine7, @NonNull CardView conversationLine8,
      @NonNull CardView conversationLine9, @NonNull CardView mockButton,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.conversationIcon1 = conversationIcon1;
    this.conversationIcon2 = conversationIcon2;
    this.conversationIcon3 = conversationIcon3;
    this.conversationIcon4 = conversationIcon4;
    this.conversationIcon5 = conversationIcon5;
    this.conversationIcon6 = conversationIcon6;
    this.conversationIcon7 = conversationIcon7;
    this.conversationLine1 = conversationLine1;
    this.conversationLine10 = conversationLine10;
    this.conversationLine11 = conversationLine11;
    this.conversationLine12 = conversationLine12;
    this.conversationLine13 = conversationLine13;
    this.conversationLine14 = conversationLine14;
    this.conversationLine2 = conversationLine2;
    this.conversationLine3 = conversationLine3;
    this.conversationLine4 = conversationLine4;
    this.conversationLine5 = conversationLine5;
    this.conversationLine6 = conversationLine6;
    this.conversationLine7 = conversationLine7;
    this.conversationLine8 = conversationLine8;
    this.conversationLine9 = conversationLine9;
    this.mockButton = mockButton;
    this.topBar = topBar;
  }

  /**
   * Returns the root instance handed to bind; calling this repeatedly never inflates again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static GestureTutorialTabletMockConversationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialTabletMockConversationListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the tree is
    // complete before any addView. bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.gesture_tutorial_tablet_mock_conversation_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the expected ids, not only on one produced by inflate.
   */
  @NonNull
  public static GestureTutorialTabletMockConversationListBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was being looked up, so the error path can name
    // the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Lookups run in order and stop at the first null, so later ids are never checked.
    missingId: {
      id = R.id.conversation_icon_1;
      CardView conversationIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon1 == null) {
        break missingId;
      }

      id = R.id.conversation_icon_2;
      CardView conversationIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon2 == null) {
        break missingId;
      }

      id = R.id.conversation_icon_3;
      CardView conversationIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon3 == null) {
        break missingId;
      }

      id = R.id.conversation_icon_4;
      CardView conversationIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon4 == null) {
        break missingId;
      }

      id = R.id.conversation_icon_5;
      CardView conversationIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon5 == null) {
        break missingId;
      }

      id = R.id.conversation_icon_6;
      CardView conversationIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon6 == null) {
        break missingId;
      }

      id = R.id.conversation_icon_7;
      CardView conversationIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon7 == null) {
        break missingId;
      }

      id = R.id.conversation_line_1;
      CardView conversationLine1 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine1 == null) {
        break missingId;
      }

      id = R.id.conversation_line_10;
      CardView conversationLine10 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine10 == null) {
        break missingId;
      }

      id = R.id.conversation_line_11;
      CardView conversationLine11 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine11 == null) {
        break missingId;
      }

      id = R.id.conversation_line_12;
      CardView conversationLine12 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine12 == null) {
        break missingId;
      }

      id = R.id.conversation_line_13;
      CardView conversationLine13 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine13 == null) {
        break missingId;
      }

      id = R.id.conversation_line_14;
      CardView conversationLine14 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine14 == null) {
        break missingId;
      }

      id = R.id.conversation_line_2;
      CardView conversationLine2 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine2 == null) {
        break missingId;
      }

      id = R.id.conversation_line_3;
      CardView conversationLine3 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine3 == null) {
        break missingId;
      }

      id = R.id.conversation_line_4;
      CardView conversationLine4 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine4 == null) {
        break missingId;
      }

      id = R.id.conversation_line_5;
      CardView conversationLine5 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine5 == null) {
        break missingId;
      }

      id = R.id.conversation_line_6;
      CardView conversationLine6 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine6 == null) {
        break missingId;
      }

      id = R.id.conversation_line_7;
      CardView conversationLine7 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine7 == null) {
        break missingId;
      }

      id = R.id.conversation_line_8;
      CardView conversationLine8 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine8 == null) {
        break missingId;
      }

      id = R.id.conversation_line_9;
      CardView conversationLine9 = ViewBindings.findChildViewById(rootView, id);
      if (conversationLine9 == null) {
        break missingId;
      }

      id = R.id.mock_button;
      CardView mockButton = ViewBindings.findChildViewById(rootView, id);
      if (mockButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the root cast is the last step.
      return new GestureTutorialTabletMockConversationListBinding((ConstraintLayout) rootView,
          conversationIcon1, conversationIcon2, conversationIcon3, conversationIcon4,
          conversationIcon5, conversationIcon6, conversationIcon7, conversationLine1,
          conversationLine10, conversationLine11, conversationLine12, conversationLine13,
          conversationLine14, conversationLine2, conversationLine3, conversationLine4,
          conversationLine5, conversationLine6, conversationLine7, conversationLine8,
          conversationLine9, mockButton, topBar);
    }
    // Turns the numeric id back into its full resource name for the message. For example, a
    // missing mock_button yields a name ending in id/mock_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
