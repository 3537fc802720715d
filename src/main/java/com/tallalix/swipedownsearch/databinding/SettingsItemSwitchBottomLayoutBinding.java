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
public final class SettingsItemSwitchBottomLayoutBinding implements ViewBinding {
    @d0_2
    public final FrameLayout rootView;

    public SettingsItemSwitchBottomLayoutBinding(@d0_2 FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @d0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @d0_2
    public static SettingsItemSwitchBottomLayoutBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null; inflation uses it for layout params
     * only, and addView attaches the root.
     */
    @d0_2
    public static SettingsItemSwitchBottomLayoutBinding inflate(@d0_2 LayoutInflater inflater,
                                                                @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_switch_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SettingsItemSwitchBottomLayoutBinding bind(@d0_2 View rootView) {
        // With no child lookups, a null root is the only check; a root that is not a FrameLayout
        // throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SettingsItemSwitchBottomLayoutBinding((FrameLayout) rootView);
    }
}
