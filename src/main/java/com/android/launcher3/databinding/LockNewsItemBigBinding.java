/*
 * Binds the large news item layout to typed fields: a RelativeLayout root with a card, a news
 * image, and publisher, time and title texts. inflate loads the layout unattached, adds it to a
 * parent on request and passes the root to bind. bind checks the five children in a fixed order
 * and stops at the first missing one. It uses the same ids and field set as the small news item
 * binding and differs only in the layout it inflates.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class LockNewsItemBigBinding implements ViewBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView imgNewsIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvPublisher;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    private LockNewsItemBigBinding(@NonNull RelativeLayout rootView, @NonNull CardView card, @NonNull ImageView imgNewsIcon, @NonNull TextView tvPublisher, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.card = card;
        this.imgNewsIcon = imgNewsIcon;
        this.tvPublisher = tvPublisher;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LockNewsItemBigBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root has no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LockNewsItemBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; false
        // returns the root detached.
        View root = inflater.inflate(R.layout.lock_news_item_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockNewsItemBigBinding bind(@NonNull View rootView) {
        // id holds the id under lookup so the exception can name it. For example, a layout with
        // card and img_news_icon but no tv_publisher fails with a message ending in
        // id/tv_publisher, and tv_time and tv_title are not searched.
        int id = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, R.id.card);
        if (card != null) {
            id = R.id.img_news_icon;
            ImageView imgNewsIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_news_icon);
            if (imgNewsIcon != null) {
                id = R.id.tv_publisher;
                TextView tvPublisher = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_publisher);
                if (tvPublisher != null) {
                    id = R.id.tv_time;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                    if (tvTime != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // Reached only when all five views exist; the root cast throws
                            // ClassCastException for any other root type.
                            LockNewsItemBigBinding lockNewsItemBigBinding = new LockNewsItemBigBinding((RelativeLayout) rootView, card, imgNewsIcon, tvPublisher, tvTime, tvTitle);
                            return lockNewsItemBigBinding;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
