/*
 * FrameLayout that hosts the left page and turns drags toward the closing side into progress
 * updates on client. It passes its own alpha on to its first two children. client must be set
 * before any touch; TallalixLauncherClient sets it right after inflating. touchConsumed is reset
 * at each ACTION_DOWN and, once set, sends the rest of the gesture to this view.
 */
package com.tallalix.launcher.leftscreen.tallalix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.Utilities;

public class OverlayContainer extends FrameLayout {
    public TallalixLauncherClient client;
    public final GestureDetector gestureDetector;
    public boolean rtl;
    public boolean touchConsumed = false;
    public boolean touchable = false;

    public OverlayContainer(@NonNull Context context) {
        this(context, null);
    }

    public OverlayContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        // rtl is set only on this path; a direct call to the three-argument constructor leaves it
        // false.
        rtl = Utilities.isRtl(getResources());
    }

    public OverlayContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // rawX is the start position minus the current one, so a positive value means the
                // finger moved left, which closes the page in LTR. For example, dragging 270 px
                // left on a 1080 px wide view gives progress 1 - 270/1080 = 0.75.
                float rawX = e1.getRawX() - e2.getRawX();
                if ((rtl && Float.compare(rawX, 0.0F) < 0)
                        || (!rtl && Float.compare(rawX, 0.0F) > 0)) {
                    // The first qualifying event only sets the flag; progress updates begin with
                    // the next scroll event.
                    if (touchConsumed) {
                        client.updateMove(1.0F - (Math.abs(rawX) / OverlayContainer.this.getWidth()));
                    }
                    // A gesture is claimed only when it is more horizontal than vertical, so
                    // vertical scrolling inside the page still reaches the children.
                    if (Math.abs(e1.getRawX() - e2.getRawX()) > Math.abs(e1.getRawY() - e2.getRawY())) {
                        touchConsumed = true;
                    }
                }
                return true;
            }
        });
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchConsumed = false;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Once a drag is claimed, every later event in the gesture is intercepted and goes to
        // onTouchEvent instead of the children.
        if (touchConsumed) {
            return true;
        }
        gestureDetector.onTouchEvent(motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public boolean onSetAlpha(int alpha) {
        // Alpha is mapped from 0..255 to 0..1 on child 0, the blur view, and child 1, the custom
        // page, because TallalixLauncherClient adds them in that order.
        View childAt = getChildAt(0);
        View childAt2 = getChildAt(1);
        if (childAt != null) {
            childAt.setAlpha(alpha / 255.0f);
        }
        if (childAt2 != null) {
            childAt2.setAlpha(alpha / 255.0f);
        }
        return super.onSetAlpha(alpha);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // While the page is closed, touches fall through to the views behind the container.
        if (!touchable) {
            return false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running settle or hide animation, so the finger takes over
            // from the current alpha.
            if (client.moveAnimator != null) {
                client.moveAnimator.cancel();
            }
        }
        gestureDetector.onTouchEvent(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // On release or cancel, the client decides whether the page settles open or closed.
            client.endMove();
        }
        return super.onTouchEvent(motionEvent) || touchable;
    }
}
