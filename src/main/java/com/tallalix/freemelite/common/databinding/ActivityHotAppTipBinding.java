/*
 * Gives typed access to the activity_hot_app_tip layout, which has no view fields. The inflate
 * overloads inflate the layout and the bind overloads wrap a view already inflated from it, each
 * passing the layout id to ViewDataBinding and casting the result. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.tallalix.freemelite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.R;

/**
 * Binding for R.layout.activity_hot_app_tip. The layout binds no views.
 */
public abstract class ActivityHotAppTipBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields, and the implementation passes 0.
     */
    public ActivityHotAppTipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ActivityHotAppTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotAppTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHotAppTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityHotAppTipBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_hot_app_tip);
    }

    @NonNull
    @Deprecated
    public static ActivityHotAppTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to group; otherwise group only supplies
        // layout parameters.
        return (ActivityHotAppTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_app_tip, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityHotAppTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotAppTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout attributes wait until the caller adds it to a
        // container.
        return (ActivityHotAppTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_app_tip, (ViewGroup) null, false, bindingComponent);
    }
}
