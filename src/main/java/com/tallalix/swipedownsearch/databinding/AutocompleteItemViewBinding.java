/*
 * Binds one row of the autocomplete_item_view layout: a LinearLayout root with a generic View
 * called end and a TextView called text. inflate creates the row and bind looks up end, then text.
 * The binding is built only when both are present; otherwise the first missing id is named in a
 * NullPointerException.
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

public final class AutocompleteItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed only as View, so callers must cast it to use any widget-specific methods.
     */
    @NonNull
    public final View end;

    @NonNull
    public final TextView text;

    public AutocompleteItemViewBinding(@NonNull LinearLayout rootView,
                                       @NonNull View end,
                                       @NonNull TextView text) {
        this.rootView = rootView;
        this.end = end;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the row's own root rather than parent, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.autocomplete_item_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutocompleteItemViewBinding bind(@NonNull View rootView) {
        int id;
        // If end is missing, id still holds R.id.end when the block falls through; if only text is
        // missing, it holds R.id.text. Either way the message names the right view.
        missingId: {
            id = R.id.end;
            View end = ViewBindings.findChildViewById(rootView, id);
            if (end != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    // rootView must be a LinearLayout, or this cast throws ClassCastException.
                    return new AutocompleteItemViewBinding((LinearLayout) rootView, end, text);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
