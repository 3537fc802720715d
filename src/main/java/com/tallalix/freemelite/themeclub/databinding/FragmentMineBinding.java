/*
 * Base binding type for the layout fragment_mine, exposing its TabLayout and ViewPager as final
 * fields set once in the constructor. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate fragment_mine
 * through ViewDataBinding. The bind pair follows the same pattern for a view that already exists.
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
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mineTablayout;

  @NonNull
  public final ViewPager mineViewpapger;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mineTablayout, ViewPager mineViewpapger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineTablayout = mineTablayout;
    this.mineViewpapger = mineViewpapger;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the generic call return FragmentMineBinding, so no cast is
    // needed here, unlike in bind below.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add the root view to the hierarchy.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited bind(Object, View, int), which returns ViewDataBinding and therefore
    // needs the cast.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
