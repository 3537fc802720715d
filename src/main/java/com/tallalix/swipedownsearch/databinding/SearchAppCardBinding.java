/*
 * Binds the search_app_card layout, whose root is a BaseCardView holding an included top section
 * and a RecyclerView. bind finds the included view by id and hands it to
 * BaseCardTopSearchBinding.bind, so the nested binding also checks the include's own children. It
 * then finds the RecyclerView. The first child that cannot be found ends the lookup with a
 * NullPointerException naming it.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class SearchAppCardBinding implements ViewBinding {
    @NonNull
    public final BaseCardView rootView;

    @NonNull
    public final BaseCardTopSearchBinding baseCardTop;

    @NonNull
    public final RecyclerView recycleview;

    public SearchAppCardBinding(@NonNull BaseCardView rootView,
            @NonNull BaseCardTopSearchBinding baseCardTop, @NonNull RecyclerView recycleview) {
        this.rootView = rootView;
        this.baseCardTop = baseCardTop;
        this.recycleview = recycleview;
    }

    @Override
    @NonNull
    public BaseCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAppCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAppCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching is done by addView below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_app_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAppCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.base_card_top;
            View baseCardTop = ViewBindings.findChildViewById(rootView, id);
            if (baseCardTop == null) {
                break missingId;
            }
            // Any child missing inside the included top section is reported by this nested bind,
            // before the RecyclerView is even checked.
            BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

            id = R.id.recycleview;
            RecyclerView recycleview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycleview == null) {
                break missingId;
            }

            // Requires the inflated root to be a BaseCardView; the cast fails otherwise.
            return new SearchAppCardBinding((BaseCardView) rootView, binding_baseCardTop, recycleview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing id, for example
        // com.tallalix.swipedownsearch:id/recycleview.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
