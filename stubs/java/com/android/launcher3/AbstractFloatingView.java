// Stand-in for the launcher framework's com.android.launcher3.AbstractFloatingView: a view shown
// above the drag layer's content (popups, menus, sheets) that closes on outside touches.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.launcher3.views.ActivityContext;
import com.android.launcher3.views.BaseDragLayer;

/**
 * Unlike the launcher's class, which implements TouchController, this stub implements no
 * interface, so its onControllerInterceptTouchEvent is a plain method that always returns false
 * and takes no touches.
 */
public abstract class AbstractFloatingView extends LinearLayout {
    public static final int TYPE_ALL = 0xFFFFFFFF;

    protected boolean mIsOpen;

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void close(boolean animate) {
        animate &= isShown();
        if (mIsOpen) {
            handleClose(animate);
        }
        mIsOpen = false;
    }

    protected abstract void handleClose(boolean animate);

    public boolean isOpen() {
        return mIsOpen;
    }

    protected abstract boolean isOfType(int type);

    /** Touches on the drag layer while this view is open; true takes them. */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public static <T extends AbstractFloatingView> T getOpenView(ActivityContext activity, int type) {
        BaseDragLayer dragLayer = activity.getDragLayer();
        if (dragLayer == null) return null;
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView view = (AbstractFloatingView) child;
                if (view.isOfType(type) && view.isOpen()) {
                    return (T) view;
                }
            }
        }
        return null;
    }

    public static void closeOpenViews(ActivityContext activity, boolean animate, int type) {
        BaseDragLayer dragLayer = activity.getDragLayer();
        if (dragLayer == null) return;
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView) {
                AbstractFloatingView abs = (AbstractFloatingView) child;
                if (abs.isOfType(type)) {
                    abs.close(animate);
                }
            }
        }
    }

    public static void closeAllOpenViews(ActivityContext activity, boolean animate) {
        closeOpenViews(activity, animate, TYPE_ALL);
    }

    public static void closeAllOpenViews(ActivityContext activity) {
        closeAllOpenViews(activity, true);
    }
}
