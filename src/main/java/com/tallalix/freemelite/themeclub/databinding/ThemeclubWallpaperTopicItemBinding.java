/*
 * Declares the topic item binding for themeclub_wallpaper_topic_item. It holds an image view and a
 * text view as final fields, a subject event handler and a subject bean as bindable variables with
 * getters and abstract setters, and static inflate and bind factories. The short factories pass
 * DataBindingUtil's default component to the deprecated overloads, which delegate to
 * ViewDataBinding.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.model.SubjectsBean;

public abstract class ThemeclubWallpaperTopicItemBinding extends ViewDataBinding {
  @NonNull public final ImageView wallpaperTopicImageView;

  @NonNull public final TextView wallpaperTopicTextView;

  /**
   * Read by the concrete binding when the item is clicked, so the handler present at that moment
   * is the one called.
   */
  @Bindable public SubjectEventHandler mSubjectEvent;

  /**
   * Supplies the getSubjectId and getSubjectNameZh values passed to the handler on click.
   */
  @Bindable public SubjectsBean mSubjectsBean;

  public ThemeclubWallpaperTopicItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView wallpaperTopicImageView, TextView wallpaperTopicTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wallpaperTopicImageView = wallpaperTopicImageView;
    this.wallpaperTopicTextView = wallpaperTopicTextView;
  }

  public abstract void setSubjectEvent(@Nullable SubjectEventHandler SubjectEvent);

  @Nullable
  public SubjectEventHandler getSubjectEvent() {
    return mSubjectEvent;
  }

  public abstract void setSubjectsBean(@Nullable SubjectsBean SubjectsBean);

  @Nullable
  public SubjectsBean getSubjectsBean() {
    return mSubjectsBean;
  }

  @NonNull
  public static ThemeclubWallpaperTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThemeclubWallpaperTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeclubWallpaperTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_wallpaper_topic_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ThemeclubWallpaperTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_wallpaper_topic_item, root, attachToRoot, component);
  }

  public static ThemeclubWallpaperTopicItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubWallpaperTopicItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of the topic item layout and casts the result to this type.
    return (ThemeclubWallpaperTopicItemBinding)bind(component, view, R.layout.themeclub_wallpaper_topic_item);
  }
}
