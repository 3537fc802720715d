/*
 * Holds the views of the activity_wallpaper_detail layout: a fragment container, a download text,
 * a progress bar and an image. It also holds two included layouts as nested bindings, the
 * set-wallpaper waiting view and the wallpaper toolbar. It declares four bindable variables: an
 * activity, a view model, a wallpaper bean and a wallpaper detail event handler. Their setters are
 * abstract and their getters return the stored fields. The static inflate and bind overloads all
 * resolve through the data binding library using this layout's resource id.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.view.TextProgressBar;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;

public abstract class ActivityWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  /**
   * This is a binding for an included layout, not a plain view. Its views are reached through it.
   */
  @NonNull
  public final ThemeclubSetwallpaperWaitingBinding setWallpaperWaiting;

  @NonNull
  public final TextView wallpaperDetailDownload;

  @NonNull
  public final TextProgressBar wallpaperDetailProgressbarId;

  /**
   * Also a nested binding for an included layout, giving access to the toolbar's own views.
   */
  @NonNull
  public final ThemeclubWallpaperToolbarLayoutBinding wallpaperDetailTopToolbar;

  @NonNull
  public final ImageView wallpaperImageUp;

  /**
   * null until setContext runs. The getters below return whatever the matching setter last stored.
   */
  @Bindable
  public Activity mContext;

  @Bindable
  public ThemeDetailViewModel mThemeDetailViewModel;

  @Bindable
  public WallpaperBean mWallpaperBean;

  /**
   * The field is named mWallpaperDetail, and its accessors are setWallpaperDetail and
   * getWallpaperDetail, although it holds a WallpaperDetailEventHandler.
   */
  @Bindable
  public WallpaperDetailEventHandler mWallpaperDetail;

  /**
   * Receives already-located views and nested bindings in this fixed order, and only stores them.
   * _localFieldCount sizes the base class's table of observed local fields.
   */
  public ActivityWallpaperDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container,
      ThemeclubSetwallpaperWaitingBinding setWallpaperWaiting, TextView wallpaperDetailDownload,
      TextProgressBar wallpaperDetailProgressbarId,
      ThemeclubWallpaperToolbarLayoutBinding wallpaperDetailTopToolbar, ImageView wallpaperImageUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.setWallpaperWaiting = setWallpaperWaiting;
    this.wallpaperDetailDownload = wallpaperDetailDownload;
    this.wallpaperDetailProgressbarId = wallpaperDetailProgressbarId;
    this.wallpaperDetailTopToolbar = wallpaperDetailTopToolbar;
    this.wallpaperImageUp = wallpaperImageUp;
  }

  public abstract void setContext(@Nullable Activity context);

  @Nullable
  public Activity getContext() {
    return mContext;
  }

  public abstract void setThemeDetailViewModel(
      @Nullable ThemeDetailViewModel ThemeDetailViewModel);

  @Nullable
  public ThemeDetailViewModel getThemeDetailViewModel() {
    return mThemeDetailViewModel;
  }

  public abstract void setWallpaperBean(@Nullable WallpaperBean WallpaperBean);

  @Nullable
  public WallpaperBean getWallpaperBean() {
    return mWallpaperBean;
  }

  /**
   * Abstract, so the implementation decides whether a new handler marks the binding dirty and
   * requests a rebind.
   */
  public abstract void setWallpaperDetail(
      @Nullable WallpaperDetailEventHandler WallpaperDetailEvent);

  @Nullable
  public WallpaperDetailEventHandler getWallpaperDetail() {
    return mWallpaperDetail;
  }

  /**
   * Uses the default binding component. root may be null, and attachToRoot has LayoutInflater's
   * meaning.
   */
  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpaperDetailBinding>inflateInternal(inflater, R.layout.activity_wallpaper_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWallpaperDetailBinding>inflateInternal(inflater, R.layout.activity_wallpaper_detail, null, false, component);
  }

  public static ActivityWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from activity_wallpaper_detail, since the lookup is
   * keyed by that layout id.
   */
  @Deprecated
  public static ActivityWallpaperDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWallpaperDetailBinding)bind(component, view, R.layout.activity_wallpaper_detail);
  }
}
