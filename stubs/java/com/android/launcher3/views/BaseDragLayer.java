// Stand-in for the launcher framework's com.android.launcher3.views.BaseDragLayer: the activity's
// root layer, above which floating views are shown.
package com.android.launcher3.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.InsettableFrameLayout;

public class BaseDragLayer<T extends Context & ActivityContext> extends InsettableFrameLayout {
    protected final T mActivity;
    private final Rect mHitRect = new Rect();

    public BaseDragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = ActivityContext.lookupContext(context);
    }

    /** The view's bounds in this layer's coordinates; returns the scale (no transforms here: 1). */
    public float getDescendantRectRelativeToSelf(View descendant, android.graphics.Rect r) {
        int[] viewPos = new int[2];
        int[] ownPos = new int[2];
        descendant.getLocationInWindow(viewPos);
        getLocationInWindow(ownPos);
        r.set(viewPos[0] - ownPos[0], viewPos[1] - ownPos[1],
                viewPos[0] - ownPos[0] + descendant.getWidth(), viewPos[1] - ownPos[1] + descendant.getHeight());
        return 1f;
    }

    /** Whether the touch falls on the view (in this layer's coordinates). */
    public boolean isEventOverView(View view, MotionEvent ev) {
        int[] viewPos = new int[2];
        int[] ownPos = new int[2];
        view.getLocationInWindow(viewPos);
        getLocationInWindow(ownPos);
        mHitRect.set(viewPos[0] - ownPos[0], viewPos[1] - ownPos[1],
                viewPos[0] - ownPos[0] + view.getWidth(), viewPos[1] - ownPos[1] + view.getHeight());
        return mHitRect.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // an open floating view (popup, menu) gets the touch first, e.g. to close on outside touches
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof AbstractFloatingView && ((AbstractFloatingView) child).isOpen()
                    && ((AbstractFloatingView) child).onControllerInterceptTouchEvent(ev)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
