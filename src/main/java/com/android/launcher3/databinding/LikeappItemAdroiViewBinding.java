/*
 * Declares the data-binding class for likeapp_item_adroi_view, exposing an ad FrameLayout and a
 * nested LikeappItemViewBinding. The static inflate and bind methods all end in ViewDataBinding
 * helpers keyed by the layout id, which choose the implementation for that layout; overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.R;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding;

public abstract class LikeappItemAdroiViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LikeappItemViewBinding likeapp;

  /**
   * Called by the implementation class with the views it has already resolved; _localFieldCount is
   * passed through to ViewDataBinding.
   */
  public LikeappItemAdroiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LikeappItemViewBinding likeapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.likeapp = likeapp;
  }

  @NonNull
  public static LikeappItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikeappItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikeappItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment and creation of the binding object are all left to
    // inflateInternal with this layout id.
    return ViewDataBinding.<LikeappItemAdroiViewBinding>inflateInternal(inflater, R.layout.likeapp_item_adroi_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LikeappItemAdroiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LikeappItemAdroiViewBinding>inflateInternal(inflater, R.layout.likeapp_item_adroi_view, null, false, component);
  }

  public static LikeappItemAdroiViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikeappItemAdroiViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can pick the binding for this layout; the result is cast
    // to this type.
    return (LikeappItemAdroiViewBinding)bind(component, view, R.layout.likeapp_item_adroi_view);
  }
}
