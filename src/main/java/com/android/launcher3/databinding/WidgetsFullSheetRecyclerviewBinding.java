/*
 * Holds typed references to the five views of the full-sheet widget picker layout that uses a
 * single list instead of pages. inflate attaches the layout to the given parent and passes that
 * parent to bind. bind looks each view up by id in a fixed order and builds the holder only if all
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.views.StickyHeaderLayout;
import com.android.launcher3.widget.picker.WidgetsRecommendationTableLayout;
import com.android.launcher3.widget.picker.WidgetsRecyclerView;

public final class WidgetsFullSheetRecyclerviewBinding implements ViewBinding {
    /**
     * The view bind was called with; when built through inflate this is the caller's parent, not a
     * view from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final WidgetsRecyclerView primaryWidgetsListView;

    @NonNull
    public final WidgetsRecommendationTableLayout recommendedWidgetTable;

    @NonNull
    public final StickyHeaderLayout searchAndRecommendationsContainer;

    @NonNull
    public final FrameLayout searchBarContainer;

    @NonNull
    public final TextView title;

    /**
     * Private so that instances come only from bind, after every view has been checked for null.
     */
    private WidgetsFullSheetRecyclerviewBinding(@NonNull View rootView,
            @NonNull WidgetsRecyclerView primaryWidgetsListView,
            @NonNull WidgetsRecommendationTableLayout recommendedWidgetTable,
            @NonNull StickyHeaderLayout searchAndRecommendationsContainer,
            @NonNull FrameLayout searchBarContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.primaryWidgetsListView = primaryWidgetsListView;
        this.recommendedWidgetTable = recommendedWidgetTable;
        this.searchAndRecommendationsContainer = searchAndRecommendationsContainer;
        this.searchBarContainer = searchBarContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetsFullSheetRecyclerviewBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the exception can name the exact view that was
        // not found.
        int id;
        // A missing view breaks out of this block and skips the return, so the code after the
        // block runs only on failure.
        missingId: {
            id = R.id.primary_widgets_list_view;
            // Returns null when no view under rootView has this id; the typed assignment casts the
            // result, so a view of another class fails with ClassCastException.
            WidgetsRecyclerView primaryWidgetsListView = ViewBindings.findChildViewById(rootView, id);
            if (primaryWidgetsListView == null) {
                break missingId;
            }

            id = R.id.recommended_widget_table;
            WidgetsRecommendationTableLayout recommendedWidgetTable = ViewBindings.findChildViewById(rootView, id);
            if (recommendedWidgetTable == null) {
                break missingId;
            }

            id = R.id.search_and_recommendations_container;
            StickyHeaderLayout searchAndRecommendationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchAndRecommendationsContainer == null) {
                break missingId;
            }

            id = R.id.search_bar_container;
            FrameLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchBarContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new WidgetsFullSheetRecyclerviewBinding(rootView, primaryWidgetsListView,
                    recommendedWidgetTable, searchAndRecommendationsContainer, searchBarContainer,
                    title);
        }
        // Example: if the first four views are found but title is not, id is R.id.title here and
        // its package:type/entry name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetsFullSheetRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because both the inflate call and bind need a real group.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate attaches the views to parent, and bind
        // then searches parent for them.
        inflater.inflate(R.layout.widgets_full_sheet_recyclerview, parent);
        return bind(parent);
    }
}
