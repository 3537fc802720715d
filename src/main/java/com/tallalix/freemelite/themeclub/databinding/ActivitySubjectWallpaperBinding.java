/*
 * Declares the typed fields of a subject's wallpaper page and the static factories that create
 * them. These are the binding of an included toolbar, a FooterView, and a SmartRefreshLayout
 * around the wallpaper RecyclerView. All inflate overloads reach inflateInternal with
 * R.layout.activity_subject_wallpaper. All bind overloads reach the superclass bind with the same
 * id. The concrete subclass the runtime creates fills the fields in the order of this constructor.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallalix.freemelite.themeclub.refresh4.FooterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for activity_subject_wallpaper. It holds the toolbar and the subject's wallpaper grid with a load-more footer.
 */
public abstract class ActivitySubjectWallpaperBinding extends ViewDataBinding {
  /**
   * Typed as ThemeclubSubjectTopToolbarLayoutBinding, not the theme-subject toolbar binding used
   * by the theme page. Code that shares toolbar handling between the two pages must take this into
   * account.
   */
  @NonNull
  public final ThemeclubSubjectTopToolbarLayoutBinding subjectTopToolbar;

  @NonNull
  public final FooterView wallpaperFooterview;

  @NonNull
  public final RecyclerView subjectWallpaperRecyclerview;

  @NonNull
  public final SmartRefreshLayout subjectWallpaperRefresh;

  /**
   * The fields are final and set once here. The subclass passes them from slots 1 to 4 of its
   * bindings array, in exactly this argument order.
   */
  public ActivitySubjectWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeclubSubjectTopToolbarLayoutBinding subjectTopToolbar,
      FooterView wallpaperFooterview,
      RecyclerView subjectWallpaperRecyclerview,
      SmartRefreshLayout subjectWallpaperRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subjectTopToolbar = subjectTopToolbar;
    this.wallpaperFooterview = wallpaperFooterview;
    this.subjectWallpaperRecyclerview = subjectWallpaperRecyclerview;
    this.subjectWallpaperRefresh = subjectWallpaperRefresh;
  }

  @NonNull
  public static ActivitySubjectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySubjectWallpaperBinding>inflateInternal(inflater, R.layout.activity_subject_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubjectWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubjectWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated top view has no layout parameters and is not attached.
    return ViewDataBinding.<ActivitySubjectWallpaperBinding>inflateInternal(inflater, R.layout.activity_subject_wallpaper, null, false, component);
  }

  public static ActivitySubjectWallpaperBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent(), which may be null, for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_subject_wallpaper.
    return (ActivitySubjectWallpaperBinding)bind(component, view, R.layout.activity_subject_wallpaper);
  }
}
