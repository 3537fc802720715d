/*
 * Gives typed access to the views of fragment_theme. The concrete subclass fills the five final
 * fields from its bindings array. The static inflate and bind factories create or attach that
 * subclass through ViewDataBinding for R.layout.fragment_theme. Each factory without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), so both
 * paths end in the same library call.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for fragment_theme. It holds the banner, the topics and the recommended themes.
 */
public abstract class FragmentThemeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed; it is non-null only while fragment_theme
   * keeps a view with id theme_banner for the subclass to map.
   */
  @NonNull
  public final Banner themeBanner;

  @NonNull
  public final RelativeLayout themeMainRelative;

  @NonNull
  public final RecyclerView themeRecommendRecyclerview;

  @NonNull
  public final TextView themeRecommendTitle;

  @NonNull
  public final RecyclerView themeTopicsRecyclerview;

  /**
   * _localFieldCount sizes the slots the base keeps for observed fields; FragmentThemeBindingImpl
   * passes 0.
   */
  public FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner themeBanner,
      RelativeLayout themeMainRelative,
      RecyclerView themeRecommendRecyclerview,
      TextView themeRecommendTitle,
      RecyclerView themeTopicsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeBanner = themeBanner;
    this.themeMainRelative = themeMainRelative;
    this.themeRecommendRecyclerview = themeRecommendRecyclerview;
    this.themeRecommendTitle = themeRecommendTitle;
    this.themeTopicsRecyclerview = themeTopicsRecyclerview;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for the layout's top view.
   */
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the top view's layout_ attributes have no parent to resolve against and
   * the view is left unattached.
   */
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one.
   */
  public static FragmentThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_theme.
    return (FragmentThemeBinding)bind(component, view, R.layout.fragment_theme);
  }
}
