/*
 * Base binding type for the layout fragment_author_detail, holding final references to its
 * RecyclerView, FooterView and SmartRefreshLayout. Subclasses pass those views, plus the count of
 * observed local fields, through the constructor. The static inflate and bind overloads are the
 * entry points. Each short form fetches DataBindingUtil's default component and forwards to the
 * deprecated form that takes the component explicitly, which asks ViewDataBinding to inflate or
 * bind the layout and casts the result to this type.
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
import com.tallalix.freemelite.themeclub.refresh4.FooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAuthorDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView authorDetailRecyclerview;
    @NonNull
    public final FooterView authorFooterview;
    @NonNull
    public final SmartRefreshLayout authorRefresh;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its per-field listener storage from
     * it.
     */
    public FragmentAuthorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView authorDetailRecyclerview, FooterView authorFooterview, SmartRefreshLayout authorRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorDetailRecyclerview = authorDetailRecyclerview;
        this.authorFooterview = authorFooterview;
        this.authorRefresh = authorRefresh;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return (FragmentAuthorDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_author_detail,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy.
     */
    @NonNull
    public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAuthorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAuthorDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_author_detail, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_author_detail instead of inflating a new one.
     */
    public static FragmentAuthorDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthorDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAuthorDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_author_detail);
    }
}
