/*
 * Binds one tab entry from the banner_tab_item layout: a LinearLayout root, also exposed as
 * tabRoot, with a ShapeableImageView icon and a TextView tab_title. inflate creates the view and
 * bind looks up icon, then tab_title. bind builds the binding only when both are found; otherwise
 * the missing id's resource name goes into a NullPointerException.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BannerTabItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView icon;

    /**
     * Same object as rootView; bind casts the root instead of searching for a child with this id.
     */
    @NonNull
    public final LinearLayout tabRoot;

    @NonNull
    public final TextView tabTitle;

    public BannerTabItemBinding(@NonNull LinearLayout rootView,
                                @NonNull ShapeableImageView icon,
                                @NonNull LinearLayout tabRoot,
                                @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.tabRoot = tabRoot;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerTabItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated LinearLayout rather than parent,
        // which is what bind casts.
        View root = inflater.inflate(R.layout.banner_tab_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerTabItemBinding bind(@NonNull View rootView) {
        int id;
        // If icon is missing, the block falls through with id still R.id.icon; if only tab_title
        // is missing, id holds R.id.tab_title.
        missingId: {
            id = R.id.icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The cast happens only after icon is found. A missing icon is therefore reported
                // by name before a wrong root type could raise ClassCastException.
                LinearLayout tabRoot = (LinearLayout) rootView;

                id = R.id.tab_title;
                TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
                if (tabTitle != null) {
                    return new BannerTabItemBinding((LinearLayout) rootView, icon, tabRoot,
                            tabTitle);
                }
            }
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
