/*
 * Wraps the predicted app icon layout, whose only view is its PredictedAppIcon root, so the
 * binding holds nothing but that root. inflate builds the layout and passes it to bind, which
 * checks for null and casts.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.uioverrides.PredictedAppIcon;

public final class PredictedAppIconBinding implements ViewBinding {
    @NonNull
    private final PredictedAppIcon rootView;

    private PredictedAppIconBinding(@NonNull PredictedAppIcon rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static PredictedAppIconBinding bind(@NonNull View view) {
        // Null throws NullPointerException with the message rootView; a view of another class
        // fails the cast instead.
        if (view != null) {
            return new PredictedAppIconBinding((PredictedAppIcon) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static PredictedAppIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public PredictedAppIcon getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PredictedAppIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached and added by hand when attachToParent is true, which requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.predicted_app_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
