/*
 * Base binding type for the layout fragment_theme_2, exposing a Banner, two RecyclerViews and a
 * Toolbar as final fields assigned once in the constructor. The static inflate overloads create
 * the layout, and the bind overloads wrap an existing view. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call ViewDataBinding and
 * return the typed binding.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.youth.banner.Banner;

public abstract class FragmentTheme2Binding extends ViewDataBinding {
  @NonNull
  public final Banner themeBanner;

  @NonNull
  public final RecyclerView themeRecommendRecyclerview;

  @NonNull
  public final RecyclerView themeTopicsRecyclerview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two RecyclerView parameters share a type, so a subclass call that swaps them still
   * compiles and binds each list to the other's field.
   */
  public FragmentTheme2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner themeBanner, RecyclerView themeRecommendRecyclerview,
      RecyclerView themeTopicsRecyclerview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeBanner = themeBanner;
    this.themeRecommendRecyclerview = themeRecommendRecyclerview;
    this.themeTopicsRecyclerview = themeTopicsRecyclerview;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTheme2Binding>inflateInternal(inflater, R.layout.fragment_theme_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTheme2Binding>inflateInternal(inflater, R.layout.fragment_theme_2, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_theme_2 instead of inflating a new one.
   */
  public static FragmentTheme2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheme2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTheme2Binding)bind(component, view, R.layout.fragment_theme_2);
  }
}
