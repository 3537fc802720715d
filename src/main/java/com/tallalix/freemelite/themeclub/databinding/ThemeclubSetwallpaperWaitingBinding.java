package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.d0_2;
import b.f0_2;

import com.tallalix.freemelite.common.view.TallalixLoadingView;
import com.tallalix.freemelite.themeclub.R;

/**
 * Typed view holder for themeclub_setwallpaper_waiting: a loading view and a label inside the
 * progressSet root, with no bindable variables.
 */
public abstract class ThemeclubSetwallpaperWaitingBinding extends ViewDataBinding {

    @d0_2
    public final TallalixLoadingView freemeloadingView;

    @d0_2
    public final TextView loading;

    @d0_2
    public final RelativeLayout progressSet;

    public ThemeclubSetwallpaperWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TallalixLoadingView freemeloadingView, TextView loading, RelativeLayout progressSet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freemeloadingView = freemeloadingView;
        this.loading = loading;
        this.progressSet = progressSet;
    }

    /**
     * root may be null. When attachToRoot is false, root only supplies layout params for the
     * inflated root.
     */
    @d0_2
    public static ThemeclubSetwallpaperWaitingBinding inflate(@d0_2 LayoutInflater inflater,
                                                              @f0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component overloads are deprecated. The plain overloads pass DataBindingUtil's default
     * component instead.
     */
    @Deprecated
    @d0_2
    public static ThemeclubSetwallpaperWaitingBinding inflate(@d0_2 LayoutInflater inflater,
                                                              @f0_2 ViewGroup root, boolean attachToRoot,
                                                              @f0_2 Object component) {
        return (ThemeclubSetwallpaperWaitingBinding)ViewDataBinding.<ThemeclubSetwallpaperWaitingBinding>inflateInternal(inflater, R.layout.themeclub_setwallpaper_waiting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout params declared on the XML root are not applied until the
     * caller adds the view.
     */
    @d0_2
    public static ThemeclubSetwallpaperWaitingBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @d0_2
    public static ThemeclubSetwallpaperWaitingBinding inflate(@d0_2 LayoutInflater inflater,
                                                              @f0_2 Object component) {
        return (ThemeclubSetwallpaperWaitingBinding)ViewDataBinding.<ThemeclubSetwallpaperWaitingBinding>inflateInternal(inflater, R.layout.themeclub_setwallpaper_waiting, null, false, component);
    }

    /**
     * view must be the root of an already inflated themeclub_setwallpaper_waiting layout.
     */
    public static ThemeclubSetwallpaperWaitingBinding bind(@d0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubSetwallpaperWaitingBinding bind(@d0_2 View view,
                                                           @f0_2 Object component) {
        return (ThemeclubSetwallpaperWaitingBinding)bind(component, view, R.layout.themeclub_setwallpaper_waiting);
    }
}
