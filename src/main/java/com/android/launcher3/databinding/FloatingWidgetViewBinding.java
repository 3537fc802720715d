/*
 * Binds the floating_widget_view layout, whose root is a FloatingWidgetView and its only exposed
 * view. The inflate overloads create it unattached and add it to the parent if asked. They then
 * call bind, which checks for null and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.views.FloatingWidgetView;

public final class FloatingWidgetViewBinding implements ViewBinding {
    @NonNull
    private final FloatingWidgetView rootView;

    private FloatingWidgetViewBinding(@NonNull FloatingWidgetView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FloatingWidgetView getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so that layout params come from it, but the view is
        // attached only by the explicit addView below.
        View root = inflater.inflate(R.layout.floating_widget_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingWidgetViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout's root is not a FloatingWidgetView, this cast throws ClassCastException.
        return new FloatingWidgetViewBinding((FloatingWidgetView) rootView);
    }
}
