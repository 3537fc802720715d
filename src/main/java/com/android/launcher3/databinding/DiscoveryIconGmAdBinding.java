/*
 * Wraps the discovery_icon_gm_ad layout in a view binding. Each inflate overload loads the layout
 * without attaching it and hands the root to bind, which finds the ad container, image and title
 * children by ID and stores them next to the LinearLayout root. bind fails fast with a
 * NullPointerException that names the first child ID it cannot find.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class DiscoveryIconGmAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView adImage;

    @NonNull
    public final TextView adTitle;

    @NonNull
    private final LinearLayout rootView;

    private DiscoveryIconGmAdBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
                                     @NonNull ImageView adImage, @NonNull TextView adTitle) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adImage = adImage;
        this.adTitle = adTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoveryIconGmAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryIconGmAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // without attaching the view. The addView below does the attaching, so the binding wraps
        // the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.discovery_icon_gm_ad, parent, false);
        // The parent is used only in this branch, so a true flag with a null parent throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryIconGmAdBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path while id still holds
        // the missing ID. For example, if ad_image is absent, id equals R.id.ad_image when the
        // block is left.
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.ad_title;
            TextView adTitle = ViewBindings.findChildViewById(rootView, id);
            if (adTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type makes bind
            // throw ClassCastException.
            return new DiscoveryIconGmAdBinding((LinearLayout) rootView, adContainer, adImage, adTitle);
        }
        // getResourceName turns the numeric ID back into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
