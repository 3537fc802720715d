/*
 * Wraps system_shortcut_icon_only, whose whole layout is one ImageView, so the binding holds just
 * that root; inflate creates it detached, adds it to the parent when asked, and passes it to bind,
 * which checks it for null and casts it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class SystemShortcutIconOnlyBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    private SystemShortcutIconOnlyBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemShortcutIconOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemShortcutIconOnlyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by addView, which
        // throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.system_shortcut_icon_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemShortcutIconOnlyBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and getRoot would return null, since
        // no child lookup touches the view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must itself be the ImageView; any other class throws ClassCastException.
        return new SystemShortcutIconOnlyBinding((ImageView) rootView);
    }
}
