/*
 * Binds the taskbar_all_apps layout, rooted at a TaskbarAllAppsSlideInView, to three children: a
 * FloatingHeaderView header, the TaskbarAllAppsContainerView apps view and a
 * TaskbarAllAppsFallbackSearchContainer. inflate creates the tree and passes it to bind. bind
 * looks up the header, then the apps view, then the search container. It returns a binding holding
 * all three, or throws with the first id that has no view.
 */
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
import com.android.launcher3.taskbar.allapps.TaskbarAllAppsContainerView;
import com.android.launcher3.taskbar.allapps.TaskbarAllAppsFallbackSearchContainer;
import com.android.launcher3.taskbar.allapps.TaskbarAllAppsSlideInView;

public final class TaskbarAllAppsBinding implements ViewBinding {
  @NonNull
  private final TaskbarAllAppsSlideInView rootView;

  /**
   * Non-null once bound, so callers can use the header without checking, as with the other two
   * fields.
   */
  @NonNull
  public final FloatingHeaderView allAppsHeader;

  @NonNull
  public final TaskbarAllAppsContainerView appsView;

  @NonNull
  public final TaskbarAllAppsFallbackSearchContainer searchContainerAllApps;

  private TaskbarAllAppsBinding(@NonNull TaskbarAllAppsSlideInView rootView,
      @NonNull FloatingHeaderView allAppsHeader, @NonNull TaskbarAllAppsContainerView appsView,
      @NonNull TaskbarAllAppsFallbackSearchContainer searchContainerAllApps) {
    this.rootView = rootView;
    this.allAppsHeader = allAppsHeader;
    this.appsView = appsView;
    this.searchContainerAllApps = searchContainerAllApps;
  }

  @Override
  @NonNull
  public TaskbarAllAppsSlideInView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskbarAllAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskbarAllAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but no attachment, so the slide-in root is what bind
    // receives.
    View root = inflater.inflate(R.layout.taskbar_all_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskbarAllAppsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if all_apps_header is present but apps_view is not, the break leaves id equal
    // to R.id.apps_view, and search_container_all_apps is never looked up.
    missingId: {
      id = R.id.all_apps_header;
      FloatingHeaderView allAppsHeader = ViewBindings.findChildViewById(rootView, id);
      if (allAppsHeader == null) {
        break missingId;
      }

      id = R.id.apps_view;
      TaskbarAllAppsContainerView appsView = ViewBindings.findChildViewById(rootView, id);
      if (appsView == null) {
        break missingId;
      }

      id = R.id.search_container_all_apps;
      // The lookup result is assigned directly to the specialised container type, so the declared
      // type must match the view class in the layout.
      TaskbarAllAppsFallbackSearchContainer searchContainerAllApps =
          ViewBindings.findChildViewById(rootView, id);
      if (searchContainerAllApps == null) {
        break missingId;
      }

      // A root that is not a TaskbarAllAppsSlideInView fails this cast with ClassCastException.
      return new TaskbarAllAppsBinding((TaskbarAllAppsSlideInView) rootView, allAppsHeader,
          appsView, searchContainerAllApps);
    }
    // getResourceName converts the int id into its resource name so the exception states which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
