/*
 * Base binding type for the layout fragment_mine_child, holding final references to two
 * RecyclerViews, three TextViews and a RelativeLayout. Subclasses supply these views through the
 * constructor in a fixed parameter order, together with the observed field count. The inflate and
 * bind overloads without a component use DataBindingUtil's default one. They forward to the
 * deprecated overloads, which inflate or bind fragment_mine_child through ViewDataBinding.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class FragmentMineChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView mineDownloadRecyclerView;

  @NonNull
  public final TextView mineDownloadTitleTextView;

  @NonNull
  public final RecyclerView mineSystemRecyclerView;

  @NonNull
  public final TextView mineSystemTitleTextView;

  @NonNull
  public final RelativeLayout rlMineSystemMore;

  @NonNull
  public final TextView textMore;

  /**
   * The order of these parameters is fixed, and views of the same type sit next to each other. A
   * subclass that swapped the two RecyclerViews, or two of the TextViews, would still pass every
   * cast but would put each view in the wrong field.
   */
  public FragmentMineChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mineDownloadRecyclerView, TextView mineDownloadTitleTextView,
      RecyclerView mineSystemRecyclerView, TextView mineSystemTitleTextView,
      RelativeLayout rlMineSystemMore, TextView textMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineDownloadRecyclerView = mineDownloadRecyclerView;
    this.mineDownloadTitleTextView = mineDownloadTitleTextView;
    this.mineSystemRecyclerView = mineSystemRecyclerView;
    this.mineSystemTitleTextView = mineSystemTitleTextView;
    this.rlMineSystemMore = rlMineSystemMore;
    this.textMore = textMore;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or whether root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentMineChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineChildBinding>inflateInternal(inflater, R.layout.fragment_mine_child, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view.
   */
  @NonNull
  public static FragmentMineChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineChildBinding>inflateInternal(inflater, R.layout.fragment_mine_child, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_mine_child instead of inflating a new one.
   */
  public static FragmentMineChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineChildBinding)bind(component, view, R.layout.fragment_mine_child);
  }
}
