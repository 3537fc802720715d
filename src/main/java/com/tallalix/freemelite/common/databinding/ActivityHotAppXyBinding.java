/*
 * Gives typed access to the activity_hot_app_xy layout's more image, smview container and web
 * view. The inflate overloads inflate the layout and the bind overloads wrap a view already
 * inflated from it, each passing the layout id to ViewDataBinding and casting the result. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.tallalix.freemelite.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.R;

/**
 * Binding for R.layout.activity_hot_app_xy. The view fields are set once in the constructor.
 */
public abstract class ActivityHotAppXyBinding extends ViewDataBinding {
    /**
     * Taken from slot 1 of the bindings array, which is mapped from R.id.more; smview and webview
     * come from slots 2 and 3.
     */
    @NonNull
    public final ImageView more;
    @NonNull
    public final LinearLayout smview;
    @NonNull
    public final WebView webview;

    /**
     * localFieldCount is the number of observed fields, and the implementation passes 0.
     */
    public ActivityHotAppXyBinding(Object bindingComponent, View root, int localFieldCount, ImageView more, LinearLayout smview, WebView webview) {
        super(bindingComponent, root, localFieldCount);
        this.more = more;
        this.smview = smview;
        this.webview = webview;
    }

    public static ActivityHotAppXyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotAppXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHotAppXyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (ActivityHotAppXyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_hot_app_xy);
    }

    @NonNull
    @Deprecated
    public static ActivityHotAppXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root is added to group; otherwise group only supplies
        // layout parameters.
        return (ActivityHotAppXyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_app_xy, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityHotAppXyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHotAppXyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root's layout attributes wait until the caller adds it to a
        // container.
        return (ActivityHotAppXyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hot_app_xy, (ViewGroup) null, false, bindingComponent);
    }
}
