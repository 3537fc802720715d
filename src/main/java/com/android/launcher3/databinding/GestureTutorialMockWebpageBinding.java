/*
 * Exposes the views of the gesture_tutorial_mock_webpage layout as typed fields: a block card, a
 * button card, eight line cards, a top bar with its button card, and a URL bar. Both inflate
 * overloads create the layout and pass the root to bind, which looks up all thirteen children by
 * ID before calling the private constructor. A missing ID stops bind with an exception naming it,
 * so a returned binding has every field set. getRoot returns the root that was bound, typed as
 * ConstraintLayout.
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

public final class GestureTutorialMockWebpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mockBlock;

  @NonNull
  public final CardView mockButton;

  @NonNull
  public final CardView mockLine1;

  @NonNull
  public final CardView mockLine2;

  @NonNull
  public final CardView mockLine3;

  @NonNull
  public final CardView mockLine4;

  @NonNull
  public final CardView mockLine5;

  @NonNull
  public final CardView mockLine6;

  @NonNull
  public final CardView mockLine7;

  @NonNull
  public final CardView mockLine8;

  /**
   * topBar and urlBar are the two children bound as ConstraintLayout, so the layout's elements
   * with those IDs must be of that type or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final CardView topBarButton;

  @NonNull
  public final ConstraintLayout urlBar;

  private GestureTutorialMockWebpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mockBlock, @NonNull CardView mockButton, @NonNull CardView mockLine1,
      @NonNull CardView mockLine2, @NonNull CardView mockLine3, @NonNull CardView mockLine4,
      @NonNull CardView mockLine5, @NonNull CardView mockLine6, @NonNull CardView mockLine7,
      @NonNull CardView mockLine8, @NonNull ConstraintLayout topBar,
      @NonNull CardView topBarButton, @NonNull ConstraintLayout urlBar) {
    this.rootView = rootView;
    this.mockBlock = mockBlock;
    this.mockButton = mockButton;
    this.mockLine1 = mockLine1;
    this.mockLine2 = mockLine2;
    this.mockLine3 = mockLine3;
    this.mockLine4 = mockLine4;
    this.mockLine5 = mockLine5;
    this.mockLine6 = mockLine6;
    this.mockLine7 = mockLine7;
    this.mockLine8 = mockLine8;
    this.topBar = topBar;
    this.topBarButton = topBarButton;
    this.urlBar = urlBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureTutorialMockWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialMockWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned instead of parent; when
    // attachToParent is true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.gesture_tutorial_mock_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialMockWebpageBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every failed check breaks to the code after this block, and because id is reassigned just
    // before each lookup, it names the first absent view in this order.
    missingId: {
      id = R.id.mock_block;
      CardView mockBlock = ViewBindings.findChildViewById(rootView, id);
      if (mockBlock == null) {
        break missingId;
      }

      id = R.id.mock_button;
      CardView mockButton = ViewBindings.findChildViewById(rootView, id);
      if (mockButton == null) {
        break missingId;
      }

      id = R.id.mock_line_1;
      CardView mockLine1 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine1 == null) {
        break missingId;
      }

      id = R.id.mock_line_2;
      CardView mockLine2 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine2 == null) {
        break missingId;
      }

      id = R.id.mock_line_3;
      CardView mockLine3 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine3 == null) {
        break missingId;
      }

      id = R.id.mock_line_4;
      CardView mockLine4 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine4 == null) {
        break missingId;
      }

      id = R.id.mock_line_5;
      CardView mockLine5 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine5 == null) {
        break missingId;
      }

      id = R.id.mock_line_6;
      CardView mockLine6 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine6 == null) {
        break missingId;
      }

      id = R.id.mock_line_7;
      CardView mockLine7 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine7 == null) {
        break missingId;
      }

      id = R.id.mock_line_8;
      CardView mockLine8 = ViewBindings.findChildViewById(rootView, id);
      if (mockLine8 == null) {
        break missingId;
      }

      // The same R.id.top_bar is bound by the conversation bindings too, but the lookup only
      // searches beneath this rootView, so each layout resolves its own top bar.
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

      id = R.id.url_bar;
      ConstraintLayout urlBar = ViewBindings.findChildViewById(rootView, id);
      if (urlBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, and rootView itself must be a
      // ConstraintLayout for this cast to pass.
      return new GestureTutorialMockWebpageBinding((ConstraintLayout) rootView, mockBlock,
          mockButton, mockLine1, mockLine2, mockLine3, mockLine4, mockLine5, mockLine6, mockLine7,
          mockLine8, topBar, topBarButton, urlBar);
    }
    // The integer ID is turned into its package:type/entry resource name, so a missing url_bar
    // appears as a name ending in id/url_bar in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
