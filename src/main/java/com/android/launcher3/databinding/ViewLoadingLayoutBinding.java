/*
 * Inflates or wraps a loading layout whose root is a FrameLayout and exposes its single
 * ProgressBar child. bind searches for that child by id and throws when it is absent, so a
 * returned binding always holds a non-null progress bar.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.android.launcher3.R;

public final class ViewLoadingLayoutBinding implements ViewBinding {
  /**
   * Root view; bind casts to FrameLayout only after the progress bar is found, so a root of
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  private ViewLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgressbar) {
    this.rootView = rootView;
    this.loadingProgressbar = loadingProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.loading_progressbar;
      // Searches beneath rootView; a view under this id that is not a ProgressBar throws
      // ClassCastException instead of breaking out.
      ProgressBar loadingProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      return new ViewLoadingLayoutBinding((FrameLayout) rootView, loadingProgressbar);
    }
    // Only reachable when the progress bar lookup returned null, so the message always names
    // loading_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
