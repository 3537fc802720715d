// Stand-in for the launcher framework's com.android.launcher3.dragndrop.DragLayer: the
// launcher's root layer, holding the workspace, the hotseat and the page indicator.
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.launcher3.Launcher;
import com.android.launcher3.views.BaseDragLayer;

public class DragLayer extends BaseDragLayer<Launcher> {
    private final Point mLastTouch = new Point();

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where the last touch went down or moved, for drags started by a long press. */
    public Point getLastTouch() {
        return mLastTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mLastTouch.set((int) ev.getX(), (int) ev.getY());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mActivity.getDragController().isDragging()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mActivity.getDragController().onControllerTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
