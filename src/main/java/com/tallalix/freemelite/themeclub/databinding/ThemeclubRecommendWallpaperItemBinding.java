/*
 * Holds the two image views of the recommended-wallpaper item layout and offers static ways to
 * obtain a binding for it. A binding can come from inflating that layout or from attaching to a
 * view already inflated from it. The shorter inflate and bind calls fill in the default binding
 * component and route to the deprecated overloads. Those overloads pass the layout id to the
 * library's inflateInternal or bind, which build the concrete binding and its view fields.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public abstract class ThemeclubRecommendWallpaperItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView recommendWallpaperImageView;

    @NonNull
    public final ImageView wallpaperSrcollTagImageView;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the shown
     * implementation passes 0.
     */
    public ThemeclubRecommendWallpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView recommendWallpaperImageView, ImageView wallpaperSrcollTagImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendWallpaperImageView = recommendWallpaperImageView;
        this.wallpaperSrcollTagImageView = wallpaperSrcollTagImageView;
    }

    @NonNull
    public static ThemeclubRecommendWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubRecommendWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return (ThemeclubRecommendWallpaperItemBinding)ViewDataBinding.<ThemeclubRecommendWallpaperItemBinding>inflateInternal(inflater, R.layout.themeclub_recommend_wallpaper_item, root, attachToRoot, component);
    }

    @NonNull
    public static ThemeclubRecommendWallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubRecommendWallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // A null parent with attachToRoot false inflates the view detached, so the caller must add
        // getRoot() to a parent itself.
        return (ThemeclubRecommendWallpaperItemBinding)ViewDataBinding.<ThemeclubRecommendWallpaperItemBinding>inflateInternal(inflater, R.layout.themeclub_recommend_wallpaper_item, null, false, component);
    }

    public static ThemeclubRecommendWallpaperItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubRecommendWallpaperItemBinding bind(@NonNull View view,
                                                              @Nullable Object component) {
        // The library matches the view against this layout id, so the view must be the root of
        // this layout.
        return (ThemeclubRecommendWallpaperItemBinding)bind(component, view, R.layout.themeclub_recommend_wallpaper_item);
    }
}
