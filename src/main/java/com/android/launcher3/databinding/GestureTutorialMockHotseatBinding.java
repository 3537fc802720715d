/*
 * Binds the four hotseat icon cards of the gesture_tutorial_mock_hotseat layout to typed fields.
 * The inflate overloads create the layout and hand its root to bind, which finds each icon by ID
 * and builds the binding only if all four exist; otherwise it throws, so no field is ever null.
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

public final class GestureTutorialMockHotseatBinding implements ViewBinding {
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

  private GestureTutorialMockHotseatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView hotseatIcon1, @NonNull CardView hotseatIcon2,
      @NonNull CardView hotseatIcon3, @NonNull CardView hotseatIcon4) {
    this.rootView = rootView;
    this.hotseatIcon1 = hotseatIcon1;
    this.hotseatIcon2 = hotseatIcon2;
    this.hotseatIcon3 = hotseatIcon3;
    this.hotseatIcon4 = hotseatIcon4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureTutorialMockHotseatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureTutorialMockHotseatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent, and
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gesture_tutorial_mock_hotseat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureTutorialMockHotseatBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup jumps past the return to the throw, with id still holding the ID that was
    // missing, for example hotseat_icon_2 if the first icon was found but the second was not.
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

      // The cast requires the bound root to be a ConstraintLayout, and any other root type fails
      // here with ClassCastException.
      return new GestureTutorialMockHotseatBinding((ConstraintLayout) rootView, hotseatIcon1,
          hotseatIcon2, hotseatIcon3, hotseatIcon4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
