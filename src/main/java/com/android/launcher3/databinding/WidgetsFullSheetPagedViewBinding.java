/*
 * Holds typed references to the views of the paged full-sheet widget picker layout, so callers can
 * skip repeated id lookups. inflate attaches the layout's views to the given parent and passes
 * that parent to bind. bind looks up ten views by id in a fixed order and builds the holder only
 * when every one is found. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException. All fields are final and set once, so a binding never
 * changes which views it points at.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.views.StickyHeaderLayout;
import com.android.launcher3.widget.picker.WidgetPagedView;
import com.android.launcher3.widget.picker.WidgetsRecommendationTableLayout;
import com.android.launcher3.widget.picker.WidgetsRecyclerView;
import com.android.launcher3.workprofile.PersonalWorkSlidingTabStrip;

public final class WidgetsFullSheetPagedViewBinding implements ViewBinding {
    /**
     * The view that was passed to bind; for instances made by inflate this is the caller's parent
     * group, not a view created from the layout.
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
    public final Button tabPersonal;

    @NonNull
    public final Button tabWork;

    @NonNull
    public final PersonalWorkSlidingTabStrip tabs;

    @NonNull
    public final TextView title;

    @NonNull
    public final WidgetPagedView widgetsViewPager;

    @NonNull
    public final WidgetsRecyclerView workWidgetsListView;

    /**
     * Private so that bind is the only way to build an instance, which ensures every argument was
     * found non-null before it gets here.
     */
    private WidgetsFullSheetPagedViewBinding(@NonNull View rootView,
            @NonNull WidgetsRecyclerView primaryWidgetsListView,
            @NonNull WidgetsRecommendationTableLayout recommendedWidgetTable,
            @NonNull StickyHeaderLayout searchAndRecommendationsContainer,
            @NonNull FrameLayout searchBarContainer, @NonNull Button tabPersonal,
            @NonNull Button tabWork, @NonNull PersonalWorkSlidingTabStrip tabs,
            @NonNull TextView title, @NonNull WidgetPagedView widgetsViewPager,
            @NonNull WidgetsRecyclerView workWidgetsListView) {
        this.rootView = rootView;
        this.primaryWidgetsListView = primaryWidgetsListView;
        this.recommendedWidgetTable = recommendedWidgetTable;
        this.searchAndRecommendationsContainer = searchAndRecommendationsContainer;
        this.searchBarContainer = searchBarContainer;
        this.tabPersonal = tabPersonal;
        this.tabWork = tabWork;
        this.tabs = tabs;
        this.title = title;
        this.widgetsViewPager = widgetsViewPager;
        this.workWidgetsListView = workWidgetsListView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetsFullSheetPagedViewBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; after a failed lookup it still holds that id, so
        // the error below names exactly the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor call
        // and falls through to the exception; reaching the return means all ten views were found.
        missingId: {
            id = R.id.primary_widgets_list_view;
            // findChildViewById searches the views under rootView and returns null when none has
            // this id; assigning to the typed variable casts the result, so a view with the right
            // id but another class fails with ClassCastException instead.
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

            // The tab strip and its two buttons are checked separately; the order of checks only
            // decides which id is reported when several are missing.
            id = R.id.tab_personal;
            Button tabPersonal = ViewBindings.findChildViewById(rootView, id);
            if (tabPersonal == null) {
                break missingId;
            }

            id = R.id.tab_work;
            Button tabWork = ViewBindings.findChildViewById(rootView, id);
            if (tabWork == null) {
                break missingId;
            }

            id = R.id.tabs;
            PersonalWorkSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.widgets_view_pager;
            WidgetPagedView widgetsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (widgetsViewPager == null) {
                break missingId;
            }

            id = R.id.work_widgets_list_view;
            WidgetsRecyclerView workWidgetsListView = ViewBindings.findChildViewById(rootView, id);
            if (workWidgetsListView == null) {
                break missingId;
            }

            return new WidgetsFullSheetPagedViewBinding(rootView, primaryWidgetsListView,
                    recommendedWidgetTable, searchAndRecommendationsContainer, searchBarContainer,
                    tabPersonal, tabWork, tabs, title, widgetsViewPager, workWidgetsListView);
        }
        // Example: if every lookup up to tabs succeeds but title is absent, id equals R.id.title
        // here, and getResourceName turns it into the package:type/entry name placed in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetsFullSheetPagedViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejected up front because both inflating into parent and binding against it need a real
        // group; the message is just the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null root and no attach flag attaches the inflated views to parent,
        // which makes this layout's ids findable from parent.
        inflater.inflate(R.layout.widgets_full_sheet_paged_view, parent);
        // Binding against parent means getRoot() returns the caller's group rather than a view
        // created by this layout.
        return bind(parent);
    }
}
