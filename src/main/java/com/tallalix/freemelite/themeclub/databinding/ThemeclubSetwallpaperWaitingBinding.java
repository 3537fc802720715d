/*
 * Holds the loading view, its text label and the root layout of the wallpaper-setting waiting
 * screen. It gives static ways to obtain a binding, either by inflating that layout or by
 * attaching to a view already inflated from it. The shorter inflate and bind calls supply the
 * default binding component and delegate to the deprecated overloads. Those overloads hand the
 * layout id to the library's inflateInternal or bind.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.view.TallalixLoadingView;
import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubSetwallpaperWaitingBinding extends ViewDataBinding {

    @NonNull
    public final TallalixLoadingView freemeloadingView;

    @NonNull
    public final TextView loading;

    @NonNull
    public final RelativeLayout progressSet;

    /**
     * progressSet is the layout's root; the implementation passes the view from slot 0 of its
     * bindings array.
     */
    public ThemeclubSetwallpaperWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TallalixLoadingView freemeloadingView, TextView loading, RelativeLayout progressSet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freemeloadingView = freemeloadingView;
        this.loading = loading;
        this.progressSet = progressSet;
    }

    @NonNull
    public static ThemeclubSetwallpaperWaitingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubSetwallpaperWaitingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return (ThemeclubSetwallpaperWaitingBinding)ViewDataBinding.<ThemeclubSetwallpaperWaitingBinding>inflateInternal(inflater, R.layout.themeclub_setwallpaper_waiting, root, attachToRoot, component);
    }

    @NonNull
    public static ThemeclubSetwallpaperWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubSetwallpaperWaitingBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // The view is inflated without a parent, so the caller must attach getRoot() itself.
        return (ThemeclubSetwallpaperWaitingBinding)ViewDataBinding.<ThemeclubSetwallpaperWaitingBinding>inflateInternal(inflater, R.layout.themeclub_setwallpaper_waiting, null, false, component);
    }

    public static ThemeclubSetwallpaperWaitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubSetwallpaperWaitingBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The view must be the root inflated from this layout id for the library to build the
        // binding.
        return (ThemeclubSetwallpaperWaitingBinding)bind(component, view, R.layout.themeclub_setwallpaper_waiting);
    }
}
