/*
 * Wraps the root FrameLayout of settings_item_switch_top_layout with no child references. Both
 * inflate overloads pass the new view to bind, which checks it for null and casts it.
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
public final class SettingsItemSwitchTopLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SettingsItemSwitchTopLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSwitchTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation, since attaching is forced off
     * there. addView attaches the view afterwards when attachToParent is true, which needs a
     * non-null parent.
     */
    @NonNull
    public static SettingsItemSwitchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_switch_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null argument still reaches here despite the annotation, and this test reports it as a
     * NullPointerException with the message rootView. A non-FrameLayout root fails the cast.
     */
    @NonNull
    public static SettingsItemSwitchTopLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemSwitchTopLayoutBinding((FrameLayout) rootView);
    }
}
