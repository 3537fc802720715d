/*
 * Wraps the inflated search_library_layout root so callers get it typed as a FrameLayout. inflate
 * always passes false to the inflater, adds the root to the parent itself only when attachToParent
 * is true, and then hands the view to bind, which casts it.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

/**
 * Binding for search_library_layout, which has no views with ids: only the root is bound.
 */
public final class SearchLibraryLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public SearchLibraryLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes in the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLibraryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_library_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLibraryLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException for any view that is not a FrameLayout.
    return new SearchLibraryLayoutBinding((FrameLayout) rootView);
  }
}
