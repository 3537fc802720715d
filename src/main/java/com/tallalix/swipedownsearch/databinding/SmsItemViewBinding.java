/*
 * Holds typed references to the views of sms_item_view: a ConstraintLayout root with date, text
 * and user labels and an icon image, all found by app-defined R ids. Both inflate overloads and
 * direct binding of an existing view go through bind. bind checks the four children in turn and
 * builds the holder only when every one is present.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

/** @noinspection ALL*/
public final class SmsItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView user;

    public SmsItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
                              @NonNull ImageView icon, @NonNull TextView text, @NonNull TextView user) {
        this.rootView = rootView;
        this.date = date;
        this.icon = icon;
        this.text = text;
        this.user = user;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is always off during inflation, so the parent only contributes layout parameters.
     * addView attaches the view afterwards when attachToParent is true, which fails with a
     * NullPointerException if parent is null.
     */
    @NonNull
    public static SmsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sms_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The four lookups run in the order date, icon, text, user, and id is reassigned before each.
     * The first miss therefore decides the message: with date and icon present but text absent,
     * the block is left with id equal to R.id.text, and user is never looked up. Each found view
     * must match its declared type or the assignment throws ClassCastException.
     */
    @NonNull
    public static SmsItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.user;
            TextView user = ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            // Reached only when all four children were found; the root must be a ConstraintLayout
            // for the cast.
            return new SmsItemViewBinding((ConstraintLayout) rootView, date, icon, text, user);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
