/*
 * Binds the drop_target_tool_tip layout, whose root is a single TextView that also serves as the
 * message field. The inflate overloads create the layout unattached and add it to the parent when
 * asked. They then pass it to bind, which casts the root and stores the same view twice.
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

public final class DropTargetToolTipBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView message;

    private DropTargetToolTipBinding(@NonNull TextView rootView, @NonNull TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DropTargetToolTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropTargetToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.drop_target_tool_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropTargetToolTipBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException that names rootView, before any cast
        // is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView view = (TextView) rootView;

        // The same TextView is stored as both root and message, so getRoot() and message return
        // one view.
        return new DropTargetToolTipBinding((TextView) rootView, view);
    }
}
