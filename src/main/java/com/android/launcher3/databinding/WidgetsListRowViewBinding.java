/*
 * Holds typed references to one row of the widget list, whose root is a LinearLayout containing a
 * section view. inflate creates the row detached, optionally adds it to a parent, and passes it to
 * bind, which requires the section child and throws a NullPointerException naming its id if it is
 * absent.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

public final class WidgetsListRowViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleTextView section;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final LinearLayout widgetsCellListContainer;

    private WidgetsListRowViewBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleTextView section, @NonNull LinearLayout widgetsCellListContainer) {
        this.rootView = rootView;
        this.section = section;
        this.widgetsCellListContainer = widgetsCellListContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetsListRowViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The section view is the only child looked up, so it is the only id this binding can
            // report as missing.
            id = R.id.section;
            BubbleTextView section = ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }

            // The root doubles as the container field; a root that is not a LinearLayout fails
            // here with ClassCastException.
            LinearLayout widgetsCellListContainer = (LinearLayout) rootView;

            return new WidgetsListRowViewBinding((LinearLayout) rootView, section,
                    widgetsCellListContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetsListRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetsListRowViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; the row is added to parent by hand only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.widgets_list_row_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
