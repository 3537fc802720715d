/*
 * Binds the empty_for_test layout, which exposes nothing but its FrameLayout root. The inflate
 * overloads create the layout without attaching it and add it to the parent when attachToParent is
 * true. They then call bind, which checks for null and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class EmptyForTestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private EmptyForTestBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyForTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyForTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_for_test, parent, false);
        // The one-argument overload passes a null parent with false, so this branch is reached
        // only when a caller supplies both.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyForTestBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is not a FrameLayout, this cast throws ClassCastException.
        return new EmptyForTestBinding((FrameLayout) rootView);
    }
}
