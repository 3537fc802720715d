package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;
import com.android.quickstep.views.AllAppsEduView;

/**
 * Binding for all_apps_edu_view. The AllAppsEduView root is the only view it holds.
 */
public final class AllAppsEduViewBinding implements ViewBinding {
  @d0_2
  private final AllAppsEduView rootView;

  private AllAppsEduViewBinding(@d0_2 AllAppsEduView rootView) {
    this.rootView = rootView;
  }

  @Override
  @d0_2
  public AllAppsEduView getRoot() {
    return rootView;
  }

  @d0_2
  public static AllAppsEduViewBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static AllAppsEduViewBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_edu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static AllAppsEduViewBinding bind(@d0_2 View rootView) {
    // A null root would pass the cast below, so it is rejected here to keep getRoot() from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new AllAppsEduViewBinding((AllAppsEduView) rootView);
  }
}
