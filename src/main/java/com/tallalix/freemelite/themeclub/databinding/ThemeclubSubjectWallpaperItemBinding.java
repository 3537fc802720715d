/*
 * Binding for the subject wallpaper item layout, exposing its background image, root
 * RelativeLayout and scroll-tag image as final fields. It declares no bindable variables, so it
 * only gives typed view access. Instances come from the static inflate or bind factories, which
 * all resolve to ViewDataBinding with this layout's resource id.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract because the concrete subclass supplies the dirty-flag and rebind logic that
 * ViewDataBinding requires.
 */
public abstract class ThemeclubSubjectWallpaperItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSubjectWallpaperBg;
    /**
     * Root view of the layout; the subclass takes it from binding slot 0.
     */
    @NonNull
    public final RelativeLayout rlSubjectWallpaper;
    @NonNull
    public final ImageView subjectWallpaperSrcollTag;

    /**
     * Views are passed in by the subclass after it maps the layout's ids to binding slots.
     */
    public ThemeclubSubjectWallpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSubjectWallpaperBg, RelativeLayout rlSubjectWallpaper, ImageView subjectWallpaperSrcollTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubjectWallpaperBg = ivSubjectWallpaperBg;
        this.rlSubjectWallpaper = rlSubjectWallpaper;
        this.subjectWallpaperSrcollTag = subjectWallpaperSrcollTag;
    }

    /**
     * Delegates to the four-argument form with the default component, so all inflate paths share
     * one call to inflateInternal.
     */
    @NonNull
    public static ThemeclubSubjectWallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeclubSubjectWallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so any layout params the layout expects from a parent are not
     * applied.
     */
    @Deprecated
    @NonNull
    public static ThemeclubSubjectWallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ThemeclubSubjectWallpaperItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_subject_wallpaper_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ThemeclubSubjectWallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ThemeclubSubjectWallpaperItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_subject_wallpaper_item, root, attachToRoot, component);
    }

    /**
     * Reuses an already inflated view of this layout instead of creating one.
     */
    public static ThemeclubSubjectWallpaperItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubSubjectWallpaperItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThemeclubSubjectWallpaperItemBinding) ViewDataBinding.bind(component, view, R.layout.themeclub_subject_wallpaper_item);
    }
}
