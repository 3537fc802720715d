/*
 * Gives typed access to the two image views, dot and dot_stroke, of the right_dot_fade_indicator
 * layout under a RelativeLayout root. Inflation always detaches first and then optionally adds the
 * root to parent. bind resolves the two ids in sequence and throws on the first one not found.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class RightDotFadeIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final ImageView dotStroke;

  private RightDotFadeIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
      @NonNull ImageView dotStroke) {
    this.rootView = rootView;
    this.dot = dot;
    this.dotStroke = dotStroke;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightDotFadeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightDotFadeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_dot_fade_indicator, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightDotFadeIndicatorBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.dot_stroke;
      // Reached only after dot was found, so a missing dot_stroke is reported by its own name. For
      // example, a layout holding dot but not dot_stroke yields a message ending in id/dot_stroke.
      ImageView dotStroke = ViewBindings.findChildViewById(rootView, id);
      if (dotStroke == null) {
        break missingId;
      }

      return new RightDotFadeIndicatorBinding((RelativeLayout) rootView, dot, dotStroke);
    }
    // getResourceName turns the integer id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
