/*
 * Holds the views of the subject-theme item layout, its background image, root row and title,
 * together with two bindable values: an event handler and a theme bean. The getters return those
 * values, and subclasses implement the setters to store a value and schedule a rebind. Static
 * inflate and bind calls supply the default binding component when none is given. They then pass
 * the layout id to the library's inflateInternal or bind to produce the concrete binding.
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
import com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler;
import com.tallalix.freemelite.themeclub.model.ThemesBean;

public abstract class ThemeclubSubjectThemeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSubjectThemeBg;

    @NonNull
    public final LinearLayout rlSubjectTheme;

    @NonNull
    public final TextView tvSubjectThemeTitle;

    /**
     * Written only through setThemeFragmentEvent; the click callback reads it when a click
     * happens.
     */
    @Bindable
    public ThemeFragmentEventHandler mThemeFragmentEvent;

    /**
     * Passed along with the clicked view to the handler and may be null at that point.
     */
    @Bindable
    public ThemesBean mThemesBean;

    /**
     * rlSubjectTheme is the root row; the implementation fills it from slot 0 of the mapped
     * bindings.
     */
    public ThemeclubSubjectThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView ivSubjectThemeBg, LinearLayout rlSubjectTheme, TextView tvSubjectThemeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubjectThemeBg = ivSubjectThemeBg;
        this.rlSubjectTheme = rlSubjectTheme;
        this.tvSubjectThemeTitle = tvSubjectThemeTitle;
    }

    @Nullable
    public ThemeFragmentEventHandler getThemeFragmentEvent() {
        return mThemeFragmentEvent;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setThemeFragmentEvent(@Nullable ThemeFragmentEventHandler themeFragmentEvent);

    @Nullable
    public ThemesBean getThemesBean() {
        return mThemesBean;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x2 and requests a rebind.
     */
    public abstract void setThemesBean(@Nullable ThemesBean themesBean);

    @NonNull
    public static ThemeclubSubjectThemeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubSubjectThemeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root only supplies layout
        // parameters.
        return (ThemeclubSubjectThemeItemBinding)ViewDataBinding.<ThemeclubSubjectThemeItemBinding>inflateInternal(inflater, R.layout.themeclub_subject_theme_item, root, attachToRoot, component);
    }

    @NonNull
    public static ThemeclubSubjectThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThemeclubSubjectThemeItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Inflates the view without a parent, so the caller must attach getRoot().
        return (ThemeclubSubjectThemeItemBinding)ViewDataBinding.<ThemeclubSubjectThemeItemBinding>inflateInternal(inflater, R.layout.themeclub_subject_theme_item, null, false, component);
    }

    public static ThemeclubSubjectThemeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubSubjectThemeItemBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The view must be the root of this layout for the library to build the binding.
        return (ThemeclubSubjectThemeItemBinding)bind(component, view, R.layout.themeclub_subject_theme_item);
    }
}
