/*
 * Wraps the FrameLayout root of settings_item_one_layout with no child references. Inflating or
 * binding an existing view both end in the same null check and cast in bind.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SettingsItemOneLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SettingsItemOneLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the optional parent only shapes the layout parameters.
     * addView is called separately when attachToParent is true, and that path needs a non-null
     * parent.
     */
    @NonNull
    public static SettingsItemOneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The explicit null test exists because the annotation is not checked at run time, and it
     * produces a NullPointerException with the message rootView. Any root type other than
     * FrameLayout fails the cast.
     */
    @NonNull
    public static SettingsItemOneLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemOneLayoutBinding((FrameLayout) rootView);
    }
}
