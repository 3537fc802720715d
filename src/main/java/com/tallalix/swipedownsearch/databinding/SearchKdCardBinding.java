/*
 * Binds the search_kd_card layout, a BaseCardView root holding an included top section and a
 * FrameLayout container named for video. bind resolves the included top view and wraps it through
 * BaseCardTopSearchBinding.bind, then finds the container. It builds the binding only when both
 * are present; otherwise it throws with the first missing id. Both inflate overloads end in bind.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class SearchKdCardBinding implements ViewBinding {
    @NonNull
    public final BaseCardView rootView;

    @NonNull
    public final BaseCardTopSearchBinding baseCardTop;

    @NonNull
    public final FrameLayout videoContainer;

    public SearchKdCardBinding(@NonNull BaseCardView rootView,
            @NonNull BaseCardTopSearchBinding baseCardTop, @NonNull FrameLayout videoContainer) {
        this.rootView = rootView;
        this.baseCardTop = baseCardTop;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public BaseCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchKdCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchKdCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done by addView below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_kd_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchKdCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.base_card_top;
            View baseCardTop = ViewBindings.findChildViewById(rootView, id);
            if (baseCardTop == null) {
                break missingId;
            }
            // A child missing inside the included top section throws from this nested bind, so the
            // video container is never checked in that case.
            BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

            id = R.id.video_container;
            FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            // The root must be a BaseCardView for this cast to succeed.
            return new SearchKdCardBinding((BaseCardView) rootView, binding_baseCardTop,
                    videoContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first missing id in full, for example
        // com.tallalix.swipedownsearch:id/video_container.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
