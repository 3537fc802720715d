/*
 * Holds typed references to the views of the tablet gesture-tutorial mock webpage layout, so
 * callers can reach them without repeated lookups. Callers get an instance in one of two ways:
 * either inflate overload inflates the layout and hands its root to bind, or they call bind
 * directly on an already inflated view. The private constructor is reached only from bind. bind
 * resolves thirteen child views by id and throws a NullPointerException that names the first
 * absent id. Once built, every field is final and points into the one view tree returned by
 * getRoot().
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

/**
 * bind returns an instance only after every lookup has succeeded, so each public field is non-null
 * from construction on.
 */
public final class GestureTutorialTabletMockWebpageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it as a ConstraintLayout rather than
   * the plain View of ViewBinding.getRoot().
   */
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

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final CardView topBarButton;

  @NonNull
  public final ConstraintLayout urlBar;

  /**
   * The constructor only assigns fields; all checking of the views happens in bind before it is
   * called.
   */
  private GestureTutorialTabletMockWebpageBinding(@NonNull ConstraintLayout rootView,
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
  public static GestureTutorialTabletMockWebpageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the layout_* attributes of the layout's
    // root element are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialTabletMockWebpageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type.
    // Attachment is false here and is done by hand below, so the value returned is the inflated
    // layout itself and not the parent.
    View root = inflater.inflate(R.layout.gesture_tutorial_tablet_mock_webpage, parent, false);
    // If attachToParent is true, parent must be non-null. The single-argument overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialTabletMockWebpageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labeled block on null, so reaching the return inside it means
    // every view was found. Lookups run in the listed order: if both mock_line_3 and url_bar are
    // absent, the error names mock_line_3.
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new GestureTutorialTabletMockWebpageBinding((ConstraintLayout) rootView, mockBlock,
          mockButton, mockLine1, mockLine2, mockLine3, mockLine4, mockLine5, mockLine6, mockLine7,
          mockLine8, topBar, topBarButton, urlBar);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
