/*
 * Holds typed references to the four views of the wallpaper-apply layout and provides the static
 * factories that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.themeclub_wallpaper_apply. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view that has already been inflated from
 * that layout, and a concrete subclass resolves the views and passes them to the constructor.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubWallpaperApplyBinding extends ViewDataBinding {
  @NonNull
  public final View deleteBackground;

  @NonNull
  public final TextView wallpaperApplyAll;

  @NonNull
  public final TextView wallpaperApplyLaunch;

  @NonNull
  public final TextView wallpaperApplyLockscreen;

  /**
   * The view references are final and set once here. The subclass supplies them in this parameter
   * order, which differs from the order of their slots in its binding array.
   */
  public ThemeclubWallpaperApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View deleteBackground, TextView wallpaperApplyAll, TextView wallpaperApplyLaunch,
      TextView wallpaperApplyLockscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBackground = deleteBackground;
    this.wallpaperApplyAll = wallpaperApplyAll;
    this.wallpaperApplyLaunch = wallpaperApplyLaunch;
    this.wallpaperApplyLockscreen = wallpaperApplyLockscreen;
  }

  @NonNull
  public static ThemeclubWallpaperApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubWallpaperApplyBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_apply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so attachToRoot is false and the returned root is detached; the
   * caller adds it to a container itself.
   */
  @NonNull
  public static ThemeclubWallpaperApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThemeclubWallpaperApplyBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_apply, null, false, component);
  }

  public static ThemeclubWallpaperApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubWallpaperApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThemeclubWallpaperApplyBinding)bind(component, view, R.layout.themeclub_wallpaper_apply);
  }
}
