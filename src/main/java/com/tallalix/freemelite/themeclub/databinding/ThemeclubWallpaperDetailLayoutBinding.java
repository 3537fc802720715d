/*
 * Declares the wallpaper detail layout binding: typed references to nine views plus two bindable
 * variables, a WallpaperBean and a WallpaperDetailEventHandler. The views are three
 * RelativeLayouts, a RecyclerView, four TextViews and a plain View. Static factories inflate or
 * bind R.layout.themeclub_wallpaper_detail_layout and fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. The variables are written
 * through abstract setters and read through plain getters over public fields.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;

public abstract class ThemeclubWallpaperDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout lvWallpaperLayout;

  @NonNull
  public final RelativeLayout moreSubjectLayout;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final RecyclerView rvRecommendWallpaperRecyclerview;

  @NonNull
  public final TextView tvWallpaperDetailAuthor;

  @NonNull
  public final TextView tvWallpaperDetailAuthorDetail;

  @NonNull
  public final TextView tvWallpaperDetailFileSize;

  @NonNull
  public final TextView tvWallpaperRecommendMore;

  @NonNull
  public final View wallpaperLineView;

  @Bindable
  public WallpaperBean mWallpaperBean;

  /**
   * The property is spelled wallpaperDEvent, and its setter and getter use that spelling rather
   * than wallpaperEvent.
   */
  @Bindable
  public WallpaperDetailEventHandler mWallpaperDEvent;

  /**
   * The nine views arrive in alphabetical parameter order. A subclass must pass them in exactly
   * this order, because several share a type and a swap would still compile.
   */
  public ThemeclubWallpaperDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout lvWallpaperLayout, RelativeLayout moreSubjectLayout,
      RelativeLayout rlayout, RecyclerView rvRecommendWallpaperRecyclerview,
      TextView tvWallpaperDetailAuthor, TextView tvWallpaperDetailAuthorDetail,
      TextView tvWallpaperDetailFileSize, TextView tvWallpaperRecommendMore, View wallpaperLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvWallpaperLayout = lvWallpaperLayout;
    this.moreSubjectLayout = moreSubjectLayout;
    this.rlayout = rlayout;
    this.rvRecommendWallpaperRecyclerview = rvRecommendWallpaperRecyclerview;
    this.tvWallpaperDetailAuthor = tvWallpaperDetailAuthor;
    this.tvWallpaperDetailAuthorDetail = tvWallpaperDetailAuthorDetail;
    this.tvWallpaperDetailFileSize = tvWallpaperDetailFileSize;
    this.tvWallpaperRecommendMore = tvWallpaperRecommendMore;
    this.wallpaperLineView = wallpaperLineView;
  }

  @NonNull
  public static ThemeclubWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument overloads pass the same layout ID; only root and attachToRoot decide
    // whether the result is added to a parent.
    return ViewDataBinding.<ThemeclubWallpaperDetailLayoutBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeclubWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ThemeclubWallpaperDetailLayoutBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_detail_layout, null, false, component);
  }

  public static ThemeclubWallpaperDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubWallpaperDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (ThemeclubWallpaperDetailLayoutBinding)bind(component, view, R.layout.themeclub_wallpaper_detail_layout);
  }

  /**
   * Abstract, so how the bean is stored and rebound is left to the concrete subclass; the getter
   * below only returns the field.
   */
  public abstract void setWallpaperBean(@Nullable WallpaperBean wallpaperBean);

  @Nullable
  public WallpaperBean getWallpaperBean() {
    return mWallpaperBean;
  }

  public abstract void setWallpaperDEvent(@Nullable WallpaperDetailEventHandler wallpaperDEvent);

  @Nullable
  public WallpaperDetailEventHandler getWallpaperDEvent() {
    return mWallpaperDEvent;
  }
}
