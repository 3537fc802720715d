/*
 * Gives typed access to the switch_preference_with_settings layout: a divider, a settings icon and
 * a Switch inside a LinearLayout root. Both inflate overloads create the root detached, add it to
 * the parent when asked and pass it to bind. bind finds the three children in order and throws
 * naming the first absent one, so a returned binding has all three fields set.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class SwitchPreferenceWithSettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView settings;

    /**
     * Looked up under the platform id android.R.id.switch_widget rather than an app id, so the
     * layout has to give the Switch that framework id.
     */
    @NonNull
    public final Switch switchWidget;

    private SwitchPreferenceWithSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View divider, @NonNull ImageView settings, @NonNull Switch switchWidget) {
        this.rootView = rootView;
        this.divider = divider;
        this.settings = settings;
        this.switchWidget = switchWidget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchPreferenceWithSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchPreferenceWithSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by addView below when asked, so bind receives the
        // new LinearLayout and never the parent; attachToParent true with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.switch_preference_with_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchPreferenceWithSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the missing view's id;
        // reaching the return means divider, settings and switch_widget were all found.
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

            id = android.R.id.switch_widget;
            Switch switchWidget = ViewBindings.findChildViewById(rootView, id);
            if (switchWidget == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SwitchPreferenceWithSettingsBinding((LinearLayout) rootView, divider,
                    settings, switchWidget);
        }
        // For a missing switch the reported name is in the android package, because the id belongs
        // to the framework.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
