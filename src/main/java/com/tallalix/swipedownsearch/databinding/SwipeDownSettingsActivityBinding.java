package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SwipeDownSettingsActivityBinding implements ViewBinding {
    @d0_2
    public final LinearLayout rootView;

    @d0_2
    public final FrameLayout settings;

    @d0_2
    public final Toolbar toolbar;

    public SwipeDownSettingsActivityBinding(@d0_2 LinearLayout rootView,
                                            @d0_2 FrameLayout settings, @d0_2 Toolbar toolbar) {
        this.rootView = rootView;
        this.settings = settings;
        this.toolbar = toolbar;
    }

    @Override
    @d0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @d0_2
    public static SwipeDownSettingsActivityBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null; inflation uses it for layout params
     * only, and addView attaches the root.
     */
    @d0_2
    public static SwipeDownSettingsActivityBinding inflate(@d0_2 LayoutInflater inflater,
                                                           @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_down_settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SwipeDownSettingsActivityBinding bind(@d0_2 View rootView) {
        // settings is looked up before toolbar; id keeps the current one, so the exception names
        // the first child that was not found.
        int id;
        missingId: {
            id = R.id.settings;
            FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The child is cast to the platform android.widget.Toolbar, so the layout must use
            // that class under this ID.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new SwipeDownSettingsActivityBinding((LinearLayout) rootView, settings, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
