package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;
import com.android.launcher3.allapps.AllAppsRecyclerView;

/**
 * Binding for all_apps_rv_layout, where the recycler view is the whole layout and appsListView is
 * the root itself.
 */
public final class AllAppsRvLayoutBinding implements ViewBinding {
  @d0_2
  private final AllAppsRecyclerView rootView;

  @d0_2
  public final AllAppsRecyclerView appsListView;

  private AllAppsRvLayoutBinding(@d0_2 AllAppsRecyclerView rootView,
      @d0_2 AllAppsRecyclerView appsListView) {
    this.rootView = rootView;
    this.appsListView = appsListView;
  }

  @Override
  @d0_2
  public AllAppsRecyclerView getRoot() {
    return rootView;
  }

  @d0_2
  public static AllAppsRvLayoutBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static AllAppsRvLayoutBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static AllAppsRvLayoutBinding bind(@d0_2 View rootView) {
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
