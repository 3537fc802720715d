package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;
import com.tallalix.swipedownsearch.databinding.LikeappItemViewBinding;

/**
 * Data-binding base for swipe_likeapp_item_view_ad. SwipeLikeappItemViewAdBindingImpl supplies the
 * dirty-flag bookkeeping. Both fields are fixed at construction.
 */
public abstract class SwipeLikeappItemViewAdBinding extends ViewDataBinding {
  @d0_2
  public final LikeappItemViewBinding likeapp;

  @d0_2
  public final FrameLayout root;

  public SwipeLikeappItemViewAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeappItemViewBinding likeapp, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeapp = likeapp;
    this.root = root;
  }

  @d0_2
  public static SwipeLikeappItemViewAdBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @d0_2
  public static SwipeLikeappItemViewAdBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SwipeLikeappItemViewAdBinding bind(@d0_2 View view) {
    // The view must be the root of swipe_likeapp_item_view_ad.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @d0_2
  public static SwipeLikeappItemViewAdBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup root, boolean attachToRoot, @f0_2 Object component) {
    return ViewDataBinding.<SwipeLikeappItemViewAdBinding>inflateInternal(inflater, R.layout.swipe_likeapp_item_view_ad, root, attachToRoot, component);
  }

  @Deprecated
  @d0_2
  public static SwipeLikeappItemViewAdBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 Object component) {
    return ViewDataBinding.<SwipeLikeappItemViewAdBinding>inflateInternal(inflater, R.layout.swipe_likeapp_item_view_ad, null, false, component);
  }

  @Deprecated
  public static SwipeLikeappItemViewAdBinding bind(@d0_2 View view, @f0_2 Object component) {
    // The cast holds only when the view was inflated from swipe_likeapp_item_view_ad.
    return (SwipeLikeappItemViewAdBinding)bind(component, view, R.layout.swipe_likeapp_item_view_ad);
  }
}
