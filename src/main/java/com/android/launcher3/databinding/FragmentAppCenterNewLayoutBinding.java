/*
 * Binds fragment_app_center_new_layout. Both inflate overloads create the layout detached,
 * optionally add it to a parent, and delegate to bind. bind finds the single required child and
 * casts the root to FrameLayout. A missing child is reported as a NullPointerException carrying
 * its resource name, and a root of another type as a ClassCastException.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.freemelite.common.preference.TallalixPreference;

/**
 * Binding for fragment_app_center_new_layout: a FrameLayout root holding one required
 * TallalixPreference.
 */
public final class FragmentAppCenterNewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TallalixPreference appcenterSwitch;

    private FragmentAppCenterNewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TallalixPreference appcenterSwitch) {
        this.rootView = rootView;
        this.appcenterSwitch = appcenterSwitch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppCenterNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppCenterNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the FrameLayout itself is returned; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_app_center_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppCenterNewLayoutBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, report it by its resource name.
        int id;
        // With only one lookup, a break always leaves id = R.id.appcenter_switch, so the error
        // message can name only that view.
        missingId: {
            id = R.id.appcenter_switch;
            TallalixPreference appcenterSwitch = ViewBindings.findChildViewById(rootView, id);
            if (appcenterSwitch == null) {
                break missingId;
            }

            return new FragmentAppCenterNewLayoutBinding((FrameLayout) rootView, appcenterSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
