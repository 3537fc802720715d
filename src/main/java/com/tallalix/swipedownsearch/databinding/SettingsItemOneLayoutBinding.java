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
public final class SettingsItemOneLayoutBinding implements ViewBinding {
    @d0_2
    public final FrameLayout rootView;

    public SettingsItemOneLayoutBinding(@d0_2 FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @d0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @d0_2
    public static SettingsItemOneLayoutBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true; the inflater only uses it for layout
     * params, and addView does the attaching.
     */
    @d0_2
    public static SettingsItemOneLayoutBinding inflate(@d0_2 LayoutInflater inflater, @f0_2 ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_one_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SettingsItemOneLayoutBinding bind(@d0_2 View rootView) {
        // This layout binds no children, so only a null root is rejected; any non-FrameLayout root
        // fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemOneLayoutBinding((FrameLayout) rootView);
    }
}
