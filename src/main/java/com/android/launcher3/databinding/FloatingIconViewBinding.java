/*
 * Binds the floating_icon_view layout, whose root is a FloatingIconView and its only exposed view.
 * The inflate overloads create it unattached and add it to the parent when attachToParent is true.
 * They then call bind, which checks for null and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.FloatingIconView;

public final class FloatingIconViewBinding implements ViewBinding {
    @NonNull
    private final FloatingIconView rootView;

    private FloatingIconViewBinding(@NonNull FloatingIconView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FloatingIconView getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingIconViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingIconViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_icon_view, parent, false);
        // A true flag requires a non-null parent, because addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingIconViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout's root is not a FloatingIconView, this cast throws ClassCastException.
        return new FloatingIconViewBinding((FloatingIconView) rootView);
    }
}
