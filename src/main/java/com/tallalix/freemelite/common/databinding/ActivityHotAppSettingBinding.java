/*
 * Gives typed access to the activity_hot_app_setting layout. The inflate overloads inflate it and
 * the bind overloads wrap a view already inflated from it, each passing the layout id to
 * ViewDataBinding and casting the binding it returns. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.tallalix.freemelite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.R;

/**
 * Binding for R.layout.activity_hot_app_setting. The view fields are set once in the constructor.
 */
public abstract class ActivityHotAppSettingBinding extends ViewDataBinding {
    /**
     * Taken from slot 1 of the bindings array, which the implementation maps to the
     * switch_button_lock id.
     */
    @NonNull
    public final Switch switchButtonLock;

    /**
     * localFieldCount is the number of observed fields, and the implementation passes 0.
     */
    public ActivityHotAppSettingBinding(Object bindingComponent, View root, int localFieldCount, Switch switchButtonLock) {
        super(bindingComponent, root, localFieldCount);
        this.switchButtonLock = switchButtonLock;
    }

    public static ActivityHotAppSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHotAppSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityHotAppSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_hot_app_setting);
    }

    @NonNull
    @Deprecated
    public static ActivityHotAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to group; otherwise group only supplies
        // layout parameters.
        return (ActivityHotAppSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_app_setting, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityHotAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout attributes are not resolved until the caller adds it
        // to a container.
        return (ActivityHotAppSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_app_setting, (ViewGroup) null, false, bindingComponent);
    }
}
