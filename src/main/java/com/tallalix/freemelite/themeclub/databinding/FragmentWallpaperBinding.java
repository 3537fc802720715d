/*
 * Gives typed access to the views of fragment_wallpaper. The four final fields are filled by the
 * concrete subclass from the slots mapBindings produced. Every inflate and bind factory ends in a
 * ViewDataBinding call for R.layout.fragment_wallpaper. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for fragment_wallpaper. It holds the wallpaper topics and the recommended wallpapers.
 */
public abstract class FragmentWallpaperBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; it is non-null only while fragment_wallpaper keeps a view
   * with id wallpaper_main_liner.
   */
  @NonNull
  public final LinearLayout wallpaperMainLiner;

  @NonNull
  public final TextView wallpaperRecommednTitle;

  @NonNull
  public final RecyclerView wallpaperRecommendRecyclerView;

  @NonNull
  public final RecyclerView wallpaperTopicsRecyclerView;

  /**
   * The view arguments arrive already cast by FragmentWallpaperBindingImpl; _localFieldCount is 0
   * there because nothing is observed.
   */
  public FragmentWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout wallpaperMainLiner,
      TextView wallpaperRecommednTitle,
      RecyclerView wallpaperRecommendRecyclerView,
      RecyclerView wallpaperTopicsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallpaperMainLiner = wallpaperMainLiner;
    this.wallpaperRecommednTitle = wallpaperRecommednTitle;
    this.wallpaperRecommendRecyclerView = wallpaperRecommendRecyclerView;
    this.wallpaperTopicsRecyclerView = wallpaperTopicsRecyclerView;
  }

  /**
   * attachToRoot true adds the new tree to root; false keeps it detached and uses root only for
   * the top view's layout parameters.
   */
  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperBinding>inflateInternal(inflater, R.layout.fragment_wallpaper, root, attachToRoot, component);
  }

  /**
   * With no parent, the top view's layout_ attributes are not resolved against one and the view
   * stays unattached.
   */
  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperBinding>inflateInternal(inflater, R.layout.fragment_wallpaper, null, false, component);
  }

  /**
   * Binds an existing view tree rather than inflating a new one, using the default component.
   */
  public static FragmentWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_wallpaper.
    return (FragmentWallpaperBinding)bind(component, view, R.layout.fragment_wallpaper);
  }
}
