/*
 * Wraps the floating_split_select_view layout, whose root is a FloatingTaskView. Each inflate
 * overload creates the layout unattached, adds it to the parent if asked, and passes the root to
 * bind. bind looks up the split placeholder and the thumbnail by ID and stores them next to the
 * root. A missing child stops the binding with a NullPointerException that names the first absent
 * ID.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.views.FloatingTaskThumbnailView;
import com.android.quickstep.views.FloatingTaskView;
import com.android.quickstep.views.SplitPlaceholderView;

public final class FloatingSplitSelectViewBinding implements ViewBinding {
    @NonNull
    private final FloatingTaskView rootView;

    @NonNull
    public final SplitPlaceholderView splitPlaceholder;

    @NonNull
    public final FloatingTaskThumbnailView thumbnail;

    private FloatingSplitSelectViewBinding(@NonNull FloatingTaskView rootView,
                                           @NonNull SplitPlaceholderView splitPlaceholder, @NonNull FloatingTaskThumbnailView thumbnail) {
        this.rootView = rootView;
        this.splitPlaceholder = splitPlaceholder;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public FloatingTaskView getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingSplitSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingSplitSelectViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.floating_split_select_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingSplitSelectViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block makes every failed lookup exit with id still naming the child that was
        // not found. For example, if thumbnail is missing, id is R.id.thumbnail when control
        // reaches the error path.
        missingId: {
            id = R.id.split_placeholder;
            SplitPlaceholderView splitPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (splitPlaceholder == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            FloatingTaskThumbnailView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The root is cast to FloatingTaskView only after both children are found. A root of
            // another type then throws ClassCastException.
            return new FloatingSplitSelectViewBinding((FloatingTaskView) rootView, splitPlaceholder,
                    thumbnail);
        }
        // The resource name recovered from id makes the exception message show which child is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
