/*
 * Typed holder for the system-wallpaper item layout. It exposes an image view and a text view, and
 * has static factories that inflate the layout or bind to a view already inflated from it. Each
 * inflate overload reaches ViewDataBinding.inflateInternal and each bind overload reaches the base
 * bind, both with this layout id. Overloads with no component argument use DataBindingUtil's
 * default component. The layout's root has no field here; the concrete subclass keeps it
 * separately.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubMineWallpaperSysytemItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mineSystemInfoBgImageView;

  @NonNull
  public final TextView mineSystemUsedTagTextView;

  /**
   * A subclass calls this with both views already found; the local field count goes to the base
   * constructor.
   */
  public ThemeclubMineWallpaperSysytemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mineSystemInfoBgImageView, TextView mineSystemUsedTagTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineSystemInfoBgImageView = mineSystemInfoBgImageView;
    this.mineSystemUsedTagTextView = mineSystemUsedTagTextView;
  }

  @NonNull
  public static ThemeclubMineWallpaperSysytemItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the deprecated component overload rather than calling inflateInternal directly,
    // so both entry points share one path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMineWallpaperSysytemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root without layout parameters from a
    // parent.
    return ViewDataBinding.<ThemeclubMineWallpaperSysytemItemBinding>inflateInternal(inflater, R.layout.themeclub_mine_wallpaper_sysytem_item, null, false, component);
  }

  @NonNull
  public static ThemeclubMineWallpaperSysytemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent as
    // part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMineWallpaperSysytemItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ThemeclubMineWallpaperSysytemItemBinding>inflateInternal(inflater, R.layout.themeclub_mine_wallpaper_sysytem_item, root, attachToRoot, component);
  }

  public static ThemeclubMineWallpaperSysytemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubMineWallpaperSysytemItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding the base bind makes for this layout id is of this class.
    return (ThemeclubMineWallpaperSysytemItemBinding)bind(component, view, R.layout.themeclub_mine_wallpaper_sysytem_item);
  }
}
