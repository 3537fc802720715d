/*
 * Binding for the subject top-toolbar layout: it holds the back-arrow ImageView and the
 * subject-name TextView found in the inflated layout, plus a bindable SubjectEventHandler. Callers
 * get an instance from one of the static inflate or bind factories, which all resolve to
 * ViewDataBinding with this layout's resource id. The concrete subclass decides what setting the
 * handler does to the views.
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

public abstract class ThemeclubSubjectTopToolbarLayoutBinding extends ViewDataBinding {
    /**
     * Handler variable the layout binds against; it is written only through the abstract setter so
     * the subclass can mark it dirty and schedule a rebind.
     */
    @Bindable
    public SubjectEventHandler mSubjectEvent;
    @NonNull
    public final ImageView ivSubjectLeftBack;
    @NonNull
    public final TextView tvSubjectName;

    /**
     * Receives views already located by the subclass's binding-array lookup; the views are stored
     * as final, so they stay fixed for this binding's life.
     */
    public ThemeclubSubjectTopToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSubjectLeftBack, TextView tvSubjectName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSubjectLeftBack = ivSubjectLeftBack;
        this.tvSubjectName = tvSubjectName;
    }

    /**
     * Uses the default binding component, so every non-deprecated factory ends up in the
     * four-argument inflate.
     */
    @NonNull
    public static ThemeclubSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThemeclubSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always inflates detached (null parent, attachToRoot false), so layout params from a parent
     * are not applied.
     */
    @Deprecated
    @NonNull
    public static ThemeclubSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ThemeclubSubjectTopToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_subject_top_toolbar_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ThemeclubSubjectTopToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ThemeclubSubjectTopToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.themeclub_subject_top_toolbar_layout, root, attachToRoot, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static ThemeclubSubjectTopToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThemeclubSubjectTopToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThemeclubSubjectTopToolbarLayoutBinding) ViewDataBinding.bind(component, view, R.layout.themeclub_subject_top_toolbar_layout);
    }

    @Nullable
    public SubjectEventHandler getSubjectEvent() {
        return mSubjectEvent;
    }

    /**
     * Subclass stores the handler and must request a rebind so the click listener is refreshed.
     */
    public abstract void setSubjectEvent(@Nullable SubjectEventHandler subjectEvent);
}
