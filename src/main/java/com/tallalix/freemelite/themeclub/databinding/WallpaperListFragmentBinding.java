/*
 * Declares typed handles to the views of the wallpaper_list_fragment layout, plus static factories
 * that either inflate that layout or bind to a view already inflated from it. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * overload that takes one, and that overload calls into ViewDataBinding. The concrete subclass
 * supplies the views to the constructor. Callers then reach each child through these final fields
 * instead of looking views up by id.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ui.view.CRelativeLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class WallpaperListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final LinearLayout cropImageViewButton;
    @NonNull
    public final TextView cropImageViewMark;
    @NonNull
    public final ImageView fixedImage;
    @NonNull
    public final RelativeLayout fixedLayout;
    @NonNull
    public final TextView fixedText;
    @NonNull
    public final TextView imageMark;
    @NonNull
    public final FrameLayout rlCropImageView;
    @NonNull
    public final CRelativeLayout scrollWallpaperLayout;
    @NonNull
    public final ImageView scrollableImage;
    @NonNull
    public final RelativeLayout scrollableLayout;
    @NonNull
    public final TextView scrollableText;
    /**
     * Holds the binding of the included detail layout, not a plain view; that binding's own fields
     * hold the included layout's children.
     */
    @NonNull
    public final ThemeclubWallpaperDetailLayoutBinding wallpaperDetailLayout;
    @NonNull
    public final ImageView wallpaperDetailViewpagerImage;
    @NonNull
    public final RelativeLayout wallpaperLayout;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. Each view argument
     * is stored once here, and the fields are final, so they stay fixed for the life of the
     * binding.
     */
    public WallpaperListFragmentBinding(Object bindingComponent, View root, int localFieldCount, CropImageView cropImageView, LinearLayout cropImageViewButton, TextView cropImageViewMark, ImageView fixedImage, RelativeLayout fixedLayout, TextView fixedText, TextView imageMark, FrameLayout rlCropImageView, CRelativeLayout scrollWallpaperLayout, ImageView scrollableImage, RelativeLayout scrollableLayout, TextView scrollableText, ThemeclubWallpaperDetailLayoutBinding wallpaperDetailLayout, ImageView wallpaperDetailViewpagerImage, RelativeLayout wallpaperLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cropImageView = cropImageView;
        this.cropImageViewButton = cropImageViewButton;
        this.cropImageViewMark = cropImageViewMark;
        this.fixedImage = fixedImage;
        this.fixedLayout = fixedLayout;
        this.fixedText = fixedText;
        this.imageMark = imageMark;
        this.rlCropImageView = rlCropImageView;
        this.scrollWallpaperLayout = scrollWallpaperLayout;
        this.scrollableImage = scrollableImage;
        this.scrollableLayout = scrollableLayout;
        this.scrollableText = scrollableText;
        this.wallpaperDetailLayout = wallpaperDetailLayout;
        this.wallpaperDetailViewpagerImage = wallpaperDetailViewpagerImage;
        this.wallpaperLayout = wallpaperLayout;
    }

    public static WallpaperListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the data binding library's mapper picks the binding class for
        // wallpaper_list_fragment. The cast relies on the view having been inflated from that
        // layout.
        return (WallpaperListFragmentBinding) bind(component, view, R.layout.wallpaper_list_fragment);
    }

    @NonNull
    public static WallpaperListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WallpaperListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached hierarchy, so the caller must
        // add getRoot() to a container itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static WallpaperListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WallpaperListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. inflateInternal inflates wallpaper_list_fragment under
        // root, attaches it only when attachToRoot is true, and returns the binding the library
        // creates for that layout.
        return (WallpaperListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_list_fragment, root, attachToRoot, component);
    }
}
