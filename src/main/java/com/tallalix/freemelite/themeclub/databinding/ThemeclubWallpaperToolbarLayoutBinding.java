/*
 * Declares the public face of the wallpaper toolbar binding: the four views held as final fields,
 * the two bindable variables with getters and abstract setters, and static factories that inflate
 * or bind themeclub_wallpaper_toolbar_layout. Each factory without a component argument forwards
 * to its deprecated twin with DataBindingUtil's default component. That twin calls ViewDataBinding
 * to inflate or bind and yields the concrete binding for this layout.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;

public abstract class ThemeclubWallpaperToolbarLayoutBinding extends ViewDataBinding {
  @NonNull public final ImageView ivWallpaperDetailBack;

  @NonNull public final RelativeLayout rlWallpaperDetailDelete;

  @NonNull public final RelativeLayout rlWallpaperDetailLayout;

  @NonNull public final ImageView wallpaperDetailDelete;

  /**
   * Holds the value last given to setWallpaperbean and is read back by getWallpaperbean; it is
   * null until set.
   */
  @Bindable public WallpaperBean mWallpaperbean;

  /**
   * Handler whose onBackClick the concrete binding wires up as a click listener in the toolbar.
   */
  @Bindable public WallpaperDetailEventHandler mWallpaperDetail;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the caller in this
   * document passes 0.
   */
  public ThemeclubWallpaperToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivWallpaperDetailBack, RelativeLayout rlWallpaperDetailDelete,
      RelativeLayout rlWallpaperDetailLayout, ImageView wallpaperDetailDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallpaperDetailBack = ivWallpaperDetailBack;
    this.rlWallpaperDetailDelete = rlWallpaperDetailDelete;
    this.rlWallpaperDetailLayout = rlWallpaperDetailLayout;
    this.wallpaperDetailDelete = wallpaperDetailDelete;
  }

  public abstract void setWallpaperbean(@Nullable WallpaperBean Wallpaperbean);

  @Nullable
  public WallpaperBean getWallpaperbean() {
    return mWallpaperbean;
  }

  public abstract void setWallpaperDetail(@Nullable WallpaperDetailEventHandler WallpaperDetail);

  @Nullable
  public WallpaperDetailEventHandler getWallpaperDetail() {
    return mWallpaperDetail;
  }

  @NonNull
  public static ThemeclubWallpaperToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThemeclubWallpaperToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeclubWallpaperToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_wallpaper_toolbar_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ThemeclubWallpaperToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_wallpaper_toolbar_layout, root, attachToRoot, component);
  }

  public static ThemeclubWallpaperToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubWallpaperToolbarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of themeclub_wallpaper_toolbar_layout and casts the base
    // result to this type.
    return (ThemeclubWallpaperToolbarLayoutBinding)bind(component, view, R.layout.themeclub_wallpaper_toolbar_layout);
  }
}
