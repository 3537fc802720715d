/*
 * Holds typed references to the views of the settings_item_no_arrow_layout resource: the
 * RelativeLayout root and the summary and title text views, found by the platform android.R ids.
 * Callers either inflate the resource through one of the two inflate methods or pass an existing
 * view to bind, and both routes end in bind. bind looks up the children and builds the holder. The
 * widgetFrame field is the root layout itself, not a separate child.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SettingsItemNoArrowLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    /**
     * Points at the same RelativeLayout object as rootView, because bind casts the root for both
     * fields.
     */
    @NonNull
    public final RelativeLayout widgetFrame;

    public SettingsItemNoArrowLayoutBinding(@NonNull RelativeLayout rootView,
                                            @NonNull TextView summary, @NonNull TextView title, @NonNull RelativeLayout widgetFrame) {
        this.rootView = rootView;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached view with no parent layout parameters; the caller has to add getRoot()
     * to a container itself.
     */
    @NonNull
    public static SettingsItemNoArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached, so the parent only supplies layout parameters; it is
     * added afterwards when attachToParent is true. A true flag with a null parent throws a
     * NullPointerException at addView.
     */
    @NonNull
    public static SettingsItemNoArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_no_arrow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id before searching, so breaking out of the labeled block leaves id
     * on the first view that was not found, and that resource's name goes into the exception
     * message. The root must be a RelativeLayout or the casts throw ClassCastException.
     */
    @NonNull
    public static SettingsItemNoArrowLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = android.R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            RelativeLayout widgetFrame = (RelativeLayout) rootView;

            return new SettingsItemNoArrowLayoutBinding((RelativeLayout) rootView, summary, title,
                    widgetFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
