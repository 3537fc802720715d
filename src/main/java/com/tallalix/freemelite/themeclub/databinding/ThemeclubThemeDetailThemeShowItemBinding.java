/*
 * Binding for the theme-detail show item layout: a container LinearLayout holding a preview image
 * and a theme-name text. It carries two bindable variables, a ThemeDetailViewModel and a
 * ThemesBean, which are readable through getters and writable only through abstract setters that
 * the subclass implements. Instances come from the static inflate or bind factories, which all use
 * this layout's resource id with ViewDataBinding.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;

public abstract class ThemeclubThemeDetailThemeShowItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPreview;
    /**
     * Root container of the item; the subclass supplies it from binding slot 0.
     */
    @NonNull
    public final LinearLayout themeDetailThemeItemContainer;
    @NonNull
    public final TextView tvThemeName;
    /**
     * Backing field for the view-model variable; the getter returns it directly and may return
     * null.
     */
    @Bindable
    public ThemeDetailViewModel mThemeDetailViewModel;
    /**
     * Backing field for the theme bean variable; it is nullable in the same way as the view model.
     */
    @Bindable
    public ThemesBean mThemesBean;

    /**
     * The local field count passed up is how many observable fields the base class tracks; the
     * subclass passes 0.
     */
    public ThemeclubThemeDetailThemeShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPreview, LinearLayout themeDetailThemeItemContainer, TextView tvThemeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
        this.themeDetailThemeItemContainer = themeDetailThemeItemContainer;
        this.tvThemeName = tvThemeName;
    }

    /**
     * Uses the default binding component; the deprecated overloads take an explicit component
     * instead.
     */
    @NonNull
    public static ThemeclubThemeDetailThemeShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeclubThemeDetailThemeShowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates without a parent and without attaching.
     */
    @Deprecated
    @NonNull
    public static ThemeclubThemeDetailThemeShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ThemeclubThemeDetailThemeShowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_theme_detail_theme_show_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ThemeclubThemeDetailThemeShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ThemeclubThemeDetailThemeShowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_theme_detail_theme_show_item, root, attachToRoot, component);
    }

    /**
     * Binds an existing view that must already be this layout's root.
     */
    public static ThemeclubThemeDetailThemeShowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubThemeDetailThemeShowItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThemeclubThemeDetailThemeShowItemBinding) ViewDataBinding.bind(component, view, R.layout.themeclub_theme_detail_theme_show_item);
    }

    @Nullable
    public ThemeDetailViewModel getThemeDetailViewModel() {
        return mThemeDetailViewModel;
    }

    /**
     * Setter is abstract so the subclass decides whether a change marks the binding dirty.
     */
    public abstract void setThemeDetailViewModel(@Nullable ThemeDetailViewModel themeDetailViewModel);

    @Nullable
    public ThemesBean getThemesBean() {
        return mThemesBean;
    }

    /**
     * Same contract as the view-model setter; the subclass stores the bean.
     */
    public abstract void setThemesBean(@Nullable ThemesBean themesBean);
}
