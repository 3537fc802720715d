/*
 * Binds the floating_surface_view layout, whose root is a FloatingSurfaceView and its only exposed
 * view. inflate creates the view unattached, adds it to the parent when attachToParent is true,
 * and hands it to bind. bind checks the root for null and casts it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.FloatingSurfaceView;

public final class FloatingSurfaceViewBinding implements ViewBinding {
    @NonNull
    private final FloatingSurfaceView rootView;

    private FloatingSurfaceViewBinding(@NonNull FloatingSurfaceView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FloatingSurfaceView getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_surface_view, parent, false);
        // This addView needs a non-null parent. The one-argument overload avoids it by passing
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingSurfaceViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout's root is not a FloatingSurfaceView, this cast throws ClassCastException.
        return new FloatingSurfaceViewBinding((FloatingSurfaceView) rootView);
    }
}
