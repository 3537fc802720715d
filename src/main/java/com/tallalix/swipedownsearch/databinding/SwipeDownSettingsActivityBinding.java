/*
 * Holds typed references to the views of swipe_down_settings_activity: a LinearLayout root, a
 * FrameLayout with id settings and a toolbar. The toolbar is the platform android.widget.Toolbar
 * class, not the AndroidX one, so code using this holder works with the framework type. Inflation
 * and binding of an existing view both end in bind. bind builds the holder only when both children
 * are found.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SwipeDownSettingsActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout settings;

    /**
     * Typed as the framework Toolbar, so a layout that places a different toolbar class under
     * R.id.toolbar fails in bind with ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    public SwipeDownSettingsActivityBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout settings, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.settings = settings;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeDownSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only feeds layout parameters to the inflater, and attaching happens
     * through a separate addView. A true attachToParent with a null parent throws a
     * NullPointerException there.
     */
    @NonNull
    public static SwipeDownSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_down_settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is updated, so a break leaves it on the first child that was missing.
     * If settings exists but toolbar does not, the message ends with the resource name of
     * R.id.toolbar. The root itself must be a LinearLayout for the final cast.
     */
    @NonNull
    public static SwipeDownSettingsActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.settings;
            FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new SwipeDownSettingsActivityBinding((LinearLayout) rootView, settings, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
