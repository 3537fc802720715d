/*
 * A WebView that offers vertical touch drags to a nested-scrolling parent before scrolling itself.
 * onTouchEvent starts a touch-type nested scroll on down, passes each move's delta to the parent
 * through dispatchNestedPreScroll, and stops on up or cancel. Every event then still goes to
 * WebView's own handling. The NestedScrollingChild3 methods overridden here all delegate to one
 * NestedScrollingChildHelper, which the constructor enables.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NestScrollWebview extends WebView implements NestedScrollingChild3 {
    /**
     * Sentinel meaning no pointer is being tracked; set on up or cancel.
     */
    public static final int INVALID_POINTER = -1;

    /**
     * Reusable out-arrays filled by the helper on each pre-scroll, so moves do not allocate; their
     * contents are not read here.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];
    public int lastMotionY;
    public int activePointerId = INVALID_POINTER;
    public final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    public NestScrollWebview(@NonNull Context context) {
        this(context, null);
    }

    public NestScrollWebview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestScrollWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NestScrollWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Without enabling, the helper's startNestedScroll finds no parent, and every dispatch
        // does nothing.
        childHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @NonNull int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int activePointerIndex;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // At ACTION_DOWN the only pointer is index 0, and its id identifies the finger
                // tracked for the rest of the gesture.
                activePointerId = event.getPointerId(0);
                lastMotionY = (int) event.getY();
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER;
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                break;

            case MotionEvent.ACTION_MOVE:
                activePointerIndex = event.findPointerIndex(activePointerId);
                // findPointerIndex returns -1 when the tracked pointer is no longer in the event;
                // such moves are ignored.
                if (activePointerIndex == -1) {
                    break;
                }

                //MOVE
                int y = (int) event.getY(activePointerIndex);
                // lastMotionY holds the previous event's Y, so this is the distance since the last
                // event. For example, last at 500 and now at 480 gives 20, a drag upward.
                int deltaY = lastMotionY - y;
                lastMotionY = y;

                // A downward drag while the page is already at the top ends nested scrolling. For
                // example, last at 480 and now at 500 gives -20 at scrollY 0. Later moves in the
                // same gesture then find no parent until the next down.
                if (deltaY < 0 && getScrollY() <= 0) {
                    stopNestedScroll(ViewCompat.TYPE_TOUCH);
                    break;
                }

                // The parent's consumption is not subtracted from the event, and the return value
                // is not used.
                dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH);
                break;

            default:
                break;
        }
        // Runs for every action, so WebView still scrolls, clicks and selects as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }
}
