/*
 * Gives typed access to the two_line_item_content_view layout, a LinearLayout root with two
 * LinearLayout rows. inflate creates the tree, attaches it only when asked, and calls bind. bind
 * finds line1 and then line2, reporting the first missing id by resource name.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class TwoLineItemContentViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * line1 and line2 are both LinearLayout containers. Whatever they hold is not bound by this
     * class.
     */
    @NonNull
    public final LinearLayout line1;

    @NonNull
    public final LinearLayout line2;

    public TwoLineItemContentViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout line1, @NonNull LinearLayout line2) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoLineItemContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoLineItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. An attach request with a null parent fails at
        // addView below.
        View root = inflater.inflate(R.layout.two_line_item_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoLineItemContentViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // line1 is checked before line2, so when both are missing the message names line1.
        missingId: {
            id = R.id.line1;
            LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Otherwise it throws a
            // ClassCastException.
            return new TwoLineItemContentViewBinding((LinearLayout) rootView, line1, line2);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
