/*
 * Binds the rotate_suggestion layout, a FrameLayout wrapping one FloatingRotationButtonView.
 * Inflation defers attachment to an explicit addView. bind looks up the single child by id and
 * returns a binding only when it is found.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.systemui.shared.rotation.FloatingRotationButtonView;

public final class RotateSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingRotationButtonView rotateSuggestion;

  private RotateSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingRotationButtonView rotateSuggestion) {
    this.rootView = rootView;
    this.rotateSuggestion = rotateSuggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotateSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotateSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses parent only to build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.rotate_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotateSuggestionBinding bind(@NonNull View rootView) {
    // id holds the required view that was not found, for the error message.
    int id;
    missingId: {
      // The child shares the layout's name, rotate_suggestion, but it is looked up among the
      // root's children by id rather than taken by casting the root.
      id = R.id.rotate_suggestion;
      FloatingRotationButtonView rotateSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rotateSuggestion == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new RotateSuggestionBinding((FrameLayout) rootView, rotateSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
