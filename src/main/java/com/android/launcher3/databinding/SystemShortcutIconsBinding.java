package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;

/**
 * systemShortcutIcons and rootView always refer to the same LinearLayout.
 */
public final class SystemShortcutIconsBinding implements ViewBinding {

    @d0_2
    private final LinearLayout rootView;

    @d0_2
    public final Space separator;

    @d0_2
    public final LinearLayout systemShortcutIcons;

    private SystemShortcutIconsBinding(@d0_2 LinearLayout rootView,
            @d0_2 Space separator, @d0_2 LinearLayout systemShortcutIcons) {
        this.rootView = rootView;
        this.separator = separator;
        this.systemShortcutIcons = systemShortcutIcons;
    }

    @Override
    @d0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @d0_2
    public static SystemShortcutIconsBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d0_2
    public static SystemShortcutIconsBinding inflate(@d0_2 LayoutInflater inflater,
            @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.system_shortcut_icons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SystemShortcutIconsBinding bind(@d0_2 View rootView) {
        int id;
        missingId: {
            // separator is the only child looked up. A missing separator is the only way to reach
            // the exception.
            id = R.id.separator;
            Space separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root doubles as systemShortcutIcons, so no lookup is made. findChildViewById
            // searches children only and would not find the root itself.
            LinearLayout systemShortcutIcons = (LinearLayout) rootView;

            return new SystemShortcutIconsBinding((LinearLayout) rootView, separator,
                    systemShortcutIcons);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
