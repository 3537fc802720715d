/*
 * Binding for the theme subject top-toolbar layout, holding its back-arrow ImageView and
 * subject-theme-name TextView along with a bindable SubjectEventHandler. The static inflate and
 * bind factories all resolve to ViewDataBinding with this layout's resource id. The handler is
 * read through the getter and written only through the abstract setter, so the subclass decides
 * how a change reaches the views.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;

/**
 * Abstract because the concrete subclass must supply the rebind logic and the handler setter.
 */
public abstract class ThemeclubThemeSubjectTopToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSubjectThemeLeftBack;
    @NonNull
    public final TextView tvSubjectThemeName;
    /**
     * Handler the layout's expressions refer to; null until a caller sets it.
     */
    @Bindable
    public SubjectEventHandler mSubjectEvent;

    /**
     * Views arrive already cast from the subclass's binding array; only the two id views are
     * exposed here.
     */
    public ThemeclubThemeSubjectTopToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSubjectThemeLeftBack, TextView tvSubjectThemeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubjectThemeLeftBack = ivSubjectThemeLeftBack;
        this.tvSubjectThemeName = tvSubjectThemeName;
    }

    /**
     * Non-deprecated entry point; it passes the default component into the four-argument form.
     */
    @NonNull
    public static ThemeclubThemeSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeclubThemeSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, so the caller must add the root view itself.
     */
    @Deprecated
    @NonNull
    public static ThemeclubThemeSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ThemeclubThemeSubjectTopToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_theme_subject_top_toolbar_layout, null, false, component);
    }

    /**
     * Passes root and attachToRoot through; when attachToRoot is true the inflated view is added
     * to root.
     */
    @Deprecated
    @NonNull
    public static ThemeclubThemeSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ThemeclubThemeSubjectTopToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_theme_subject_top_toolbar_layout, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to an already inflated view of this layout.
     */
    public static ThemeclubThemeSubjectTopToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubThemeSubjectTopToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThemeclubThemeSubjectTopToolbarLayoutBinding) ViewDataBinding.bind(component, view, R.layout.themeclub_theme_subject_top_toolbar_layout);
    }

    @Nullable
    public SubjectEventHandler getSubjectEvent() {
        return mSubjectEvent;
    }

    /**
     * Implementations are expected to store the handler and schedule a rebind so that click wiring
     * follows the new value.
     */
    public abstract void setSubjectEvent(@Nullable SubjectEventHandler subjectEvent);
}
