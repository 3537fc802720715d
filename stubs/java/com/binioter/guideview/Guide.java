/*
 * Stand-in for binioter GuideView's com.binioter.guideview.Guide: a dimmed layer over the activity
 * with the components placed against the target view; a touch dismisses it.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder mBuilder;
    private FrameLayout mLayer;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        if (mLayer != null) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        mLayer = new FrameLayout(activity);
        // The layer dims the whole window evenly. Unlike the library, this stub cuts no
        // highlighted hole around the target and ignores the builder's padding, corner and graph
        // style.
        mLayer.setBackgroundColor(Color.argb(mBuilder.alpha, 0, 0, 0));
        mLayer.setOnClickListener(v -> dismiss());
        float density = activity.getResources().getDisplayMetrics().density;
        int[] target = new int[2];
        int targetW = 0;
        int targetH = 0;
        if (mBuilder.targetView != null) {
            mBuilder.targetView.getLocationInWindow(target);
            targetW = mBuilder.targetView.getWidth();
            targetH = mBuilder.targetView.getHeight();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : mBuilder.components) {
            View view = c.getView(inflater);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int x = target[0];
            int y = target[1];
            switch (c.getAnchor()) {
                case Component.ANCHOR_LEFT: x -= w; break;
                case Component.ANCHOR_TOP: y -= h; break;
                case Component.ANCHOR_RIGHT: x += targetW; break;
                case Component.ANCHOR_BOTTOM: y += targetH; break;
                default: break;
            }
            boolean vertical = c.getAnchor() == Component.ANCHOR_LEFT || c.getAnchor() == Component.ANCHOR_RIGHT;
            int span = vertical ? targetH - h : targetW - w;
            int shift = c.getFitPosition() == Component.FIT_END ? span
                    : c.getFitPosition() == Component.FIT_CENTER ? span / 2 : 0;
            if (vertical) y += shift; else x += shift;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x + Math.round(c.getXOffset() * density);
            lp.topMargin = y + Math.round(c.getYOffset() * density);
            mLayer.addView(view, lp);
        }
        root.addView(mLayer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mLayer == null) return;
        ViewGroup parent = (ViewGroup) mLayer.getParent();
        if (parent != null) parent.removeView(mLayer);
        mLayer = null;
    }
}
