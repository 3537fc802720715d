/*
 * Wraps the root FrameLayout of settings_item_no_arrow_one_layout and exposes no child views, so
 * binding needs no lookups. Both inflate methods finish in bind, which only checks for null and
 * casts the root.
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
public final class SettingsItemNoArrowOneLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SettingsItemNoArrowOneLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemNoArrowOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout parameters to the inflater. Attaching happens
     * afterwards through addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static SettingsItemNoArrowOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_no_arrow_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The NonNull annotation is not enforced at run time, so the explicit test raises a
     * NullPointerException naming rootView. A root that is not a FrameLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static SettingsItemNoArrowOneLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemNoArrowOneLayoutBinding((FrameLayout) rootView);
    }
}
