/*
 * Holds typed references to the views of the author-detail item layout: two image views and the
 * root RelativeLayout. Inflation and binding go through static factories that all use
 * R.layout.themeclub_wallpaper_author_detail_item. The overloads without a component default to
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so a caller sets
 * content on the exposed views directly.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubWallpaperAuthorDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authorDetailItemImage;

  @NonNull
  public final ImageView authorWallpaperTag;

  @NonNull
  public final RelativeLayout rlAuthorDetail;

  /**
   * rlAuthorDetail is filled from slot 0 of the binding array, which is the layout's root view
   * itself.
   */
  public ThemeclubWallpaperAuthorDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView authorDetailItemImage, ImageView authorWallpaperTag,
      RelativeLayout rlAuthorDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorDetailItemImage = authorDetailItemImage;
    this.authorWallpaperTag = authorWallpaperTag;
    this.rlAuthorDetail = rlAuthorDetail;
  }

  @NonNull
  public static ThemeclubWallpaperAuthorDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperAuthorDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with a null root, LayoutInflater
    // does not apply the layout's own layout parameters.
    return ViewDataBinding.<ThemeclubWallpaperAuthorDetailItemBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_author_detail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeclubWallpaperAuthorDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubWallpaperAuthorDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThemeclubWallpaperAuthorDetailItemBinding>inflateInternal(inflater, R.layout.themeclub_wallpaper_author_detail_item, null, false, component);
  }

  public static ThemeclubWallpaperAuthorDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubWallpaperAuthorDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the base class which binding type the view belongs to; the result is
    // cast back to this type.
    return (ThemeclubWallpaperAuthorDetailItemBinding)bind(component, view, R.layout.themeclub_wallpaper_author_detail_item);
  }
}
