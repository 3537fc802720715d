/*
 * Gives typed access to the swipe_search_hot_item layout, which is a single TextView with no
 * children. inflate creates it and adds it to a parent when asked. bind only checks for null and
 * casts the root.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class SwipeSearchHotItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public SwipeSearchHotItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeSearchHotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeSearchHotItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. The add below requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.swipe_search_hot_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeSearchHotItemBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, a null root is the only case this method reports itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The whole item is the TextView. A layout whose root is another view type throws a
        // ClassCastException here.
        return new SwipeSearchHotItemBinding((TextView) rootView);
    }
}
