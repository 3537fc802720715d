/*
 * Wraps the search_results_rv_layout layout, whose root is a SearchRecyclerView, exposed again as
 * searchResultsListView. bind performs a null check and a cast, so any root of that class is
 * accepted without looking for children.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.allapps.SearchRecyclerView;

public final class SearchResultsRvLayoutBinding implements ViewBinding {
  @NonNull
  private final SearchRecyclerView rootView;

  @NonNull
  public final SearchRecyclerView searchResultsListView;

  private SearchResultsRvLayoutBinding(@NonNull SearchRecyclerView rootView,
      @NonNull SearchRecyclerView searchResultsListView) {
    this.rootView = rootView;
    this.searchResultsListView = searchResultsListView;
  }

  @Override
  @NonNull
  public SearchRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the SearchRecyclerView itself rather than the
    // parent, which bind then casts.
    View root = inflater.inflate(R.layout.search_results_rv_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsRvLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of another class.
    SearchRecyclerView searchResultsListView = (SearchRecyclerView) rootView;

    return new SearchResultsRvLayoutBinding((SearchRecyclerView) rootView, searchResultsListView);
  }
}
