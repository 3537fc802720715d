/*
 * Declares the typed view fields of the recent_item_adroi_view data-binding layout and the static
 * entry points that create or attach a binding for it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the library
 * supplies the concrete subclass. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Subclasses call the constructor with the views already
 * found, so no lookups happen here.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecentItemAdroiViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass in this
   * document passes 0. The four views arrive already located and are stored unchanged.
   */
  public RecentItemAdroiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adRoot, ShapeableImageView imageView, LinearLayout root, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRoot = adRoot;
    this.imageView = imageView;
    this.root = root;
    this.textView = textView;
  }

  @NonNull
  public static RecentItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the root gets no layout params from a container.
    return ViewDataBinding.<RecentItemAdroiViewBinding>inflateInternal(inflater, R.layout.recent_item_adroi_view, null, false, component);
  }

  @NonNull
  public static RecentItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecentItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so the inflater itself attaches the root when it is
    // true, unlike the view-binding classes that add it by hand.
    return ViewDataBinding.<RecentItemAdroiViewBinding>inflateInternal(inflater, R.layout.recent_item_adroi_view, root, attachToRoot, component);
  }

  public static RecentItemAdroiViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentItemAdroiViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from recent_item_adroi_view, selected by this layout's id, and
    // casts the library's result to this abstract type.
    return (RecentItemAdroiViewBinding)ViewDataBinding.bind(component, view, R.layout.recent_item_adroi_view);
  }
}
