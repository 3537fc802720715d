/*
 * Gives typed access to the swipe_search_content layout, whose root is a ContentView. The root
 * holds a nested first-content section and a FragmentContainerView for the second section. bind
 * first finds content_first and binds it through SwipeNewSearchContentViewFirstBinding, which
 * checks that section's whole subtree. It then finds content_second. The root fills both rootView
 * and contentView.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.ContentView;

public final class SwipeSearchContentBinding implements ViewBinding {
    @NonNull
    public final ContentView rootView;

    @NonNull
    public final SwipeNewSearchContentViewFirstBinding contentFirst;

    /**
     * Only the container view is held here. Whatever is shown inside content_second is not bound
     * by this class.
     */
    @NonNull
    public final FragmentContainerView contentSecond;

    @NonNull
    public final ContentView contentView;

    public SwipeSearchContentBinding(@NonNull ContentView rootView,
            @NonNull SwipeNewSearchContentViewFirstBinding contentFirst,
            @NonNull FragmentContainerView contentSecond, @NonNull ContentView contentView) {
        this.rootView = rootView;
        this.contentFirst = contentFirst;
        this.contentSecond = contentSecond;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ContentView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeSearchContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. The attach is done by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.swipe_search_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeSearchContentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.content_first;
            View contentFirst = ViewBindings.findChildViewById(rootView, id);
            if (contentFirst == null) {
                break missingId;
            }
            // A missing view anywhere inside the first section throws from this nested bind.
            // content_second is then never checked.
            SwipeNewSearchContentViewFirstBinding binding_contentFirst = SwipeNewSearchContentViewFirstBinding.bind(contentFirst);

            id = R.id.content_second;
            FragmentContainerView contentSecond = ViewBindings.findChildViewById(rootView, id);
            if (contentSecond == null) {
                break missingId;
            }

            // The root doubles as contentView. The cast fails with a ClassCastException if the
            // layout root is not a ContentView.
            ContentView contentView = (ContentView) rootView;

            return new SwipeSearchContentBinding((ContentView) rootView, binding_contentFirst,
                    contentSecond, contentView);
        }
        // Reports the id of the first view in this layout that was not found, by its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
