package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;
import com.android.launcher3.workprofile.PersonalWorkSlidingTabStrip;

/**
 * Binding for all_apps_personal_work_tabs. The tab strip root is also exposed as tabs, and the two
 * buttons must be descendants of it.
 */
public final class AllAppsPersonalWorkTabsBinding implements ViewBinding {
  @d0_2
  private final PersonalWorkSlidingTabStrip rootView;

  @d0_2
  public final Button tabPersonal;

  @d0_2
  public final Button tabWork;

  @d0_2
  public final PersonalWorkSlidingTabStrip tabs;

  private AllAppsPersonalWorkTabsBinding(@d0_2 PersonalWorkSlidingTabStrip rootView,
      @d0_2 Button tabPersonal, @d0_2 Button tabWork,
      @d0_2 PersonalWorkSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.tabPersonal = tabPersonal;
    this.tabWork = tabWork;
    this.tabs = tabs;
  }

  @Override
  @d0_2
  public PersonalWorkSlidingTabStrip getRoot() {
    return rootView;
  }

  @d0_2
  public static AllAppsPersonalWorkTabsBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static AllAppsPersonalWorkTabsBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens just below, and only when
    // requested.
    View root = inflater.inflate(R.layout.all_apps_personal_work_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static AllAppsPersonalWorkTabsBinding bind(@d0_2 View rootView) {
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
