package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import b.d0_2;
import b.f0_2;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SwipeHotSearchPopupLayoutBinding implements ViewBinding {
    @d0_2
    public final RecyclerView rootView;

    @d0_2
    public final RecyclerView recyclerView;

    public SwipeHotSearchPopupLayoutBinding(@d0_2 RecyclerView rootView,
                                            @d0_2 RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @d0_2
    public RecyclerView getRoot() {
        return rootView;
    }

    @d0_2
    public static SwipeHotSearchPopupLayoutBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must not be null when attachToParent is true; it supplies layout params during
     * inflation, and addView attaches the root.
     */
    @d0_2
    public static SwipeHotSearchPopupLayoutBinding inflate(@d0_2 LayoutInflater inflater,
                                                           @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.swipe_hot_search_popup_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d0_2
    public static SwipeHotSearchPopupLayoutBinding bind(@d0_2 View rootView) {
        // There is no child lookup, so a null root is the only check; a root that is not a
        // RecyclerView throws ClassCastException below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // recyclerView is the root view itself, so rootView and recyclerView always refer to the
        // same object.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new SwipeHotSearchPopupLayoutBinding((RecyclerView) rootView, recyclerView);
    }
}
