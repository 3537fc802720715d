/*
 * Holds typed references to the views of one header row in the widget list, whose root is a
 * WidgetsListHeader. The inflate overloads create the row detached from any parent, optionally add
 * it to one, and pass the new row to bind. bind finds the icon, subtitle, title and toggle by id
 * in that order and throws a NullPointerException naming the first missing one.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.widget.picker.WidgetsListHeader;

public final class WidgetsListRowHeaderBinding implements ViewBinding {
    /**
     * Typed as WidgetsListHeader, so getRoot() can return the header without a cast.
     */
    @NonNull
    private final WidgetsListHeader rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appSubtitle;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final CheckBox toggle;

    /**
     * Refers to the same object as rootView, giving callers a named field for the root.
     */
    @NonNull
    public final WidgetsListHeader widgetsListHeader;

    private WidgetsListRowHeaderBinding(@NonNull WidgetsListHeader rootView,
            @NonNull ImageView appIcon, @NonNull TextView appSubtitle, @NonNull TextView appTitle,
            @NonNull CheckBox toggle, @NonNull WidgetsListHeader widgetsListHeader) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appSubtitle = appSubtitle;
        this.appTitle = appTitle;
        this.toggle = toggle;
        this.widgetsListHeader = widgetsListHeader;
    }

    @Override
    @NonNull
    public WidgetsListHeader getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetsListRowHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so a failed lookup can be reported by name.
        int id;
        missingId: {
            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.app_subtitle;
            TextView appSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (appSubtitle == null) {
                break missingId;
            }

            id = R.id.app_title;
            TextView appTitle = ViewBindings.findChildViewById(rootView, id);
            if (appTitle == null) {
                break missingId;
            }

            id = R.id.toggle;
            CheckBox toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            // The cast runs only after all four children were found, so a root of the wrong class
            // fails with ClassCastException at this point rather than during the lookups.
            WidgetsListHeader widgetsListHeader = (WidgetsListHeader) rootView;

            return new WidgetsListRowHeaderBinding((WidgetsListHeader) rootView, appIcon,
                    appSubtitle, appTitle, toggle, widgetsListHeader);
        }
        // Example: if app_icon and app_subtitle are found but app_title is not, id is
        // R.id.app_title here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetsListRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a row with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetsListRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent, if given, only supplies layout parameters; the row is
        // added by hand below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.widgets_list_row_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
