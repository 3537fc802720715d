package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.allapps.AllAppsRecyclerView;

/**
 * Binding for all_apps_rv_layout, where the recycler view is the whole layout and appsListView is
 * the root itself.
 */
public final class AllAppsRvLayoutBinding implements ViewBinding {
  @NonNull
  private final AllAppsRecyclerView rootView;

  @NonNull
  public final AllAppsRecyclerView appsListView;

  private AllAppsRvLayoutBinding(@NonNull AllAppsRecyclerView rootView,
      @NonNull AllAppsRecyclerView appsListView) {
    this.rootView = rootView;
    this.appsListView = appsListView;
  }

  @Override
  @NonNull
  public AllAppsRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsRvLayoutBinding bind(@NonNull View rootView) {
    // A null root would pass the cast, so it is rejected here to keep getRoot() from returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AllAppsRecyclerView throws ClassCastException.
    AllAppsRecyclerView appsListView = (AllAppsRecyclerView) rootView;

    return new AllAppsRvLayoutBinding((AllAppsRecyclerView) rootView, appsListView);
  }
}
