/*
 * Abstract data-binding type for the swipe_likeapp_item_view_ad layout, exposing the binding of
 * the included likeapp item and a FrameLayout. The non-deprecated inflate and bind overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which creates the concrete binding for that layout.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding;

public abstract class SwipeLikeappItemViewAdBinding extends ViewDataBinding {
  /**
   * Binding of the included likeapp layout, built from the root view of that include.
   */
  @NonNull
  public final LikeappItemViewBinding likeapp;

  @NonNull
  public final FrameLayout root;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * passes 0.
   */
  public SwipeLikeappItemViewAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeappItemViewBinding likeapp, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeapp = likeapp;
    this.root = root;
  }

  @NonNull
  public static SwipeLikeappItemViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SwipeLikeappItemViewAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SwipeLikeappItemViewAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SwipeLikeappItemViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the library inflate, so attaching is left to the
    // inflater and not done by a separate addView.
    return ViewDataBinding.<SwipeLikeappItemViewAdBinding>inflateInternal(inflater, R.layout.swipe_likeapp_item_view_ad, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SwipeLikeappItemViewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SwipeLikeappItemViewAdBinding>inflateInternal(inflater, R.layout.swipe_likeapp_item_view_ad, null, false, component);
  }

  @Deprecated
  public static SwipeLikeappItemViewAdBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id on an existing view; the cast
    // assumes the view was inflated from swipe_likeapp_item_view_ad.
    return (SwipeLikeappItemViewAdBinding)bind(component, view, R.layout.swipe_likeapp_item_view_ad);
  }
}
