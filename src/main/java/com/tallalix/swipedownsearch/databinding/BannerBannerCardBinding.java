/*
 * Binds the banner_banner_card layout: a FrameLayout root with a ShapeableImageView img and a
 * TextView tv_none. inflate creates the view and bind looks up img, then tv_none. bind builds the
 * binding only when both are found, and otherwise throws with the resource name of the first
 * missing id.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class BannerBannerCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView img;

    @NonNull
    public final TextView tvNone;

    public BannerBannerCardBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView img,
                                   @NonNull TextView tvNone) {
        this.rootView = rootView;
        this.img = img;
        this.tvNone = tvNone;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBannerCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated FrameLayout rather than parent,
        // which is what bind casts.
        View root = inflater.inflate(R.layout.banner_banner_card, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBannerCardBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on fall-through it names whichever view was absent: img
        // if the first lookup failed, tv_none if only the second did.
        missingId: {
            id = R.id.img;
            ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img != null) {
                id = R.id.tv_none;
                TextView tvNone = ViewBindings.findChildViewById(rootView, id);
                if (tvNone != null) {
                    // rootView must be a FrameLayout, or this cast throws ClassCastException.
                    return new BannerBannerCardBinding((FrameLayout) rootView, img, tvNone);
                }
            }
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
