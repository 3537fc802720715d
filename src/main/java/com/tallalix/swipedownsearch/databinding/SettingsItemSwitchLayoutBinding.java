/*
 * Gives typed access to the views of settings_item_switch_layout: the LinearLayout root, summary
 * and title text views, and a widget_frame container, all found by platform android.R ids.
 * Inflating and binding an existing view both pass through bind. bind either finds all three
 * children or throws, so a returned holder never has a missing field. Here widgetFrame is a
 * separate child found by lookup, not the root.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SettingsItemSwitchLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    /**
     * Child container found by android.R.id.widget_frame. The lookup result is typed as
     * LinearLayout, so a view of another class under that id fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout widgetFrame;

    public SettingsItemSwitchLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView summary, @NonNull TextView title, @NonNull LinearLayout widgetFrame) {
        this.rootView = rootView;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is done unattached so the parent only supplies layout parameters, and addView
     * attaches the view afterwards when requested. A true attachToParent with a null parent throws
     * a NullPointerException.
     */
    @NonNull
    public static SettingsItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_switch_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order summary, title, widget_frame, and id is reassigned before each one,
     * so the message names the first view that is missing. For example, if summary and title exist
     * but widget_frame does not, id still holds android.R.id.widget_frame when the block is left,
     * and that resource name ends the message.
     */
    @NonNull
    public static SettingsItemSwitchLayoutBinding bind(@NonNull View rootView) {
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

            id = android.R.id.widget_frame;
            LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
            if (widgetFrame == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root itself must be a
            // LinearLayout for this cast.
            return new SettingsItemSwitchLayoutBinding((LinearLayout) rootView, summary, title,
                    widgetFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
