// Stand-in for the launcher framework's com.android.launcher3.popup.ArrowPopup: a popup placed
// above (or below) the item it belongs to, opened and closed with a fade.
package com.android.launcher3.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.LauncherState;
import com.android.launcher3.statemanager.StatefulActivity;
import com.android.launcher3.views.ActivityContext;
import com.android.launcher3.views.BaseDragLayer;

public abstract class ArrowPopup<T extends StatefulActivity<LauncherState>> extends AbstractFloatingView {
    private static final int ANIM_DURATION = 150;

    protected final T mActivityContext;
    protected final LayoutInflater mInflater;
    protected Animator mOpenCloseAnimator;
    /** While set, the end of the close animation leaves the popup in its container. */
    protected boolean mDeferContainerRemoval;
    private final Rect mTempRect = new Rect();

    public ArrowPopup(Context context) {
        this(context, null, 0);
    }

    public ArrowPopup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivityContext = ActivityContext.lookupContext(context);
        mInflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
    }

    public <V extends View> V inflateAndAdd(int resId, ViewGroup container) {
        return inflateAndAdd(resId, container, container.getChildCount());
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V inflateAndAdd(int resId, ViewGroup container, int index) {
        View view = mInflater.inflate(resId, container, false);
        container.addView(view, index);
        return (V) view;
    }

    public BaseDragLayer getPopupContainer() {
        return mActivityContext.getDragLayer();
    }

    /** The bounds of the item the popup belongs to, in the popup container's coordinates. */
    protected abstract void getTargetObjectLocation(Rect outPos);

    /**
     * Shows the popup above its item, or below it where there is no room above.
     * @param viewsToFlip how many of the first children keep their order when placed below
     */
    public void reorderAndShow(int viewsToFlip) {
        // The viewsToFlip argument is ignored here. This stub never reorders its children and
        // draws no arrow, both of which the launcher's popup does when it places itself, and it
        // opens with a plain fade instead of the launcher's reveal animation.
        mIsOpen = true;
        BaseDragLayer container = getPopupContainer();
        if (getParent() == null) {
            container.addView(this);
        }
        measure(View.MeasureSpec.makeMeasureSpec(container.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(container.getHeight(), View.MeasureSpec.AT_MOST));
        getTargetObjectLocation(mTempRect);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int x = Math.max(0, Math.min(mTempRect.centerX() - width / 2, container.getWidth() - width));
        int y = mTempRect.top - height;
        if (y < 0) {
            y = Math.min(mTempRect.bottom, container.getHeight() - height);
        }
        setTranslationX(x);
        setTranslationY(y);
        setAlpha(0f);
        mOpenCloseAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f).setDuration(ANIM_DURATION);
        mOpenCloseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mOpenCloseAnimator = null;
            }
        });
        mOpenCloseAnimator.start();
    }

    @Override
    protected void handleClose(boolean animate) {
        if (animate) {
            animateClose();
        } else {
            closeComplete();
        }
    }

    protected void animateClose() {
        if (!mIsOpen) return;
        mIsOpen = false;
        if (mOpenCloseAnimator != null) mOpenCloseAnimator.cancel();
        mOpenCloseAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 0f).setDuration(ANIM_DURATION);
        mOpenCloseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mOpenCloseAnimator = null;
                if (mDeferContainerRemoval) {
                    setVisibility(INVISIBLE);
                } else {
                    closeComplete();
                }
            }
        });
        mOpenCloseAnimator.start();
    }

    protected void closeComplete() {
        if (mOpenCloseAnimator != null) {
            mOpenCloseAnimator.cancel();
            mOpenCloseAnimator = null;
        }
        mIsOpen = false;
        mDeferContainerRemoval = false;
        getPopupContainer().removeView(this);
    }
}
