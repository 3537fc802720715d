/*
 * Wraps the root FrameLayout of settings_item_switch_bottom_layout and keeps no child references.
 * Both inflate overloads hand the new view to bind, which rejects null and casts the root.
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
public final class SettingsItemSwitchBottomLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SettingsItemSwitchBottomLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSwitchBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only for layout parameters, with attaching forced off. The view
     * joins the parent through addView afterwards if attachToParent is true, so that flag requires
     * a non-null parent.
     */
    @NonNull
    public static SettingsItemSwitchBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_switch_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The annotation alone does not stop a null argument at run time, so this test throws a
     * NullPointerException naming rootView. A view that is not a FrameLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static SettingsItemSwitchBottomLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemSwitchBottomLayoutBinding((FrameLayout) rootView);
    }
}
