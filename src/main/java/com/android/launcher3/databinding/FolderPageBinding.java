/*
 * Wraps the folder_page layout, whose root is a CellLayout with no child views bound; inflate
 * builds the root detached, optionally attaches it, and bind casts it into the binding.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.CellLayout;
import com.android.launcher3.R;

public final class FolderPageBinding implements ViewBinding {
    @NonNull
    private final CellLayout rootView;

    private FolderPageBinding(@NonNull CellLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CellLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the CellLayout itself, not the parent.
        View root = inflater.inflate(R.layout.folder_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderPageBinding bind(@NonNull View rootView) {
        // No children are looked up, so the only checks are this explicit null test and the
        // CellLayout cast below, which throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FolderPageBinding((CellLayout) rootView);
    }
}
