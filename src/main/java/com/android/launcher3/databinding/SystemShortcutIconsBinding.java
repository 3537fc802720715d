/*
 * Binds system_shortcut_icons, a LinearLayout root that contains a Space separator. inflate
 * creates the root detached, adds it to the parent when asked and passes it to bind. bind requires
 * the separator and otherwise throws with its resource name; the systemShortcutIcons field is the
 * root itself, so it is never looked up and cannot be missing.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class SystemShortcutIconsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Space separator;

    /**
     * Refers to the same object as rootView, exposed under its own field name.
     */
    @NonNull
    public final LinearLayout systemShortcutIcons;

    private SystemShortcutIconsBinding(@NonNull LinearLayout rootView,
            @NonNull Space separator, @NonNull LinearLayout systemShortcutIcons) {
        this.rootView = rootView;
        this.separator = separator;
        this.systemShortcutIcons = systemShortcutIcons;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemShortcutIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemShortcutIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView below attaches it only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.system_shortcut_icons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemShortcutIconsBinding bind(@NonNull View rootView) {
        int id;
        // separator is the only lookup, so a break always reports R.id.separator.
        missingId: {
            id = R.id.separator;
            Space separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root itself is used here, not a search result, since findChildViewById looks
            // only at views below the root; a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout systemShortcutIcons = (LinearLayout) rootView;

            return new SystemShortcutIconsBinding((LinearLayout) rootView, separator,
                    systemShortcutIcons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
