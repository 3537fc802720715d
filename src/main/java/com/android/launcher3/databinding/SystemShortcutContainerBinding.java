/*
 * Wraps the root LinearLayout of system_shortcut_container, which has no child views bound by id,
 * so bind only checks and casts the root, and inflate just creates it and hands it over.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class SystemShortcutContainerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private SystemShortcutContainerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemShortcutContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemShortcutContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; addView attaches it only when asked, and a null parent
        // then throws.
        View root = inflater.inflate(R.layout.system_shortcut_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemShortcutContainerBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else here would reject a null root: casting null succeeds
        // and getRoot would later return null, so this check fails early with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new SystemShortcutContainerBinding((LinearLayout) rootView);
    }
}
