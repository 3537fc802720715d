/*
 * Wraps the clear-all button layout, whose root is itself the ClearAllButton, so bind looks up no
 * children and clearAll is the same object as the root. inflate builds the layout and passes its
 * root to bind.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.views.ClearAllButton;

public final class OverviewClearAllButtonBinding implements ViewBinding {
    /**
     * Same object as rootView, because the button is the layout root.
     */
    @NonNull
    public final ClearAllButton clearAll;

    @NonNull
    private final ClearAllButton rootView;

    private OverviewClearAllButtonBinding(@NonNull ClearAllButton rootView, @NonNull ClearAllButton clearAll) {
        this.rootView = rootView;
        this.clearAll = clearAll;
    }

    @NonNull
    public static OverviewClearAllButtonBinding bind(@NonNull View view) {
        // Only null is checked; any non-null view that is not a ClearAllButton fails the cast with
        // ClassCastException.
        if (view != null) {
            ClearAllButton clearAllButton = (ClearAllButton) view;
            return new OverviewClearAllButtonBinding(clearAllButton, clearAllButton);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static OverviewClearAllButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public ClearAllButton getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OverviewClearAllButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by hand and needs a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.overview_clear_all_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
