/*
 * Binds the swipe_hot_search_popup_layout resource, whose root view is itself a RecyclerView and
 * has no other children to look up. Both inflate overloads pass the view to bind. bind checks it
 * for null and stores the same object under two fields.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SwipeHotSearchPopupLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Refers to the same RecyclerView object as rootView, since bind casts the root for both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public SwipeHotSearchPopupLayoutBinding(@NonNull RecyclerView rootView,
                                            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeHotSearchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is unattached so the parent only supplies layout parameters, then addView attaches
     * when requested. That path requires a non-null parent.
     */
    @NonNull
    public static SwipeHotSearchPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_hot_search_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The null test exists because the annotation is not enforced at run time, and it yields a
     * NullPointerException naming rootView. A root that is not a RecyclerView fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static SwipeHotSearchPopupLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView) rootView;
        return new SwipeHotSearchPopupLayoutBinding((RecyclerView) rootView, recyclerView);
    }
}
