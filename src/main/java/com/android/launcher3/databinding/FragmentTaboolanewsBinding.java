/*
 * Binds fragment_taboolanews, whose SmartRefreshLayout root wraps a MaterialHeader and a
 * RecyclerView. inflate creates it detached, optionally adds it to a parent, and hands the root to
 * bind. bind finds refresh_header, then rv, by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTaboolanewsBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final MaterialHeader refreshHeader;

    @NonNull
    public final RecyclerView rv;

    /**
     * swipe is the root itself, so it and getRoot return the same SmartRefreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout swipe;

    private FragmentTaboolanewsBinding(@NonNull SmartRefreshLayout rootView, @NonNull MaterialHeader refreshHeader, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout swipe) {
        this.rootView = rootView;
        this.refreshHeader = refreshHeader;
        this.rv = rv;
        this.swipe = swipe;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaboolanewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaboolanewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the SmartRefreshLayout rather than the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_taboolanews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaboolanewsBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Example: if the header exists but rv does not, the second break leaves id = R.id.rv
            // and the message names rv.
            id = R.id.refresh_header;
            MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root needs no lookup: it is cast once for swipe and again for the constructor,
            // and a root that is not a SmartRefreshLayout throws ClassCastException here.
            SmartRefreshLayout swipe = (SmartRefreshLayout) rootView;

            return new FragmentTaboolanewsBinding((SmartRefreshLayout) rootView, refreshHeader, rv,
                    swipe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
