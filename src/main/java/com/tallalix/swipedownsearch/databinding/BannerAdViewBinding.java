/*
 * Wraps the banner_ad_view layout, whose root is itself a RelativeLayout, so bind needs no child
 * lookups. inflate creates the view and bind only checks and casts it. The returned binding's
 * rootView and adContainer fields reference the same object.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class BannerAdViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adContainer;

    public BannerAdViewBinding(@NonNull RelativeLayout rootView,
                               @NonNull RelativeLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.banner_ad_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerAdViewBinding bind(@NonNull View rootView) {
        // A cast of null would succeed in Java, so this explicit check is what keeps a null root
        // out of the constructor; the message names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // rootView must be a RelativeLayout; any other view type throws ClassCastException here.
        RelativeLayout rootView1 = (RelativeLayout) rootView;
        RelativeLayout adContainer = (RelativeLayout) rootView1;
        return new BannerAdViewBinding(rootView1, adContainer);
    }
}
