/*
 * Binds the floating_header_content layout into a parent that the caller supplies. This is unlike
 * the other bindings: inflate requires a non-null parent, inflates straight into it, and then
 * binds the parent itself. bind finds the apps divider and prediction row children by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.appprediction.AppsDividerView;
import com.android.launcher3.appprediction.PredictionRowView;

public final class FloatingHeaderContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppsDividerView appsDividerView;

    @NonNull
    public final PredictionRowView predictionRow;

    private FloatingHeaderContentBinding(@NonNull View rootView, @NonNull AppsDividerView appsDividerView,
                                         @NonNull PredictionRowView predictionRow) {
        this.rootView = rootView;
        this.appsDividerView = appsDividerView;
        this.predictionRow = predictionRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // The parent is required because the inflated views are attached to it and it becomes the
        // binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent when parent is non-null,
        // so no separate addView call is needed.
        inflater.inflate(R.layout.floating_header_content, parent);
        // Binding the parent means getRoot() returns the parent that was passed in, and the
        // lookups search the whole parent for the two IDs.
        return bind(parent);
    }

    @NonNull
    public static FloatingHeaderContentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the missing ID. For example, a
        // missing prediction_row leaves id equal to R.id.prediction_row.
        missingId: {
            id = R.id.apps_divider_view;
            AppsDividerView appsDividerView = ViewBindings.findChildViewById(rootView, id);
            if (appsDividerView == null) {
                break missingId;
            }

            id = R.id.prediction_row;
            PredictionRowView predictionRow = ViewBindings.findChildViewById(rootView, id);
            if (predictionRow == null) {
                break missingId;
            }

            // The root is kept as a plain View without a cast, so any parent type is accepted.
            return new FloatingHeaderContentBinding(rootView, appsDividerView, predictionRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
