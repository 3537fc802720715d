/*
 * Binds the autocomplete_view layout, a LinearLayout root holding a RecyclerView with id
 * recycleview. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the RecyclerView and either builds the binding or throws with the missing id's resource name.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class AutocompleteViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The only child exposed; bind throws rather than return a binding without it.
     */
    @NonNull
    public final RecyclerView recycleview;

    public AutocompleteViewBinding(@NonNull LinearLayout rootView,
                                   @NonNull RecyclerView recycleview) {
        this.rootView = rootView;
        this.recycleview = recycleview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated root rather than parent, so bind
        // receives the LinearLayout it casts below.
        View root = inflater.inflate(R.layout.autocomplete_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutocompleteViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the null check break to the shared error path with id still
        // holding R.id.recycleview.
        missingId: {
            id = R.id.recycleview;
            RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new AutocompleteViewBinding((LinearLayout) rootView, recycleview);
        }
        // getResourceName turns the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
