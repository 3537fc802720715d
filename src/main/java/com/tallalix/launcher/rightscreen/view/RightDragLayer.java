package com.tallalix.launcher.rightscreen.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.Insettable;

/**
 * The right screen's top layer: it holds the app library and the open category folder above it.
 * Its insets (the status bar on top) place the folder; a touch outside an open folder tells the
 * FolderOverListener, which closes the folder.
 */
public class RightDragLayer extends FrameLayout implements Insettable {
    private final Rect mInsets = new Rect();
    private FolderOverListener mFolderOverListener;

    public RightDragLayer(Context context) {
        this(context, null);
    }

    public RightDragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The insets themselves: callers change a side and hand them back to setInsets. */
    public Rect getInsets() {
        return mInsets;
    }

    @Override
    public void setInsets(Rect insets) {
        mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RightFolder) {
                ((RightFolder) child).applyInsets(mInsets);
            }
        }
        requestLayout();
    }

    public void setFolderOverTouch(FolderOverListener listener) {
        mFolderOverListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RightFolder) {
            ((RightFolder) child).applyInsets(mInsets);
        }
    }

    /** The folder shown (open or closing), or null. */
    public RightFolder getOpenFolder() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof RightFolder && child.getVisibility() == VISIBLE) {
                return (RightFolder) child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RightFolder folder = getOpenFolder();
            if (folder != null && !isEventOverView(folder, ev)) {
                // a touch beside the open folder closes it and goes no further
                if (mFolderOverListener != null) {
                    mFolderOverListener.touchOverFolder();
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // beside an open folder the whole gesture is taken; otherwise touches reach the library
        return getOpenFolder() != null || super.onTouchEvent(ev);
    }

    private boolean isEventOverView(View view, MotionEvent ev) {
        Rect hit = new Rect();
        view.getHitRect(hit);
        return hit.contains((int) ev.getX(), (int) ev.getY());
    }

    public interface FolderOverListener {
        void touchOverFolder();
    }
}
