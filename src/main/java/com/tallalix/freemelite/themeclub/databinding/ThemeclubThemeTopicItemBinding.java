/*
 * Abstract binding for a topic list item layout. It exposes three views, supplied by the concrete
 * subclass through the constructor, and two bindable variables, a SubjectsBean and a
 * SubjectEventHandler. Each variable has a plain getter here and an abstract setter that the
 * subclass implements to mark its dirty flags and request a rebind. The static inflate and bind
 * overloads create a binding for R.layout.themeclub_theme_topic_item, and the non-deprecated ones
 * forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.model.SubjectsBean;

public abstract class ThemeclubThemeTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThemeTopicIcon;

  @NonNull
  public final LinearLayout themeTopicLayout;

  @NonNull
  public final TextView tvThemeTopicTitle;

  /**
   * Written only by the subclass setter; getSubjectsBean returns this field as it is, with no
   * copy.
   */
  @Bindable
  public SubjectsBean mSubjectsBean;

  @Bindable
  public SubjectEventHandler mSubjectEvent;

  public ThemeclubThemeTopicItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThemeTopicIcon, LinearLayout themeTopicLayout,
      TextView tvThemeTopicTitle) {
    // The local field count goes straight to ViewDataBinding; the concrete class passes 0 because
    // it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThemeTopicIcon = ivThemeTopicIcon;
    this.themeTopicLayout = themeTopicLayout;
    this.tvThemeTopicTitle = tvThemeTopicTitle;
  }

  /**
   * Abstract so that the generated subclass can record the change in its dirty flags and schedule
   * a rebind along with the store.
   */
  public abstract void setSubjectsBean(@Nullable SubjectsBean subjectsBean);

  @Nullable
  public SubjectsBean getSubjectsBean() {
    return mSubjectsBean;
  }

  /**
   * Same pattern as setSubjectsBean, for the click handler.
   */
  public abstract void setSubjectEvent(@Nullable SubjectEventHandler subjectEvent);

  @Nullable
  public SubjectEventHandler getSubjectEvent() {
    return mSubjectEvent;
  }

  @NonNull
  public static ThemeclubThemeTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which may be null if none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThemeclubThemeTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeclubThemeTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not applied during inflation.
    return ViewDataBinding.<ThemeclubThemeTopicItemBinding>inflateInternal(inflater, R.layout.themeclub_theme_topic_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ThemeclubThemeTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the data binding mapper which concrete binding class to build for the
    // inflated view.
    return ViewDataBinding.<ThemeclubThemeTopicItemBinding>inflateInternal(inflater, R.layout.themeclub_theme_topic_item, root, attachToRoot, component);
  }

  @Deprecated
  public static ThemeclubThemeTopicItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the layout id picks the concrete class, and the cast assumes
    // the view came from this layout.
    return (ThemeclubThemeTopicItemBinding)bind(component, view, R.layout.themeclub_theme_topic_item);
  }

  public static ThemeclubThemeTopicItemBinding bind(@NonNull View view) {
    // Convenience overload that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
