/*
 * Gives typed access to the swipe_new_search_content_view_second layout: a LinearLayout root
 * holding a ViewPager2 and a TabLayout. inflate creates the tree and, when asked, adds it to the
 * parent itself. It then calls bind, which finds pager and then tab_layout by id. A missing view
 * stops the lookup and is reported by resource name.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.google.android.material.tabs.TabLayout;

public final class SwipeNewSearchContentViewSecondBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    public SwipeNewSearchContentViewSecondBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeNewSearchContentViewSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeNewSearchContentViewSecondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The add to the parent is done separately
        // below, which throws if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.swipe_new_search_content_view_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeNewSearchContentViewSecondBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Each failed lookup breaks out of this block with id set to the missing view's id. The
        // exception after the block then reports that id.
        missingId: {
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with any other root type fails here
            // with a ClassCastException.
            return new SwipeNewSearchContentViewSecondBinding((LinearLayout) rootView, pager,
                    tabLayout);
        }
        // Turns the numeric id into its resource name for the message, for example the name of
        // pager if that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
