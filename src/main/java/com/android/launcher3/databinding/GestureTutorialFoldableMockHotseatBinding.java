/*
 * Holds the mock hotseat layout's view tree, with typed references to six icon cards and a search
 * bar card. inflate builds the tree from the layout resource and passes it to bind, and bind also
 * accepts a tree inflated elsewhere. bind finds all seven cards by id and creates the holder only
 * if each one is present. Otherwise it throws an exception that names the first id it could not
 * find.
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

public final class GestureTutorialFoldableMockHotseatBinding implements ViewBinding {
  /**
   * The one view not looked up by id: the tree's top view itself, which bind casts to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six icons are separate fields named in the layout's id order, with no array over them, so
   * code that walks them as a row has to name each field.
   */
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

  private GestureTutorialFoldableMockHotseatBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static GestureTutorialFoldableMockHotseatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialFoldableMockHotseatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params for that
    // container. The add below happens only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.gesture_tutorial_foldable_mock_hotseat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialFoldableMockHotseatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so a break leaves it at the missing one. For
    // example, if icons 1 to 3 exist but hotseat_icon_4 does not, the exception names
    // hotseat_icon_4, and icons 5 and 6 and the search bar are never looked up.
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

      id = R.id.hotseat_search_bar;
      CardView hotseatSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (hotseatSearchBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast requires the top view to
      // be a ConstraintLayout.
      return new GestureTutorialFoldableMockHotseatBinding((ConstraintLayout) rootView,
          hotseatIcon1, hotseatIcon2, hotseatIcon3, hotseatIcon4, hotseatIcon5, hotseatIcon6,
          hotseatSearchBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
