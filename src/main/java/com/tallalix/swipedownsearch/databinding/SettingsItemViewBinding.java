/*
 * Holds typed references to the views of settings_item_view: a ConstraintLayout root with an icon
 * image and a text label, both found by app-defined R ids. Callers inflate the resource or pass an
 * existing view, and both routes reach bind. bind returns a holder only when both children are
 * present and throws otherwise.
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
public final class SettingsItemViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    public SettingsItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                                   @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so the parent only supplies layout parameters, and it is
     * attached by addView afterwards if requested. A true attachToParent with a null parent throws
     * a NullPointerException.
     */
    @NonNull
    public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so after a break it names the view that was missing. If icon
     * is found but text is not, id holds R.id.text and its resource name is appended to the
     * message. The icon lookup must find an ImageView and the text lookup a TextView, or the typed
     * assignment throws ClassCastException.
     */
    @NonNull
    public static SettingsItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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

            // Reached only after both lookups succeeded; the root must be a ConstraintLayout for
            // this cast.
            return new SettingsItemViewBinding((ConstraintLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
