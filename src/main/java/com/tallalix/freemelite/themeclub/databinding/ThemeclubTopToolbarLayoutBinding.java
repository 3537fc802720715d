/*
 * Abstract binding for the theme detail toolbar layout. It holds seven views supplied by the
 * concrete subclass and three bindable variables: a ThemesBean, a ThemeDetailEventHandler and a
 * ThemeDetailViewModel. Each variable has a plain getter here, while the subclass implements the
 * setters. The static inflate and bind overloads create a binding for
 * R.layout.themeclub_top_toolbar_layout, and the non-deprecated ones forward to the deprecated
 * ones with DataBindingUtil's default component.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;

public abstract class ThemeclubTopToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView ivThemeDetailLeftBack;

  @NonNull
  public final ImageView ivThemeDetailShare;

  @NonNull
  public final ImageView ivThemeDetailUninstall;

  @NonNull
  public final RelativeLayout rlThemeDetailUninstall;

  @NonNull
  public final RelativeLayout rlToolbarShareAndUninstall;

  @NonNull
  public final TextView tvThemeDetailThemeName;

  /**
   * Read by the subclass's uninstall click callback, which takes the package name from it.
   */
  @Bindable
  public ThemesBean mThemesBean;

  /**
   * Supplies the share and uninstall click handling in the subclass.
   */
  @Bindable
  public ThemeDetailEventHandler mThemeDetailEvent;

  /**
   * Stored by the subclass setter but not read by any binding shown here.
   */
  @Bindable
  public ThemeDetailViewModel mThemeDetailViewModel;

  public ThemeclubTopToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backLayout, ImageView ivThemeDetailLeftBack,
      ImageView ivThemeDetailShare, ImageView ivThemeDetailUninstall,
      RelativeLayout rlThemeDetailUninstall, RelativeLayout rlToolbarShareAndUninstall,
      TextView tvThemeDetailThemeName) {
    // The subclass passes 0 here because it registers no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.ivThemeDetailLeftBack = ivThemeDetailLeftBack;
    this.ivThemeDetailShare = ivThemeDetailShare;
    this.ivThemeDetailUninstall = ivThemeDetailUninstall;
    this.rlThemeDetailUninstall = rlThemeDetailUninstall;
    this.rlToolbarShareAndUninstall = rlToolbarShareAndUninstall;
    this.tvThemeDetailThemeName = tvThemeDetailThemeName;
  }

  /**
   * Abstract so that the subclass can combine the store with its dirty-flag bookkeeping.
   */
  public abstract void setThemesBean(@Nullable ThemesBean themesBean);

  @Nullable
  public ThemesBean getThemesBean() {
    return mThemesBean;
  }

  /**
   * The subclass marks a dirty bit that triggers rebuilding the share listener.
   */
  public abstract void setThemeDetailEvent(@Nullable ThemeDetailEventHandler themeDetailEvent);

  @Nullable
  public ThemeDetailEventHandler getThemeDetailEvent() {
    return mThemeDetailEvent;
  }

  /**
   * Unlike the other two setters, the subclass version only assigns the field.
   */
  public abstract void setThemeDetailViewModel(@Nullable ThemeDetailViewModel themeDetailViewModel);

  @Nullable
  public ThemeDetailViewModel getThemeDetailViewModel() {
    return mThemeDetailViewModel;
  }

  @NonNull
  public static ThemeclubTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThemeclubTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeclubTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied during inflation.
    return ViewDataBinding.<ThemeclubTopToolbarLayoutBinding>inflateInternal(inflater, R.layout.themeclub_top_toolbar_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ThemeclubTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the data binding mapper choose the concrete class.
    return ViewDataBinding.<ThemeclubTopToolbarLayoutBinding>inflateInternal(inflater, R.layout.themeclub_top_toolbar_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static ThemeclubTopToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this toolbar layout.
    return (ThemeclubTopToolbarLayoutBinding)bind(component, view, R.layout.themeclub_top_toolbar_layout);
  }

  public static ThemeclubTopToolbarLayoutBinding bind(@NonNull View view) {
    // Convenience overload that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
