/*
 * Exposes the single ViewPager of the activity_theme_preview layout. This layout has no bindable
 * variables. The static inflate and bind overloads all resolve through the data binding library
 * using this layout's resource id, with the default component when none is given.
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

public abstract class ActivityThemePreviewBinding extends ViewDataBinding {
  /**
   * The ViewPager is the layout's only mapped view, and ActivityThemePreviewBindingImpl takes it
   * from the root slot.
   */
  @NonNull
  public final ViewPager vpThemePreview;

  /**
   * _localFieldCount is 0 from ActivityThemePreviewBindingImpl, since nothing observable is
   * tracked.
   */
  public ActivityThemePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpThemePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpThemePreview = vpThemePreview;
  }

  /**
   * root may be null, and attachToRoot has LayoutInflater's meaning.
   */
  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemePreviewBinding>inflateInternal(inflater, R.layout.activity_theme_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemePreviewBinding>inflateInternal(inflater, R.layout.activity_theme_preview, null, false, component);
  }

  /**
   * Wraps an existing view, which must come from activity_theme_preview for the cast in the next
   * overload to hold.
   */
  public static ActivityThemePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemePreviewBinding)bind(component, view, R.layout.activity_theme_preview);
  }
}
