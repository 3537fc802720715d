/*
 * Wraps the root FrameLayout of settings_item_switch_middle_layout with no child views to look up.
 * Both inflate overloads end in bind, which checks for null and casts the root.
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
public final class SettingsItemSwitchMiddleLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SettingsItemSwitchMiddleLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSwitchMiddleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout parameters, with attaching switched
     * off. A separate addView attaches the view when attachToParent is true, and that case needs a
     * non-null parent.
     */
    @NonNull
    public static SettingsItemSwitchMiddleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_switch_middle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because NonNull is only an annotation, a null argument still reaches this point, and the
     * test turns it into a NullPointerException with the message rootView. A root of any type
     * other than FrameLayout fails the cast.
     */
    @NonNull
    public static SettingsItemSwitchMiddleLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemSwitchMiddleLayoutBinding((FrameLayout) rootView);
    }
}
