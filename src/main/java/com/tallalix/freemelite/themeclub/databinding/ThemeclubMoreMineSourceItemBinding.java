/*
 * Typed holder for the more-mine source item layout. It exposes a Material ShapeableImageView and
 * a text view, and has static factories that inflate that layout or bind to a view already
 * inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in the base bind, with this layout id. The versions without a component use
 * DataBindingUtil's default component. The concrete subclass keeps the layout's root in a field of
 * its own.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ThemeclubMoreMineSourceItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView moreMineSourceImage;

  @NonNull
  public final TextView moreMineSourceText;

  /**
   * A subclass passes both views already found; the local field count goes to the base constructor
   * unchanged.
   */
  public ThemeclubMoreMineSourceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView moreMineSourceImage, TextView moreMineSourceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreMineSourceImage = moreMineSourceImage;
    this.moreMineSourceText = moreMineSourceText;
  }

  @NonNull
  public static ThemeclubMoreMineSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards through the deprecated component overload, so the layout id appears only in the
    // overloads that do the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMoreMineSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and it gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ThemeclubMoreMineSourceItemBinding>inflateInternal(inflater, R.layout.themeclub_more_mine_source_item, null, false, component);
  }

  @NonNull
  public static ThemeclubMoreMineSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated layout to that parent while
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMoreMineSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubMoreMineSourceItemBinding>inflateInternal(inflater, R.layout.themeclub_more_mine_source_item, root, attachToRoot, component);
  }

  public static ThemeclubMoreMineSourceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubMoreMineSourceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding the base bind makes for this layout id is of this class.
    return (ThemeclubMoreMineSourceItemBinding)bind(component, view, R.layout.themeclub_more_mine_source_item);
  }
}
