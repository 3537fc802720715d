/*
 * Detects a horizontal drag in one direction (rightward in left-to-right layouts, leftward in
 * right-to-left ones) and reports its distance to a scroll callback. Once the drag is judged
 * horizontal, the layout takes over the touch stream from its children. isScrolling is cleared on
 * every down event in dispatchTouchEvent and set by the gesture listener. onInterceptTouchEvent
 * then claims the gesture unless folderOpenOrClose has marked a child as scrollable. onTouchEvent
 * acts only while forceTouchable is true, and it calls the overlay's endMove when the gesture
 * ends.
 */
package com.tallalix.launcher.rightscreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.Utilities;
import com.tallalix.launcher.rightscreen.callback.FolderOpenCallBack;
import com.tallalix.launcher.rightscreen.system.RightLauncherClient;

public class RightLayout extends FrameLayout implements FolderOpenCallBack {
    public final String logTag = "RightLayout";
    public RightLauncherClient.ScrollCallback scrollCallback;
    public final GestureDetector gestureDetector;

    public RightLauncherClient overlay;
    public boolean forceTouchable = false;

    public boolean isScrolling = false;
    public boolean isRtl;

    public boolean childCanScroll = false;

    public RightLayout(@NonNull Context context) {
        this(context, null);
    }

    public RightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        isRtl = Utilities.isRtl(getResources());
    }

    @SuppressLint("NewApi")
    public RightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Total horizontal displacement since the down event, not the per-step distanceX:
                // for example, down at x=100 and now at x=160 gives 60, which passes only when not
                // right-to-left.
                float tmpX = e2.getRawX() - e1.getRawX();
                if ((isRtl && Float.compare(tmpX, 0) < 0) || (!isRtl && Float.compare(tmpX, 0) > 0)) {
                    // 仅在滚动中且子视图不可滑动时回调滚动距离
                    if (isScrolling && !childCanScroll) {
                        // The absolute value is sent, so a right-to-left drag of -60 reports 60.
                        // isScrolling is set only below, so the first qualifying event does not
                        // report; reporting starts on the next one.
                        scrollCallback.scroll(Math.abs(tmpX));
                    }

                    // 横向位移大于纵向位移时视为左右滑动
                    if (Math.abs(e1.getRawX() - e2.getRawX()) > Math.abs(e1.getRawY() - e2.getRawY())) {
                        isScrolling = true;
                    }
                }
                // Returning true consumes every scroll event, whatever its direction.
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Clearing the flag at each down event makes every gesture start unclaimed; otherwise a
        // previous drag would keep intercepting.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isScrolling = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setScrollCallback(RightLauncherClient.ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 当处于左右滑动时不继续分发事件
        if (isScrolling && !childCanScroll) {
            // Returning true makes the framework send ACTION_CANCEL to the child and route the
            // rest of the gesture to this view's onTouchEvent.
            return true;
        }

        // Feeding the detector here lets it see events while children still own the gesture, so
        // isScrolling can become true.
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean onSetAlpha(int alpha) {
        View view = getChildAt(0);

        if (view != null) {
            // Converts the 0..255 alpha to the 0..1 range, so 128 becomes about 0.5.
            view.setAlpha(alpha / 255F);
        }
        return super.onSetAlpha(alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!forceTouchable) {
            // Returning false at the down event means this view does not claim the gesture, so it
            // gets no later events of that gesture.
            return false;
        }

        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // overlay must already be set when forceTouchable is true.
            overlay.endMove();
        }

        // This line is reached only while forceTouchable is true, so it always returns true.
        return super.onTouchEvent(event) || forceTouchable;
    }

    @Override
    public void folderOpenOrClose(boolean canScroll) {
        // Set true while a folder is open, which stops interception and callback reports so the
        // child can scroll.
        childCanScroll = canScroll;
    }

    public RightLauncherClient.ScrollCallback getScrollCallback() {
        return scrollCallback;
    }
}
