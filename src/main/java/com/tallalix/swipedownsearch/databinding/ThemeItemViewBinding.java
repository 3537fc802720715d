/*
 * Gives typed access to the theme_item_view layout: a LinearLayout root holding an action area, a
 * card, an image and two text views. inflate creates the tree, attaches it only when asked, and
 * then calls bind. bind finds action, card_view, image, name and size in that order. The first one
 * missing is reported by resource name in a NullPointerException.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class ThemeItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The FrameLayout found under the id action. Its role is set elsewhere.
     */
    @NonNull
    public final FrameLayout action;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    /**
     * A second TextView, kept separate from name, found under the id size.
     */
    @NonNull
    public final TextView size;

    public ThemeItemViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout action,
            @NonNull CardView cardView, @NonNull ImageView image, @NonNull TextView name,
            @NonNull TextView size) {
        this.rootView = rootView;
        this.action = action;
        this.cardView = cardView;
        this.image = image;
        this.name = name;
        this.size = size;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using the parent only for layout params. addView below then needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.theme_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeItemViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Each null lookup breaks to the reporting code with id left at the failing id. So if both
        // image and name are missing, only image is reported.
        missingId: {
            id = R.id.action;
            FrameLayout action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type throws a ClassCastException
            // here.
            return new ThemeItemViewBinding((LinearLayout) rootView, action, cardView, image, name,
                    size);
        }
        // Builds the message from the resource name of the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
