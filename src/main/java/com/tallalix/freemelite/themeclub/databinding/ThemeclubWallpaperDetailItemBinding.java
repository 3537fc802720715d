/*
 * Declares the wallpaper detail item binding: three views plus three bindable variables, a
 * WallpaperBean, a WallpaperDetailViewModel and a WallpaperDetailEventHandler. Static factories
 * inflate or bind R.layout.themeclub_wallpaper_detail_item and default the component to
 * DataBindingUtil.getDefaultComponent(). Each variable is written through an abstract setter and
 * read back through a plain getter. The concrete class uses the setter to mark a dirty bit, notify
 * observers and request a rebind.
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
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperDetailViewModel;

public abstract class ThemeclubWallpaperDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout wallpaperDetailItemContainer;

  @NonNull
  public final ImageView wallpaperDetailItemImage;

  @NonNull
  public final ImageView wallpaperDetailSrcollTag;

  /**
   * These fields are public, but assigning them directly skips the dirty bit and property
   * notification that the setters perform. The click callback still reads whatever is stored here
   * at the moment it runs.
   */
  @Bindable
  public WallpaperBean mWallpaperBean;

  @Bindable
  public WallpaperDetailViewModel mWallpaperDetailViewModel;

  @Bindable
  public WallpaperDetailEventHandler mWallpaperEvent;

  /**
   * The three views are final and fixed at construction; the bindable fields stay null until a
   * setter runs.
   */
  public ThemeclubWallpaperDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout wallpaperDetailItemContainer,
      ImageView wallpaperDetailItemImage, ImageView wallpaperDetailSrcollTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallpaperDetailItemContainer = wallpaperDetailItemContainer;
    this.wallpaperDetailItemImage = wallpaperDetailItemImage;
    this.wallpaperDetailSrcollTag = wallpaperDetailSrcollTag;
  }

  @NonNull
  public static ThemeclubWallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubWallpaperDetailItemBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeclubWallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThemeclubWallpaperDetailItemBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_detail_item, null, false, component);
  }

  public static ThemeclubWallpaperDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubWallpaperDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThemeclubWallpaperDetailItemBinding)bind(component, view, R.layout.themeclub_wallpaper_detail_item);
  }

  /**
   * Abstract so the subclass can add its dirty-flag bookkeeping. A null bean is accepted and is
   * passed on unchanged to the click handler.
   */
  public abstract void setWallpaperBean(@Nullable WallpaperBean wallpaperBean);

  @Nullable
  public WallpaperBean getWallpaperBean() {
    return mWallpaperBean;
  }

  /**
   * Stored alongside the bean so that both reach the event handler together on each click.
   */
  public abstract void setWallpaperDetailViewModel(
      @Nullable WallpaperDetailViewModel wallpaperDetailViewModel);

  @Nullable
  public WallpaperDetailViewModel getWallpaperDetailViewModel() {
    return mWallpaperDetailViewModel;
  }

  /**
   * Until an event handler is set, clicks on the item container do nothing.
   */
  public abstract void setWallpaperEvent(@Nullable WallpaperDetailEventHandler wallpaperEvent);

  @Nullable
  public WallpaperDetailEventHandler getWallpaperEvent() {
    return mWallpaperEvent;
  }
}
