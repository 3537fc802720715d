/*
 * Wraps a layout whose root is a WidgetsListTableView and that has no other views to look up.
 * inflate creates it detached, optionally adds it to a parent, and passes it to bind, which only
 * rejects null and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.widget.picker.WidgetsListTableView;

public final class WidgetsTableContainerBinding implements ViewBinding {
    @NonNull
    private final WidgetsListTableView rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final WidgetsListTableView widgetsTable;

    private WidgetsTableContainerBinding(@NonNull WidgetsListTableView rootView,
            @NonNull WidgetsListTableView widgetsTable) {
        this.rootView = rootView;
        this.widgetsTable = widgetsTable;
    }

    @Override
    @NonNull
    public WidgetsListTableView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetsTableContainerBinding bind(@NonNull View rootView) {
        // With no child ids to look up, this explicit null check is the only check bind makes
        // besides the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a WidgetsListTableView fails with ClassCastException; both fields
        // receive the same instance.
        return new WidgetsTableContainerBinding((WidgetsListTableView) rootView,
                (WidgetsListTableView) rootView);
    }

    @NonNull
    public static WidgetsTableContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetsTableContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the view is added to parent by hand only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.widgets_table_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
