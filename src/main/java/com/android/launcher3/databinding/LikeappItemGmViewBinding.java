/*
 * Declares the typed handle for the likeapp_item_gm_view layout. It holds two view fields: a frame
 * for ads and the nested binding of an included item. Some factory overloads take no component:
 * the three-argument and one-argument inflate and the single-argument bind. These forward to their
 * component-taking overloads with DataBindingUtil's default component. Those overloads pass the
 * layout id to ViewDataBinding, which builds the concrete subclass and returns it cast to this
 * type.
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

public abstract class LikeappItemGmViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final LikeappItemViewBinding likeapp;

    /**
     * The subclass calls this after its view lookup. The local field count tells ViewDataBinding
     * how many observable fields to track, and the subclass passes zero.
     */
    public LikeappItemGmViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, LikeappItemViewBinding likeapp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.likeapp = likeapp;
    }

    @NonNull
    public static LikeappItemGmViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LikeappItemGmViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LikeappItemGmViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LikeappItemGmViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LikeappItemGmViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.likeapp_item_gm_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LikeappItemGmViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root gets no parent layout params and is returned
        // detached.
        return (LikeappItemGmViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.likeapp_item_gm_view, null, false, component);
    }

    @Deprecated
    public static LikeappItemGmViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LikeappItemGmViewBinding) ViewDataBinding.bind(component, view, R.layout.likeapp_item_gm_view);
    }
}
