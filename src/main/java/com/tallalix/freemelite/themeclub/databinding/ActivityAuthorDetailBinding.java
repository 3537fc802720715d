/*
 * Typed view binding for the author detail layout. The abstract base keeps final references to the
 * tab bar, the pager and the included toolbar's own binding, and its static inflate and bind
 * methods create instances. The inflate and bind methods that take no component pass the default
 * binding component to their deprecated variants. Those variants hand the layout id to
 * ViewDataBinding to inflate or bind and cast the result.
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
 * Abstract base for activity_author_detail. It holds the author's toolbar, tabs (themes, wallpapers) and pager.
 */
public abstract class ActivityAuthorDetailBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout athorDetailTablayout;

  @NonNull
  public final ViewPager authorDetailViewpapger;

  @NonNull
  public final ThemeclubSubjectTopToolbarLayoutBinding authotDetailTopToolbar;

  /**
   * The constructor only stores the views it is given; the subclass finds them in the layout and
   * passes them in.
   */
  public ActivityAuthorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout athorDetailTablayout,
      ViewPager authorDetailViewpapger,
      ThemeclubSubjectTopToolbarLayoutBinding authotDetailTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.athorDetailTablayout = athorDetailTablayout;
    this.authorDetailViewpapger = authorDetailViewpapger;
    this.authotDetailTopToolbar = authotDetailTopToolbar;
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params, or none when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorDetailBinding>inflateInternal(inflater, R.layout.activity_author_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityAuthorDetailBinding>inflateInternal(inflater, R.layout.activity_author_detail, null, false, component);
  }

  public static ActivityAuthorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_author_detail.
    return (ActivityAuthorDetailBinding)bind(component, view, R.layout.activity_author_detail);
  }
}
