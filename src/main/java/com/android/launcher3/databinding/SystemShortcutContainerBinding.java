package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;

/**
 * system_shortcut_container binds no children, only its LinearLayout root.
 */
public final class SystemShortcutContainerBinding implements ViewBinding {

    @d0_2
    private final LinearLayout rootView;

    private SystemShortcutContainerBinding(@d0_2 LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @d0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @d0_2
    public static SystemShortcutContainerBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d0_2
    public static SystemShortcutContainerBinding inflate(@d0_2 LayoutInflater inflater,
            @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.system_shortcut_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SystemShortcutContainerBinding bind(@d0_2 View rootView) {
        // With no child lookups, this check is the only thing that rejects a null root before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new SystemShortcutContainerBinding((LinearLayout) rootView);
    }
}
