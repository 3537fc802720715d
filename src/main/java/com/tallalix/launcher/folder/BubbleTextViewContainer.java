/*
 * Frame layout that wraps an inflated BubbleTextView child, forwards icon and text calls to it,
 * and watches touches for a long press. onFinishInflate must run before any forwarding method,
 * because each of them dereferences the child looked up there. Each event reaching the intercept
 * hook is fed to a GestureDetector. Once the detector reports a long press, the container performs
 * its own long click and claims the rest of that gesture from its children.
 */
package com.tallalix.launcher.folder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.DDU.launcher.R;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.freemelite.common.debug.DebugUtil;

public class BubbleTextViewContainer extends FrameLayout {

    public final String TAG = "BubbleTextViewContainer";
    public Launcher launcher;
    public BubbleTextView bubbleTextView;

    /**
     * The detector fires onLongPress from its own timer after a press is held, not from inside
     * onTouchEvent.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);

            // Set before performLongClick so that the intercept check sees it on the next event of
            // the same gesture.
            longPressed = true;
            DebugUtil.debugRecommend(TAG, "onLongPress >>> " + e.getAction());
            performLongClick();
        }
    });

    public boolean longPressed = false;

    public BubbleTextViewContainer(Context context) {
        super(context);
        initLauncher(context,null,0);
    }

    public BubbleTextViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLauncher(context,attrs,0);
    }

    public BubbleTextViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLauncher(context,attrs,defStyleAttr);
    }

    public void applyFromWorkspaceItem(final WorkspaceItemInfo info, View view) {
        bubbleTextView.applyFromWorkspaceItem(info);
    }

    /**
     * Resolves the launcher activity from the context; every constructor calls it.
     */
    public final void initLauncher(Context context, AttributeSet attrs, int defStyle) {
        launcher = Launcher.getLauncher(context);
    }

    public BubbleTextView getBubbleText() {
        return bubbleTextView;
    }

    public Drawable[] getCompoundDrawables() {
        return bubbleTextView.getCompoundDrawables();
    }

    public int getIconSize() {
        return bubbleTextView.getIconSize();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, bubbleTextView is null and every forwarding method would fail.
        bubbleTextView = findViewById(R.id.bubble_text);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A new gesture clears the flag left by the previous one; without this, the container
        // would keep stealing every later gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            longPressed = false;
        }
        gestureDetector.onTouchEvent(ev);

        // Returning true makes the framework send the child a cancel and route the rest of the
        // gesture to this container, so the icon does not also register a click on release.
        if (longPressed) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setTextVisibility(boolean visible) {
        bubbleTextView.setTextVisibility(visible);
    }

    public void verifyHighRes() {
        bubbleTextView.verifyHighRes();
    }
}
