/*
 * Declares the typed fields for the screen listing all local themes or wallpapers. These are one
 * RecyclerView and the binding of an included toolbar. The inflate overloads funnel into
 * inflateInternal with R.layout.activity_more_mine_source. The bind overloads funnel into the
 * superclass bind with that same layout id. Whichever route is taken, the runtime builds the
 * concrete subclass that fills these fields.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for activity_more_mine_source. It holds the toolbar and the grid of all local themes or wallpapers.
 */
public abstract class ActivityMoreMineSourceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moreMineThemeRecyclerview;

  /**
   * This field is a nested binding, not a view. Its own views are reached through it, and the
   * subclass rebinds it whenever this binding is rebound.
   */
  @NonNull
  public final ThemeclubThemeSubjectTopToolbarLayoutBinding moreMineThemeTopToolbar;

  /**
   * Both references are assigned once here and never reassigned, since the fields are final.
   * _localFieldCount tells ViewDataBinding how many observed-field slots to reserve.
   */
  public ActivityMoreMineSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView moreMineThemeRecyclerview,
      ThemeclubThemeSubjectTopToolbarLayoutBinding moreMineThemeTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreMineThemeRecyclerview = moreMineThemeRecyclerview;
    this.moreMineThemeTopToolbar = moreMineThemeTopToolbar;
  }

  @NonNull
  public static ActivityMoreMineSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreMineSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // new tree is returned unattached.
    return ViewDataBinding.<ActivityMoreMineSourceBinding>inflateInternal(inflater, R.layout.activity_more_mine_source, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreMineSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreMineSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent at all, so the top view of the layout gets no layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityMoreMineSourceBinding>inflateInternal(inflater, R.layout.activity_more_mine_source, null, false, component);
  }

  public static ActivityMoreMineSourceBinding bind(@NonNull View view) {
    // The default component comes from DataBindingUtil.getDefaultComponent() and may be null when
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreMineSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_more_mine_source.
    return (ActivityMoreMineSourceBinding)bind(component, view, R.layout.activity_more_mine_source);
  }
}
