package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;

/**
 * The whole layout is a single ImageView, which serves as the root.
 */
public final class SystemShortcutIconOnlyBinding implements ViewBinding {

    @d0_2
    private final ImageView rootView;

    private SystemShortcutIconOnlyBinding(@d0_2 ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @d0_2
    public ImageView getRoot() {
        return rootView;
    }

    @d0_2
    public static SystemShortcutIconOnlyBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d0_2
    public static SystemShortcutIconOnlyBinding inflate(@d0_2 LayoutInflater inflater,
            @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.system_shortcut_icon_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SystemShortcutIconOnlyBinding bind(@d0_2 View rootView) {
        // No child lookups exist, so this check is what rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageView.
        return new SystemShortcutIconOnlyBinding((ImageView) rootView);
    }
}
