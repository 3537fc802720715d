/*
 * Wraps an inflated mock hotseat layout, holding its root ConstraintLayout, six icon cards and a
 * search bar card. inflate builds the tree from the layout resource and passes it to bind. bind
 * finds each child by id in turn and constructs the binding only when all seven are present;
 * otherwise it throws an exception naming the first missing id.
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

public final class GestureTutorialTabletMockHotseatBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout after the child lookups, so a
   * root of another type raises a ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView hotseatIcon1;

  @NonNull
  public final CardView hotseatIcon2;

  @NonNull
  public final CardView hotseatIcon3;

  @NonNull
  public final CardView hotseatIcon4;

  @NonNull
  public final CardView hotseatIcon5;

  @NonNull
  public final CardView hotseatIcon6;

  @NonNull
  public final CardView hotseatSearchBar;

  private GestureTutorialTabletMockHotseatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView hotseatIcon1, @NonNull CardView hotseatIcon2,
      @NonNull CardView hotseatIcon3, @NonNull CardView hotseatIcon4,
      @NonNull CardView hotseatIcon5, @NonNull CardView hotseatIcon6,
      @NonNull CardView hotseatSearchBar) {
    this.rootView = rootView;
    this.hotseatIcon1 = hotseatIcon1;
    this.hotseatIcon2 = hotseatIcon2;
    this.hotseatIcon3 = hotseatIcon3;
    this.hotseatIcon4 = hotseatIcon4;
    this.hotseatIcon5 = hotseatIcon5;
    this.hotseatIcon6 = hotseatIcon6;
    this.hotseatSearchBar = hotseatSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static GestureTutorialTabletMockHotseatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialTabletMockHotseatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.gesture_tutorial_tablet_mock_hotseat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialTabletMockHotseatBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A null result breaks out of the block with that id still
    // set, skipping every remaining lookup.
    missingId: {
      id = R.id.hotseat_icon_1;
      CardView hotseatIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (hotseatIcon1 == null) {
        break missingId;
      }

      id = R.id.hotseat_icon_2;
      CardView hotseatIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (hotseatIcon2 == null) {
        break missingId;
      }

      id = R.id.hotseat_icon_3;
      CardView hotseatIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (hotseatIcon3 == null) {
        break missingId;
      }

      id = R.id.hotseat_icon_4;
      CardView hotseatIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (hotseatIcon4 == null) {
        break missingId;
      }

      id = R.id.hotseat_icon_5;
      CardView hotseatIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (hotseatIcon5 == null) {
        break missingId;
      }

      id = R.id.hotseat_icon_6;
      CardView hotseatIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (hotseatIcon6 == null) {
        break missingId;
      }

      // The search bar is looked up last, so it is reported as missing only if all six icons were
      // found.
      id = R.id.hotseat_search_bar;
      CardView hotseatSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (hotseatSearchBar == null) {
        break missingId;
      }

      return new GestureTutorialTabletMockHotseatBinding((ConstraintLayout) rootView, hotseatIcon1,
          hotseatIcon2, hotseatIcon3, hotseatIcon4, hotseatIcon5, hotseatIcon6, hotseatSearchBar);
    }
    // Resolves the failing id to its full name for the exception message. For example, the name
    // ends in id/hotseat_icon_3 when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
