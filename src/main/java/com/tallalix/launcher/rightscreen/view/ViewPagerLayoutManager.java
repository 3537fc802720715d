/*
 * Pairs a linear layout with a PagerSnapHelper so a RecyclerView settles one item per page, and
 * reports page events to an OnViewPagerListener. onAttachedToWindow binds the snap helper and a
 * child attach listener to the RecyclerView. The scroll overrides record the sign of the latest
 * delta. When a child detaches, a release is reported in that direction. When scrolling goes idle,
 * the snapped page is reported as selected.
 */
package com.tallalix.launcher.rightscreen.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public PagerSnapHelper snapHelper;
    public OnViewPagerListener listener;
    public RecyclerView recyclerView;
    public int scrollDelta;
    public boolean stateFlag;
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires when a child attaches while exactly one child is laid out, such as the first
            // page.
            if (listener != null && getChildCount() == 1) {
                listener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (listener != null) {
                // isNext is true when the latest recorded delta was zero or positive.
                if (scrollDelta >= 0) {
                    listener.onPageRelease(true, getPosition(view));
                } else {
                    listener.onPageRelease(false, getPosition(view));
                }
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    public final void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching the helper makes flings and drags settle on a single page.
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        // Removing before adding keeps a re-attach from registering the listener twice, which
        // would report every event twice.
        recyclerView.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View viewIdle = snapHelper.findSnapView(this);
            if (viewIdle != null) {
                int position = getPosition(viewIdle);
                getChildCount();

                // Selection is reported only when at most two children are laid out. isBottom
                // marks the last adapter item, for example position 4 of 5.
                if (listener != null && getChildCount() <= 2) {
                    listener.onPageSelected(position, position == getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The signed delta is stored before the base class scrolls, so the detach callback sees
        // the direction of the move that caused it.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public interface OnViewPagerListener {
        void onInitComplete();

        void onPageRelease(boolean isNext, int position);

        void onPageSelected(int position, boolean isBottom);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

}
