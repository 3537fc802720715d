/*
 * Gives typed access to the icon and label of the themeclub_bottom_tab_item layout. The static
 * inflate and bind methods create or attach this binding. The short overloads supply
 * DataBindingUtil's default component and pass through to the deprecated overloads. Those give
 * ViewDataBinding this layout's id so it can build the concrete subclass. This base class exposes
 * no root field; the root is kept by the subclass.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubBottomTabItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMainTabIcon;
    @NonNull
    public final TextView tvMainTabName;

    /**
     * Receives the icon and label found by the subclass. Both are final, so the same view objects
     * serve the binding for its whole life.
     */
    public ThemeclubBottomTabItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivMainTabIcon,
            TextView tvMainTabName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMainTabIcon = ivMainTabIcon;
        this.tvMainTabName = tvMainTabName;
    }

    @NonNull
    public static ThemeclubBottomTabItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent provides layout parameters for the tab root, while attachToParent controls
        // whether it is added immediately.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeclubBottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-based layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ThemeclubBottomTabItemBinding bind(@NonNull View view) {
        // Attaches to a tab view already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubBottomTabItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // Shared end point of the inflate overloads; the layout id here determines what every one
        // of them inflates.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.themeclub_bottom_tab_item,
                parent,
                attachToParent,
                bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ThemeclubBottomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false leaves adding the root to a container up to the caller.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.themeclub_bottom_tab_item,
                null,
                false,
                bindingComponent);
    }

    @Deprecated
    public static ThemeclubBottomTabItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding by this layout's id for the given view and casts it to this type.
        return (ThemeclubBottomTabItemBinding) bind(bindingComponent, view, R.layout.themeclub_bottom_tab_item);
    }
}
