/*
 * Holds typed references into the activity_search_library layout: a FrameLayout root and a
 * SwipeSearchNewView child with id root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks the child up by id and either builds the binding or throws, naming the
 * id it could not find.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.SwipeSearchNewView;

public final class ActivitySearchLibraryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SwipeSearchNewView root;

    public ActivitySearchLibraryBinding(@NonNull FrameLayout rootView,
                                        @NonNull SwipeSearchNewView root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchLibraryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params without attaching. LayoutInflater
        // then returns the inflated layout's own root, not parent, so bind always receives the
        // FrameLayout it expects. Attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_search_library, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchLibraryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path while id still
        // holds the identifier that was not found.
        missingId: {
            id = R.id.root;
            SwipeSearchNewView root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivitySearchLibraryBinding((FrameLayout) rootView, root);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
