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

import annotation.NonNullable;
import annotation.Nullable2;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ui.view.CRelativeLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Binding for the wallpaper_list_fragment layout. Each final field is a view from that layout, set
 * once in the constructor and never reassigned.
 */
public abstract class WallpaperListFragmentBinding extends ViewDataBinding {
    @NonNullable
    public final CropImageView cropImageView;
    @NonNullable
    public final LinearLayout cropImageViewButton;
    @NonNullable
    public final TextView cropImageViewMark;
    @NonNullable
    public final ImageView fixedImage;
    @NonNullable
    public final RelativeLayout fixedLayout;
    @NonNullable
    public final TextView fixedText;
    @NonNullable
    public final TextView imageMark;
    @NonNullable
    public final FrameLayout rlCropImageView;
    @NonNullable
    public final CRelativeLayout scrollWallpaperLayout;
    @NonNullable
    public final ImageView scrollableImage;
    @NonNullable
    public final RelativeLayout scrollableLayout;
    @NonNullable
    public final TextView scrollableText;
    /**
     * This is the binding of an included layout, not a plain view. Its own fields reach the views
     * inside the include.
     */
    @NonNullable
    public final ThemeclubWallpaperDetailLayoutBinding wallpaperDetailLayout;
    @NonNullable
    public final ImageView wallpaperDetailViewpagerImage;
    @NonNullable
    public final RelativeLayout wallpaperLayout;

    /**
     * localFieldCount is the number of observable slots the base class tracks for this binding.
     * Subclasses choose it; the Impl passes 1, for the included binding.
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

    public static WallpaperListFragmentBinding bind(@NonNullable View view) {
        // Uses the app-wide default binding component, which may be null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperListFragmentBinding bind(@NonNullable View view, @Nullable2 Object component) {
        // The view must be the root of a wallpaper_list_fragment layout. Otherwise the result is
        // not a binding of this type.
        return (WallpaperListFragmentBinding) bind(component, view, R.layout.wallpaper_list_fragment);
    }

    @NonNullable
    public static WallpaperListFragmentBinding inflate(@NonNullable LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNullable
    public static WallpaperListFragmentBinding inflate(@NonNullable LayoutInflater inflater, @Nullable2 Object component) {
        // Inflates with no parent and does not attach. The caller must add the returned root view
        // to a hierarchy itself.
        return inflate(inflater, null, false, component);
    }

    @NonNullable
    public static WallpaperListFragmentBinding inflate(@NonNullable LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNullable
    public static WallpaperListFragmentBinding inflate(@NonNullable LayoutInflater inflater, @Nullable2 ViewGroup root, boolean attachToRoot, @Nullable2 Object component) {
        // The layout id is fixed here. When attachToRoot is true, root must be non-null so the
        // inflated view has somewhere to attach.
        return (WallpaperListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_list_fragment, root, attachToRoot, component);
    }
}
