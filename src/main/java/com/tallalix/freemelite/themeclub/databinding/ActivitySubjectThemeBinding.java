/*
 * Declares the typed fields of a subject's theme page and the static factories that create them.
 * These are the banner image, a SmartRefreshLayout wrapping the theme RecyclerView, a FooterView,
 * and the binding of an included toolbar. Each inflate overload passes
 * R.layout.activity_subject_theme to inflateInternal. Each bind overload passes it to the
 * superclass bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overload with the same
 * shape.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallalix.freemelite.themeclub.refresh4.FooterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for activity_subject_theme. It holds the toolbar, the subject's banner image and its theme grid with a load-more footer.
 */
public abstract class ActivitySubjectThemeBinding extends ViewDataBinding {
  /**
   * Uses a view type from this app's refresh4 package rather than a platform widget.
   */
  @NonNull
  public final FooterView footerview;

  @NonNull
  public final ImageView subjectBannerImage;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  /**
   * SmartRefreshLayout from the scwang refresh library. The callers set up refresh and load-more
   * behaviour on it; this class only holds the reference.
   */
  @NonNull
  public final SmartRefreshLayout subjectThemeRefresh;

  /**
   * A nested binding for the toolbar include. The concrete subclass passes it through
   * invalidation, pending checks, lifecycle owner changes and executeBindings.
   */
  @NonNull
  public final ThemeclubThemeSubjectTopToolbarLayoutBinding subjectTopToolbar;

  /**
   * The argument order here must match the casts in the subclass constructor, which takes each
   * value from a fixed slot of the mapped bindings array.
   */
  public ActivitySubjectThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterView footerview,
      ImageView subjectBannerImage,
      RecyclerView subjectRecyclerview,
      SmartRefreshLayout subjectThemeRefresh,
      ThemeclubThemeSubjectTopToolbarLayoutBinding subjectTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerview = footerview;
    this.subjectBannerImage = subjectBannerImage;
    this.subjectRecyclerview = subjectRecyclerview;
    this.subjectThemeRefresh = subjectThemeRefresh;
    this.subjectTopToolbar = subjectTopToolbar;
  }

  @NonNull
  public static ActivitySubjectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root. Otherwise root, when given, only
    // lends layout parameters.
    return ViewDataBinding.<ActivitySubjectThemeBinding>inflateInternal(inflater, R.layout.activity_subject_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubjectThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the top view has no layout parameters yet and is returned
    // detached.
    return ViewDataBinding.<ActivitySubjectThemeBinding>inflateInternal(inflater, R.layout.activity_subject_theme, null, false, component);
  }

  public static ActivitySubjectThemeBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_subject_theme.
    return (ActivitySubjectThemeBinding)bind(component, view, R.layout.activity_subject_theme);
  }
}
