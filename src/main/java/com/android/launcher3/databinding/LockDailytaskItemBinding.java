/*
 * Binds one lock_dailytask_item row to typed fields: a RelativeLayout with a dot image and start
 * and title texts. inflate loads it detached, optionally attaches it to a parent, and calls bind.
 * bind resolves each child in order before casting the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class LockDailytaskItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivDot;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTitle;

    private LockDailytaskItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDot, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LockDailytaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LockDailytaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so parent layout params apply without the view being added.
        // addView then attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.lock_dailytask_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockDailytaskItemBinding bind(@NonNull View rootView) {
        // The id variable is advanced before each lookup. If tv_start is missing after iv_dot is
        // found, the exception names id/tv_start and tv_title is never searched.
        int id = R.id.iv_dot;
        ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dot);
        if (ivDot != null) {
            id = R.id.tv_start;
            TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start);
            if (tvStart != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    // Construction happens only after all three lookups succeed; a root that is
                    // not a RelativeLayout throws ClassCastException.
                    return new LockDailytaskItemBinding((RelativeLayout) rootView, ivDot, tvStart, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
