/*
 * Gives typed access to fragment_wallpaper_detail. There are eleven plain views and one nested
 * binding, wallpaperDetailLayout, for an included layout. The concrete subclass supplies all
 * twelve from its bindings array. The inflate and bind factories end in ViewDataBinding calls for
 * R.layout.fragment_wallpaper_detail, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * Abstract base for fragment_wallpaper_detail. It holds a wallpaper (a plain image, or a crop view for a scrollable one), the fixed / scrollable
 * choice and the wallpaper's details.
 */
public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {
  /**
   * A CropImageView from the Android Image Cropper library, bound from slot 2.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView cropImageViewMark;

  /**
   * fixedImage, fixedLayout and fixedText form one group and the scrollable fields form a matching
   * one; code that switches between them must treat each group together.
   */
  @NonNull
  public final ImageView fixedImage;

  @NonNull
  public final LinearLayout fixedLayout;

  @NonNull
  public final TextView fixedText;

  @NonNull
  public final TextView imageMark;

  /**
   * Slot 8; a LinearLayout kept apart from scrollableLayout, which is slot 10.
   */
  @NonNull
  public final LinearLayout scrollWallpaperLayout;

  @NonNull
  public final ImageView scrollableImage;

  @NonNull
  public final LinearLayout scrollableLayout;

  @NonNull
  public final TextView scrollableText;

  @NonNull
  public final ImageView wallpaperDetailViewpagerImage;

  /**
   * Not a View but a binding of its own. Its views are reached through its fields, and
   * FragmentWallpaperDetailBindingImpl registers it as a contained binding.
   */
  @NonNull
  public final ThemeclubWallpaperDetailLayoutBinding wallpaperDetailLayout;

  /**
   * The parameter order does not follow the slot numbers: wallpaperDetailLayout comes last here
   * but is read from bindings[1].
   */
  public FragmentWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView,
      TextView cropImageViewMark,
      ImageView fixedImage,
      LinearLayout fixedLayout,
      TextView fixedText,
      TextView imageMark,
      LinearLayout scrollWallpaperLayout,
      ImageView scrollableImage,
      LinearLayout scrollableLayout,
      TextView scrollableText,
      ImageView wallpaperDetailViewpagerImage,
      ThemeclubWallpaperDetailLayoutBinding wallpaperDetailLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
    this.cropImageViewMark = cropImageViewMark;
    this.fixedImage = fixedImage;
    this.fixedLayout = fixedLayout;
    this.fixedText = fixedText;
    this.imageMark = imageMark;
    this.scrollWallpaperLayout = scrollWallpaperLayout;
    this.scrollableImage = scrollableImage;
    this.scrollableLayout = scrollableLayout;
    this.scrollableText = scrollableText;
    this.wallpaperDetailViewpagerImage = wallpaperDetailViewpagerImage;
    this.wallpaperDetailLayout = wallpaperDetailLayout;
  }

  /**
   * attachToRoot true adds the tree to root; false only borrows root's layout parameters.
   */
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the top view's layout_ attributes go unresolved and the view
   * stays detached.
   */
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, null, false, component);
  }

  /**
   * Binds an already inflated view tree using the default component.
   */
  public static FragmentWallpaperDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_wallpaper_detail.
    return (FragmentWallpaperDetailBinding)bind(component, view, R.layout.fragment_wallpaper_detail);
  }
}
