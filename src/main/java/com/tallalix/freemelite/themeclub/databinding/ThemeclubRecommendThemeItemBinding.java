/*
 * Typed holder for the recommended-theme item layout. Besides its background image, the
 * LinearLayout and the title text, it carries two bindable variables: an event handler and the
 * theme data. Setters for those variables are abstract, so a concrete subclass decides how a new
 * value reaches the views. The getters only return the stored fields. The static factories inflate
 * the layout or bind to an already inflated view, always through ViewDataBinding.inflateInternal
 * or the base bind with this layout id, and use DataBindingUtil's default component when none is
 * given.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler;
import com.tallalix.freemelite.themeclub.model.ThemesBean;

public abstract class ThemeclubRecommendThemeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRecommendThemeBg;

  @NonNull
  public final LinearLayout rlRecommnedTheme;

  @NonNull
  public final TextView tvRecommendThemeTitle;

  /**
   * Bindable variable for the event handler. It stays null until setThemeFragmentEvent stores a
   * value, and the getter returns whatever is here.
   */
  @Bindable
  public ThemeFragmentEventHandler mThemeFragmentEvent;

  /**
   * Bindable theme data shown by the item. It is null until setThemesBean is called.
   */
  @Bindable
  public ThemesBean mThemesBean;

  /**
   * The views come in field order. The local field count goes to the base constructor, which
   * tracks observable fields with it.
   */
  public ThemeclubRecommendThemeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRecommendThemeBg, LinearLayout rlRecommnedTheme,
      TextView tvRecommendThemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecommendThemeBg = ivRecommendThemeBg;
    this.rlRecommnedTheme = rlRecommnedTheme;
    this.tvRecommendThemeTitle = tvRecommendThemeTitle;
  }

  /**
   * Abstract, so each concrete subclass decides how the handler is stored and when the views
   * rebind.
   */
  public abstract void setThemeFragmentEvent(@Nullable ThemeFragmentEventHandler themeFragmentEvent);

  @Nullable
  public ThemeFragmentEventHandler getThemeFragmentEvent() {
    // Returns the field directly, so before the first set this is null.
    return mThemeFragmentEvent;
  }

  /**
   * Abstract, like the handler setter; a concrete subclass supplies how the bean is stored and
   * applied.
   */
  public abstract void setThemesBean(@Nullable ThemesBean themesBean);

  @Nullable
  public ThemesBean getThemesBean() {
    // Null until setThemesBean has run; callers must allow for that.
    return mThemesBean;
  }

  @NonNull
  public static ThemeclubRecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubRecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not attached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ThemeclubRecommendThemeItemBinding>inflateInternal(inflater, R.layout.themeclub_recommend_theme_item, null, false, component);
  }

  @NonNull
  public static ThemeclubRecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubRecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubRecommendThemeItemBinding>inflateInternal(inflater, R.layout.themeclub_recommend_theme_item, root, attachToRoot, component);
  }

  public static ThemeclubRecommendThemeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubRecommendThemeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding the base bind makes for this layout id is of this class.
    return (ThemeclubRecommendThemeItemBinding)bind(component, view, R.layout.themeclub_recommend_theme_item);
  }
}
