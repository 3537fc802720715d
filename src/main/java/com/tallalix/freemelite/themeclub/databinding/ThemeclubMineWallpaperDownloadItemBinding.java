/*
 * Typed access to the downloaded-wallpaper item layout: two image views, a text view, and the
 * FrameLayout at the root of the layout. Static factories either inflate that layout or wrap a
 * view already inflated from it. Each inflate overload reaches ViewDataBinding.inflateInternal and
 * each bind overload reaches the base bind with this layout id. The overloads without a component
 * pass DataBindingUtil's default component. The subclass's constructor fills all four view fields,
 * and they are never reassigned.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubMineWallpaperDownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mineDownloadInfoBgImageView;

  @NonNull
  public final TextView mineDownloadUsedTagTextView;

  /**
   * The FrameLayout that is the layout's root; the Impl constructor passes bindings[0] here, so
   * this field and the binding root are the same view.
   */
  @NonNull
  public final FrameLayout mineWallpaperLiner;

  @NonNull
  public final ImageView mineWallpaperSrcollTag;

  /**
   * The view arguments come in the same order as the fields. The Impl passes slots 1, 2, 0 and 3
   * of its mapped array, in that order.
   */
  public ThemeclubMineWallpaperDownloadItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView mineDownloadInfoBgImageView, TextView mineDownloadUsedTagTextView,
      FrameLayout mineWallpaperLiner, ImageView mineWallpaperSrcollTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineDownloadInfoBgImageView = mineDownloadInfoBgImageView;
    this.mineDownloadUsedTagTextView = mineDownloadUsedTagTextView;
    this.mineWallpaperLiner = mineWallpaperLiner;
    this.mineWallpaperSrcollTag = mineWallpaperSrcollTag;
  }

  @NonNull
  public static ThemeclubMineWallpaperDownloadItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMineWallpaperDownloadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to anything and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ThemeclubMineWallpaperDownloadItemBinding>inflateInternal(inflater, R.layout.themeclub_mine_wallpaper_download_item, null, false, component);
  }

  @NonNull
  public static ThemeclubMineWallpaperDownloadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMineWallpaperDownloadItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ThemeclubMineWallpaperDownloadItemBinding>inflateInternal(inflater, R.layout.themeclub_mine_wallpaper_download_item, root, attachToRoot, component);
  }

  public static ThemeclubMineWallpaperDownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubMineWallpaperDownloadItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding the base bind makes for this layout id is of this class.
    return (ThemeclubMineWallpaperDownloadItemBinding)bind(component, view, R.layout.themeclub_mine_wallpaper_download_item);
  }
}
