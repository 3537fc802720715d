/*
 * Wraps the single-view grid folder application layout, whose root is a DoubleShadowBubbleTextView
 * with no child views to bind. Both inflate overloads inflate the layout and pass the root to
 * bind, which only checks for null and casts.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.DoubleShadowBubbleTextView;

public final class GridFolderApplicationBinding implements ViewBinding {
  @NonNull
  private final DoubleShadowBubbleTextView rootView;

  private GridFolderApplicationBinding(@NonNull DoubleShadowBubbleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DoubleShadowBubbleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFolderApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFolderApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get matching layout params but attaches by hand, so root stays
    // the inflated view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_folder_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFolderApplicationBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException labelled "rootView". A
    // root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GridFolderApplicationBinding((DoubleShadowBubbleTextView) rootView);
  }
}
