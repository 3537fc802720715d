/*
 * Binds the folder_all_apps_icon layout, whose root is a FolderBubbleTextView exposed as icon.
 * inflate creates the view unattached, adds it to the parent if asked, and passes it to bind. bind
 * checks for null, casts the root once, and stores that same view as both the root and icon.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.folder.FolderBubbleTextView;

public final class FolderAllAppsIconBinding implements ViewBinding {
    @NonNull
    private final FolderBubbleTextView rootView;

    @NonNull
    public final FolderBubbleTextView icon;

    private FolderAllAppsIconBinding(@NonNull FolderBubbleTextView rootView,
                                     @NonNull FolderBubbleTextView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FolderBubbleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderAllAppsIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderAllAppsIconBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_all_apps_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderAllAppsIconBinding bind(@NonNull View rootView) {
        // Checking null before the cast gives a NullPointerException that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is not a FolderBubbleTextView, this cast throws ClassCastException.
        FolderBubbleTextView view = (FolderBubbleTextView) rootView;

        // Root and icon are one object, so getRoot() and icon return the same view.
        return new FolderAllAppsIconBinding((FolderBubbleTextView) rootView, view);
    }
}
