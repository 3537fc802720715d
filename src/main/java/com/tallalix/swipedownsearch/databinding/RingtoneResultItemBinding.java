/*
 * Binds the ringtone_result_item layout: one shapeable icon and six text views under a
 * LinearLayout root. The two inflate overloads both end in bind, which resolves the children in a
 * fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. bind constructs a binding only when all seven children were found, so
 * every field it fills is non-null.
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

public final class RingtoneResultItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView listenCount;

    @NonNull
    public final TextView ringDes;

    @NonNull
    public final ShapeableImageView ringIcon;

    @NonNull
    public final TextView ringSetting;

    @NonNull
    public final TextView ringTitle;

    @NonNull
    public final TextView singer;

    public RingtoneResultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
            @NonNull TextView listenCount, @NonNull TextView ringDes,
            @NonNull ShapeableImageView ringIcon, @NonNull TextView ringSetting,
            @NonNull TextView ringTitle, @NonNull TextView singer) {
        this.rootView = rootView;
        this.duration = duration;
        this.listenCount = listenCount;
        this.ringDes = ringDes;
        this.ringIcon = ringIcon;
        this.ringSetting = ringSetting;
        this.ringTitle = ringTitle;
        this.singer = singer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RingtoneResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created without container layout parameters and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RingtoneResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching happens through
        // addView afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ringtone_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RingtoneResultItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The checks run in this order: duration, listenCount, ring_des, ring_icon, ring_setting,
        // ring_title, singer. If both ring_des and singer are absent, the message names ring_des,
        // because id was last set there before the break.
        missingId: {
            id = R.id.duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.listenCount;
            TextView listenCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listenCount == null) {
                break missingId;
            }

            id = R.id.ring_des;
            TextView ringDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ringDes == null) {
                break missingId;
            }

            id = R.id.ring_icon;
            // Beyond being found, this child must be a ShapeableImageView or a subclass; otherwise
            // the cast throws ClassCastException rather than the missing-view error.
            ShapeableImageView ringIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (ringIcon == null) {
                break missingId;
            }

            id = R.id.ring_setting;
            TextView ringSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ringSetting == null) {
                break missingId;
            }

            id = R.id.ring_title;
            TextView ringTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ringTitle == null) {
                break missingId;
            }

            id = R.id.singer;
            TextView singer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (singer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new RingtoneResultItemBinding((LinearLayout) rootView, duration, listenCount,
                    ringDes, ringIcon, ringSetting, ringTitle, singer);
        }
        // getResourceName returns the package:type/entry form, so a missing singer view gives the
        // message "Missing required view with ID: com.tallalix.swipedownsearch:id/singer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
