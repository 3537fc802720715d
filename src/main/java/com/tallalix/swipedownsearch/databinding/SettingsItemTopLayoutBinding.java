package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SettingsItemTopLayoutBinding implements ViewBinding {
    @d0_2
    public final FrameLayout rootView;

    public SettingsItemTopLayoutBinding(@d0_2 FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @d0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @d0_2
    public static SettingsItemTopLayoutBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must not be null if attachToParent is true; it supplies layout params during
     * inflation, and addView attaches the root.
     */
    @d0_2
    public static SettingsItemTopLayoutBinding inflate(@d0_2 LayoutInflater inflater, @f0_2 ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SettingsItemTopLayoutBinding bind(@d0_2 View rootView) {
        // No child lookups, so only a null root is rejected; any non-FrameLayout root throws
        // ClassCastException below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemTopLayoutBinding((FrameLayout) rootView);
    }
}
