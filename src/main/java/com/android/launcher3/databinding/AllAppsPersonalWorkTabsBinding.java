package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.workprofile.PersonalWorkSlidingTabStrip;

/**
 * Binding for all_apps_personal_work_tabs. The tab strip root is also exposed as tabs, and the two
 * buttons must be descendants of it.
 */
public final class AllAppsPersonalWorkTabsBinding implements ViewBinding {
  @NonNull
  private final PersonalWorkSlidingTabStrip rootView;

  @NonNull
  public final Button tabPersonal;

  @NonNull
  public final Button tabWork;

  @NonNull
  public final PersonalWorkSlidingTabStrip tabs;

  private AllAppsPersonalWorkTabsBinding(@NonNull PersonalWorkSlidingTabStrip rootView,
      @NonNull Button tabPersonal, @NonNull Button tabWork,
      @NonNull PersonalWorkSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.tabPersonal = tabPersonal;
    this.tabWork = tabWork;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public PersonalWorkSlidingTabStrip getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAppsPersonalWorkTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAppsPersonalWorkTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens just below, and only when
    // requested.
    View root = inflater.inflate(R.layout.all_apps_personal_work_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAppsPersonalWorkTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The personal tab is checked before the work tab, so when both are absent the error names
      // tab_personal.
      id = R.id.tab_personal;
      Button tabPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tabPersonal == null) {
        break missingId;
      }

      id = R.id.tab_work;
      Button tabWork = ViewBindings.findChildViewById(rootView, id);
      if (tabWork == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing button is reported before a wrong root
      // type.
      PersonalWorkSlidingTabStrip tabs = (PersonalWorkSlidingTabStrip) rootView;

      return new AllAppsPersonalWorkTabsBinding((PersonalWorkSlidingTabStrip) rootView,
          tabPersonal, tabWork, tabs);
    }
    // id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
