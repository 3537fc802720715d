/*
 * Holds typed references to the widget search bar, whose root is a LauncherWidgetsSearchBar
 * containing a text field and a cancel button. inflate creates the bar detached, optionally adds
 * it to a parent, and passes it to bind. bind casts the root first, then finds the text field and
 * the cancel button in that order, throwing a NullPointerException that names the first id not
 * found.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.ExtendedEditText;
import com.android.launcher3.R;
import com.android.launcher3.widget.picker.search.LauncherWidgetsSearchBar;

public final class WidgetsSearchBarBinding implements ViewBinding {
    /**
     * Typed as the search bar class, so getRoot() returns it without a cast.
     */
    @NonNull
    private final LauncherWidgetsSearchBar rootView;

    /**
     * Refers to the same object as rootView.
     */
    @NonNull
    public final LauncherWidgetsSearchBar widgetsSearchBar;

    @NonNull
    public final ExtendedEditText widgetsSearchBarEditText;

    @NonNull
    public final ImageButton widgetsSearchCancelButton;

    private WidgetsSearchBarBinding(@NonNull LauncherWidgetsSearchBar rootView,
            @NonNull LauncherWidgetsSearchBar widgetsSearchBar,
            @NonNull ExtendedEditText widgetsSearchBarEditText,
            @NonNull ImageButton widgetsSearchCancelButton) {
        this.rootView = rootView;
        this.widgetsSearchBar = widgetsSearchBar;
        this.widgetsSearchBarEditText = widgetsSearchBarEditText;
        this.widgetsSearchCancelButton = widgetsSearchCancelButton;
    }

    @Override
    @NonNull
    public LauncherWidgetsSearchBar getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetsSearchBarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the exception can name the view that was not
        // found.
        int id;
        missingId: {
            // Unlike the child lookups, the cast happens before any id is checked, so a root of
            // the wrong class fails with ClassCastException even when both children exist.
            LauncherWidgetsSearchBar widgetsSearchBar = (LauncherWidgetsSearchBar) rootView;

            id = R.id.widgets_search_bar_edit_text;
            ExtendedEditText widgetsSearchBarEditText = ViewBindings.findChildViewById(rootView, id);
            if (widgetsSearchBarEditText == null) {
                break missingId;
            }

            id = R.id.widgets_search_cancel_button;
            ImageButton widgetsSearchCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (widgetsSearchCancelButton == null) {
                break missingId;
            }

            return new WidgetsSearchBarBinding((LauncherWidgetsSearchBar) rootView, widgetsSearchBar,
                    widgetsSearchBarEditText, widgetsSearchCancelButton);
        }
        // Example: if the text field is found but the cancel button is not, id is
        // R.id.widgets_search_cancel_button here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetsSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the bar with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetsSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; the bar is added to
        // parent by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.widgets_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
