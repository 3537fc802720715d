/*
 * Binds one row of the app_search_item layout: a LinearLayout root holding an action FrameLayout,
 * a CardView card_icon, an icon ImageView, and title and intro TextViews. inflate builds the row
 * and bind resolves the children in the order action, card_icon, icon, intro, title. bind stops at
 * the first missing id and reports it in a NullPointerException. The root field is the same object
 * as rootView, because bind takes it from the layout's own root instead of a child lookup.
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

public final class AppSearchItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout action;

    @NonNull
    public final CardView cardIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView intro;

    /**
     * Same view as rootView: bind casts the layout root rather than searching for a child with
     * this id.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    public AppSearchItemBinding(@NonNull LinearLayout rootView,
                                @NonNull FrameLayout action,
                                @NonNull CardView cardIcon,
                                @NonNull ImageView icon,
                                @NonNull TextView intro,
                                @NonNull LinearLayout root,
                                @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.cardIcon = cardIcon;
        this.icon = icon;
        this.intro = intro;
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, LayoutInflater returns the row's own root, which bind then
        // casts to LinearLayout.
        View root = inflater.inflate(R.layout.app_search_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // The nested ifs fall through to the error path with id still set to the last lookup
        // attempted. For example, if icon is missing, id already holds R.id.icon, so the message
        // names icon rather than action or card_icon.
        missingId: {
            id = R.id.action;
            FrameLayout action = ViewBindings.findChildViewById(rootView, id);
            if (action != null) {
                id = R.id.card_icon;
                CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
                if (cardIcon != null) {
                    id = R.id.icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.intro;
                        TextView intro = ViewBindings.findChildViewById(rootView, id);
                        if (intro != null) {
                            // No lookup is done for root, so it can never be the id reported as
                            // missing. A non-LinearLayout root throws ClassCastException here,
                            // once action, card_icon, icon and intro have been found.
                            LinearLayout root = (LinearLayout) rootView;

                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                // Reached only when all five looked-up children were found.
                                return new AppSearchItemBinding((LinearLayout) rootView,
                                        action,
                                        cardIcon,
                                        icon,
                                        intro,
                                        root,
                                        title);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
