/*
 * Wraps the search_container_all_apps layout, whose root is an AppsSearchContainerLayout that is
 * also exposed as searchContainerAllApps. Both inflate overloads end in bind, which rejects null
 * and casts the root, with no child lookups.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.allapps.search.AppsSearchContainerLayout;

public final class SearchContainerAllAppsBinding implements ViewBinding {
  @NonNull
  private final AppsSearchContainerLayout rootView;

  @NonNull
  public final AppsSearchContainerLayout searchContainerAllApps;

  private SearchContainerAllAppsBinding(@NonNull AppsSearchContainerLayout rootView,
      @NonNull AppsSearchContainerLayout searchContainerAllApps) {
    this.rootView = rootView;
    this.searchContainerAllApps = searchContainerAllApps;
  }

  @Override
  @NonNull
  public AppsSearchContainerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContainerAllAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container to derive layout parameters from and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContainerAllAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_container_all_apps, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContainerAllAppsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException; the field and getRoot then return the
    // same object.
    AppsSearchContainerLayout searchContainerAllApps = (AppsSearchContainerLayout) rootView;

    return new SearchContainerAllAppsBinding((AppsSearchContainerLayout) rootView,
        searchContainerAllApps);
  }
}
