package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.d0_2;
import b.f0_2;

import com.tallalix.freemelite.themeclub.R;

/**
 * Typed view holder for themeclub_recommend_wallpaper_item, with two image views and no bindable
 * variables.
 */
public abstract class ThemeclubRecommendWallpaperItemBinding extends ViewDataBinding {

    @d0_2
    public final ImageView recommendWallpaperImageView;

    @d0_2
    public final ImageView wallpaperSrcollTagImageView;

    public ThemeclubRecommendWallpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     ImageView recommendWallpaperImageView, ImageView wallpaperSrcollTagImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendWallpaperImageView = recommendWallpaperImageView;
        this.wallpaperSrcollTagImageView = wallpaperSrcollTagImageView;
    }

    /**
     * root may be null. When attachToRoot is false, root only supplies layout params for the
     * inflated root.
     */
    @d0_2
    public static ThemeclubRecommendWallpaperItemBinding inflate(@d0_2 LayoutInflater inflater,
                                                                 @f0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component overloads are deprecated. The plain overloads pass DataBindingUtil's default
     * component instead.
     */
    @Deprecated
    @d0_2
    public static ThemeclubRecommendWallpaperItemBinding inflate(@d0_2 LayoutInflater inflater,
                                                                 @f0_2 ViewGroup root, boolean attachToRoot,
                                                                 @f0_2 Object component) {
        return (ThemeclubRecommendWallpaperItemBinding)ViewDataBinding.<ThemeclubRecommendWallpaperItemBinding>inflateInternal(inflater, R.layout.themeclub_recommend_wallpaper_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so layout params declared on the XML root are not applied until the
     * caller adds the view.
     */
    @d0_2
    public static ThemeclubRecommendWallpaperItemBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @d0_2
    public static ThemeclubRecommendWallpaperItemBinding inflate(@d0_2 LayoutInflater inflater,
                                                                 @f0_2 Object component) {
        return (ThemeclubRecommendWallpaperItemBinding)ViewDataBinding.<ThemeclubRecommendWallpaperItemBinding>inflateInternal(inflater, R.layout.themeclub_recommend_wallpaper_item, null, false, component);
    }

    /**
     * view must be the root of an already inflated themeclub_recommend_wallpaper_item layout.
     */
    public static ThemeclubRecommendWallpaperItemBinding bind(@d0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubRecommendWallpaperItemBinding bind(@d0_2 View view,
                                                              @f0_2 Object component) {
        return (ThemeclubRecommendWallpaperItemBinding)bind(component, view, R.layout.themeclub_recommend_wallpaper_item);
    }
}
