/*
 * Gives code a typed handle on the mine tab layout and its one text view, with static factories
 * that either inflate that layout or wrap a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in the base bind, each
 * with the mine tab layout id. Overloads with no component argument use DataBindingUtil's current
 * default component, which may be null.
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

public abstract class ThemeclubMineTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView mineTabTextView;

  /**
   * A concrete subclass calls this with the text view already found; the local field count goes to
   * the base constructor unchanged.
   */
  public ThemeclubMineTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mineTabTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineTabTextView = mineTabTextView;
  }

  @NonNull
  public static ThemeclubMineTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, and LayoutInflater makes no
    // layout parameters for it from a parent.
    return ViewDataBinding.<ThemeclubMineTabBinding>inflateInternal(inflater, R.layout.themeclub_mine_tab, null, false, component);
  }

  @NonNull
  public static ThemeclubMineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemeclubMineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubMineTabBinding>inflateInternal(inflater, R.layout.themeclub_mine_tab, root, attachToRoot, component);
  }

  public static ThemeclubMineTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubMineTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the base bind makes for this layout id is a
    // ThemeclubMineTabBinding.
    return (ThemeclubMineTabBinding)bind(component, view, R.layout.themeclub_mine_tab);
  }
}
