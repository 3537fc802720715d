package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.views.AllAppsEduView;

/**
 * Binding for all_apps_edu_view. The AllAppsEduView root is the only view it holds.
 */
public final class AllAppsEduViewBinding implements ViewBinding {
  @NonNull
  private final AllAppsEduView rootView;

  private AllAppsEduViewBinding(@NonNull AllAppsEduView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AllAppsEduView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsEduViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsEduViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.all_apps_edu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsEduViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below, so it is rejected here to keep getRoot() from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new AllAppsEduViewBinding((AllAppsEduView) rootView);
  }
}
