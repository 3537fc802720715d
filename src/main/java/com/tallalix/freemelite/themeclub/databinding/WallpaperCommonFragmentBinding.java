/*
 * Declares the binding for wallpaper_common_fragment, whose only exposed view is a ViewPager and
 * which has no bindable variables. The static factories inflate the layout or bind an existing
 * view, passing DataBindingUtil's default component when none is given and delegating to
 * ViewDataBinding.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class WallpaperCommonFragmentBinding extends ViewDataBinding {
  @NonNull public final ViewPager viewpager;

  public WallpaperCommonFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
  }

  @NonNull
  public static WallpaperCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WallpaperCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WallpaperCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must be attached by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_common_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WallpaperCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_common_fragment, root, attachToRoot, component);
  }

  public static WallpaperCommonFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WallpaperCommonFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for an already inflated view of this layout.
    return (WallpaperCommonFragmentBinding)bind(component, view, R.layout.wallpaper_common_fragment);
  }
}
