/*
 * Declares the typed view fields of the installed-theme detail screen and the static ways to get
 * an instance. Every inflate overload ends in inflateInternal with
 * R.layout.activity_mine_system_theme_detail. Every bind overload ends in the superclass bind with
 * the same layout id. The concrete subclass is therefore picked by the data binding runtime, not
 * by the caller. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for activity_mine_system_theme_detail. It holds the toolbar, the previews of an installed theme, its apply button and an ad slot.
 */
public abstract class ActivityMineSystemThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView rvSystemThemePreview;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view. The subclass
   * registers it as a contained binding, so it is invalidated and rebound together with this one.
   */
  @NonNull
  public final ThemeclubTopToolbarLayoutBinding systemThemeDetailTopToolbar;

  @NonNull
  public final TextView sysytemThemeDetailAply;

  /**
   * The views are stored exactly as given and are never looked up again. The caller must pass
   * views already found in the inflated tree, in this argument order. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ActivityMineSystemThemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer,
      RecyclerView rvSystemThemePreview,
      ThemeclubTopToolbarLayoutBinding systemThemeDetailTopToolbar,
      TextView sysytemThemeDetailAply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.rvSystemThemePreview = rvSystemThemePreview;
    this.systemThemeDetailTopToolbar = systemThemeDetailTopToolbar;
    this.sysytemThemeDetailAply = sysytemThemeDetailAply;
  }

  @NonNull
  public static ActivityMineSystemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineSystemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, a non-null
    // root only supplies layout parameters for the new top view.
    return ViewDataBinding.<ActivityMineSystemThemeDetailBinding>inflateInternal(inflater, R.layout.activity_mine_system_theme_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSystemThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineSystemThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the top view gets no layout parameters from a parent and
    // stays detached.
    return ViewDataBinding.<ActivityMineSystemThemeDetailBinding>inflateInternal(inflater, R.layout.activity_mine_system_theme_detail, null, false, component);
  }

  public static ActivityMineSystemThemeDetailBinding bind(@NonNull View view) {
    // Binds an existing view tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineSystemThemeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_mine_system_theme_detail.
    return (ActivityMineSystemThemeDetailBinding)bind(component, view, R.layout.activity_mine_system_theme_detail);
  }
}
