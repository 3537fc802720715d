/*
 * Typed view binding for the theme club's main layout, keeping final references to its tab bar and
 * its pager. Instances come only from the static inflate and bind methods. The non-deprecated ones
 * add the default binding component and delegate to the deprecated ones, which pass the layout id
 * to ViewDataBinding.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for activity_main_theme_club. It holds the tab bar and the pager of the theme club's tabs.
 */
public abstract class ActivityMainThemeClubBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mainTablayout;

  @NonNull
  public final ViewPager mainViewpapger;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the two views are stored as given.
   */
  public ActivityMainThemeClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mainTablayout,
      ViewPager mainViewpapger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTablayout = mainTablayout;
    this.mainViewpapger = mainViewpapger;
  }

  @NonNull
  public static ActivityMainThemeClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once; false only borrows root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainThemeClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainThemeClubBinding>inflateInternal(inflater, R.layout.activity_main_theme_club, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainThemeClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainThemeClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the layout is inflated detached, without a container's layout
    // params.
    return ViewDataBinding.<ActivityMainThemeClubBinding>inflateInternal(inflater, R.layout.activity_main_theme_club, null, false, component);
  }

  public static ActivityMainThemeClubBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil currently holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainThemeClubBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_main_theme_club.
    return (ActivityMainThemeClubBinding)bind(component, view, R.layout.activity_main_theme_club);
  }
}
