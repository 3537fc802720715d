package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;

/**
 * Binds switch_preference_with_settings: a divider, a settings icon and a switch, under a
 * LinearLayout root.
 */
public final class SwitchPreferenceWithSettingsBinding implements ViewBinding {

    @d0_2
    private final LinearLayout rootView;

    @d0_2
    public final View divider;

    @d0_2
    public final ImageView settings;

    @d0_2
    public final Switch switchWidget;

    private SwitchPreferenceWithSettingsBinding(@d0_2 LinearLayout rootView,
            @d0_2 View divider, @d0_2 ImageView settings, @d0_2 Switch switchWidget) {
        this.rootView = rootView;
        this.divider = divider;
        this.settings = settings;
        this.switchWidget = switchWidget;
    }

    @Override
    @d0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @d0_2
    public static SwitchPreferenceWithSettingsBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the layout params still come from it. If
     * attachToParent is true, parent must not be null.
     */
    @d0_2
    public static SwitchPreferenceWithSettingsBinding inflate(@d0_2 LayoutInflater inflater,
            @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_preference_with_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing view. The cast at the end requires a LinearLayout root.
     */
    @d0_2
    public static SwitchPreferenceWithSettingsBinding bind(@d0_2 View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            // This is a platform ID, not an app ID. The layout must declare
            // @android:id/switch_widget for the lookup to succeed.
            id = android.R.id.switch_widget;
            Switch switchWidget = ViewBindings.findChildViewById(rootView, id);
            if (switchWidget == null) {
                break missingId;
            }

            return new SwitchPreferenceWithSettingsBinding((LinearLayout) rootView, divider,
                    settings, switchWidget);
        }
        // For the switch, the resource name returned here is in the android package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
