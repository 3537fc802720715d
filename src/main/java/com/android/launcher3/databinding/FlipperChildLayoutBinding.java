/*
 * Binds the flipper_child_layout layout, whose root is a TextView exposed as content. inflate
 * creates the view unattached and adds it to the parent if asked. bind then checks the root for
 * null and casts it once, storing that one view as both the root and content.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class FlipperChildLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView content;

    private FlipperChildLayoutBinding(@NonNull TextView rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FlipperChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.flipper_child_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlipperChildLayoutBinding bind(@NonNull View rootView) {
        // The null check comes before the cast, so a missing root gives a NullPointerException
        // naming rootView instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView view = (TextView) rootView;

        // Root and content are one object, so changing content changes the view returned by
        // getRoot().
        return new FlipperChildLayoutBinding((TextView) rootView, view);
    }
}
