/*
 * Binds the banner_default layout: a FrameLayout root, exposed twice as rootView and container,
 * plus a TextView tv_data. inflate creates the view. bind casts the root and then looks up
 * tv_data, throwing with its resource name if it is absent.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class BannerDefaultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root cast, not from a child lookup.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tvData;

    public BannerDefaultBinding(@NonNull FrameLayout rootView,
                                @NonNull FrameLayout container,
                                @NonNull TextView tvData) {
        this.rootView = rootView;
        this.container = container;
        this.tvData = tvData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerDefaultBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated FrameLayout rather than parent.
        View root = inflater.inflate(R.layout.banner_default, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerDefaultBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before tv_data is checked.
        FrameLayout container = (FrameLayout) rootView;

        int id;
        // tv_data is the only id searched, so it is the only view the error path below can report.
        missingId: {
            id = R.id.tv_data;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData != null) {
                return new BannerDefaultBinding((FrameLayout) rootView, container, tvData);
            }
        }
        // Converts R.id.tv_data into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
