/*
 * Wraps the FrameLayout root of settings_item_switch_one_layout and exposes no children. Inflation
 * and binding of an existing view both finish in bind, which rejects null and casts.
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
public final class SettingsItemSwitchOneLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SettingsItemSwitchOneLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSwitchOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so that the optional parent only shapes layout parameters, then attaches
     * through addView when attachToParent is true. Passing true with a null parent throws a
     * NullPointerException.
     */
    @NonNull
    public static SettingsItemSwitchOneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_switch_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The annotation is not enforced at run time, so this explicit test gives a
     * NullPointerException naming rootView. A root that is not a FrameLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static SettingsItemSwitchOneLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemSwitchOneLayoutBinding((FrameLayout) rootView);
    }
}
