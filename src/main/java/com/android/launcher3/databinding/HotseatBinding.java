/*
 * View binding for R.layout.hotseat, whose root is a Hotseat. inflate builds the layout
 * unattached, adds it to the parent only when asked, and passes it to bind, which casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.Hotseat;
import com.android.launcher3.R;

/**
 * Wraps only the Hotseat root of R.layout.hotseat (included by the launcher previews). No child ids
 * are looked up.
 */
public final class HotseatBinding implements ViewBinding {
    @NonNull
    private final Hotseat rootView;

    private HotseatBinding(@NonNull Hotseat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Hotseat getRoot() {
        return rootView;
    }

    @NonNull
    public static HotseatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotseatBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the Hotseat root and not the parent, so bind
        // receives the right view.
        View root = inflater.inflate(R.layout.hotseat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotseatBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root fails here with a message that names
        // the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Hotseat throws ClassCastException.
        return new HotseatBinding((Hotseat) rootView);
    }
}
