/*
 * Gives typed access to the swipe_search_new_layout layout, whose root is a FrameLayout. Inside it
 * are the auto-complete view, the containers, the search edit field and its card. inflate builds
 * the tree, adds it to a parent only when asked, and calls bind. bind looks up six required
 * children by id in a fixed order. The first one missing is reported by resource name in a
 * NullPointerException.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.BaseConstraintLayout;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.autowords.AutoCompleteView;
import com.tallalix.swipedownsearch.newview.SearchEditText;

public final class SwipeSearchNewLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AutoCompleteView autoContainer;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Not the same as rootView. This field is a child found by the id rootview and typed as
     * BaseConstraintLayout, while rootView is the FrameLayout root.
     */
    @NonNull
    public final BaseConstraintLayout rootview;

    @NonNull
    public final SearchEditText searchEdit;

    @NonNull
    public final CardView searchEditCard;

    public SwipeSearchNewLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull AutoCompleteView autoContainer, @NonNull ConstraintLayout container,
            @NonNull FrameLayout contentLayout, @NonNull BaseConstraintLayout rootview,
            @NonNull SearchEditText searchEdit, @NonNull CardView searchEditCard) {
        this.rootView = rootView;
        this.autoContainer = autoContainer;
        this.container = container;
        this.contentLayout = contentLayout;
        this.rootview = rootview;
        this.searchEdit = searchEdit;
        this.searchEditCard = searchEditCard;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeSearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeSearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens through addView below, which
        // fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.swipe_search_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeSearchNewLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Lookups run in the order auto_container, container, content_layout, rootview,
        // search_edit, search_edit_card. Each failure breaks out of this block with id set to the
        // missing view's id.
        missingId: {
            id = R.id.auto_container;
            AutoCompleteView autoContainer = ViewBindings.findChildViewById(rootView, id);
            if (autoContainer == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rootview;
            // ViewBindings.findChildViewById searches below the given root for this id. This is
            // why the child named rootview has to be looked up here rather than taken from the
            // parameter.
            BaseConstraintLayout rootview = ViewBindings.findChildViewById(rootView, id);
            if (rootview == null) {
                break missingId;
            }

            id = R.id.search_edit;
            SearchEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_edit_card;
            CardView searchEditCard = ViewBindings.findChildViewById(rootView, id);
            if (searchEditCard == null) {
                break missingId;
            }

            // Only the root is cast. The children's types come from the typed lookups above.
            return new SwipeSearchNewLayoutBinding((FrameLayout) rootView, autoContainer, container,
                    contentLayout, rootview, searchEdit, searchEditCard);
        }
        // For example, if search_edit is absent, id still holds R.id.search_edit, and the message
        // ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
