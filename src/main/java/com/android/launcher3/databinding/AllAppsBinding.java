package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.allapps.FloatingHeaderView;
import com.android.launcher3.allapps.LauncherAllAppsContainerView;

/**
 * Binding for the all_apps layout, whose root is the apps container and whose header must be a
 * descendant of it.
 */
public final class AllAppsBinding implements ViewBinding {
  @NonNull
  private final LauncherAllAppsContainerView rootView;

  @NonNull
  public final FloatingHeaderView allAppsHeader;

  @NonNull
  public final LauncherAllAppsContainerView appsView;

  private AllAppsBinding(@NonNull LauncherAllAppsContainerView rootView,
      @NonNull FloatingHeaderView allAppsHeader, @NonNull LauncherAllAppsContainerView appsView) {
    this.rootView = rootView;
    this.allAppsHeader = allAppsHeader;
    this.appsView = appsView;
  }

  @Override
  @NonNull
  public LauncherAllAppsContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens just below, and only when
    // asked.
    View root = inflater.inflate(R.layout.all_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsBinding bind(@NonNull View rootView) {
    // The header is the only lookup. Without it, binding fails with an error naming the id rather
    // than leaving a null field.
    FloatingHeaderView allAppsHeader = ViewBindings.findChildViewById(rootView, R.id.all_apps_header);
    if (allAppsHeader == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.all_apps_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // appsView and the root are the same object. A root of another type throws ClassCastException.
    LauncherAllAppsContainerView appsView = (LauncherAllAppsContainerView) rootView;
    return new AllAppsBinding((LauncherAllAppsContainerView) rootView, allAppsHeader, appsView);
  }
}
