/*
 * Each instance adds a weak reference to itself to a static list while attached, which is how
 * attachedViews finds the widgets on screen for the clean broadcast. startClean adds a circle
 * overlay on first use, scales the icon child down, starts the circle's animation and runs
 * CleanMaster on the shared thread pool. The result is posted back to the main thread into
 * showResult, which adds a result text on first use and hides it three seconds later.
 * postIconZoomInAnimator plays the reverse scale.
 */
package com.tallalix.cleanwidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tallalix.cleanwidget.anim.CleanAnimatorListener;
import com.tallalix.cleanwidget.anim.CleanIconUpdateListener;
import com.tallalix.freemelite.common.util.ThreadManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The one-tap clean widget's root (R.id.clean_widget). A tap, or the clean broadcast, shrinks the
 * icon, plays the clean animation, runs CleanMaster and shows how much memory was freed.
 */
public class CleanWidgetView extends FrameLayout implements View.OnClickListener {
    /**
     * Weak references keep the list from holding removed views alive, and every access takes the
     * list's own lock.
     */
    private static final List<WeakReference<CleanWidgetView>> sAttached = new ArrayList<>();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CleanCircleView mCircleView;
    private TextView mResultView;
    private long mLastFreed = -1;

    public CleanWidgetView(Context context) {
        this(context, null);
    }

    public CleanWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /** The widgets now on screen. */
    static List<CleanWidgetView> attachedViews() {
        List<CleanWidgetView> views = new ArrayList<>();
        // Live views are copied out under the lock, so callers iterate a snapshot. Cleared
        // references are skipped here but stay in the list until a detach prunes them.
        synchronized (sAttached) {
            for (WeakReference<CleanWidgetView> ref : sAttached) {
                CleanWidgetView v = ref.get();
                if (v != null) {
                    views.add(v);
                }
            }
        }
        return views;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (sAttached) {
            sAttached.add(new WeakReference<>(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (sAttached) {
            // Drops every entry for this view and every cleared one, so a view attached several
            // times leaves no stale entries.
            sAttached.removeIf(ref -> ref.get() == null || ref.get() == this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        startClean();
    }

    /** The memory freed by the last clean, in bytes, or -1 before the first. */
    public long getLastFreed() {
        return mLastFreed;
    }

    private View iconView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The icon is the first child that is neither overlay, or null when there is none.
            if (child != mCircleView && child != mResultView) {
                return child;
            }
        }
        return null;
    }

    public void startClean() {
        // The overlay is rebuilt if it was never made or has been removed from this view.
        if (mCircleView == null || mCircleView.getParent() != this) {
            mCircleView = new CleanCircleView(getContext());
            addView(mCircleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mCircleView.launcherView = iconView();
        View icon = iconView();
        if (icon != null) {
            // Shrinks the icon from full size to 80% over 150 ms; postIconZoomInAnimator plays the
            // same range back.
            ValueAnimator zoomOut = ValueAnimator.ofFloat(1f, 0.8f);
            zoomOut.setDuration(150);
            zoomOut.addUpdateListener(new CleanIconUpdateListener(icon));
            zoomOut.addListener(new CleanAnimatorListener(this));
            zoomOut.start();
        }
        mCircleView.startCleanAnimation();
        final Context app = getContext().getApplicationContext();
        // Each tap or broadcast starts its own clean, so runs can overlap, and each result is
        // shown as it arrives.
        ThreadManager.getThreadManager().getFixedThreadPool().submit(() -> {
            long freed = CleanMaster.processClean(app);
            // showResult changes views, so it is posted to the main looper.
            mHandler.post(() -> showResult(freed));
        });
    }

    public void postIconZoomInAnimator() {
        View icon = iconView();
        if (icon == null) {
            return;
        }
        post(() -> {
            ValueAnimator zoomIn = ValueAnimator.ofFloat(0.8f, 1f);
            zoomIn.setDuration(150);
            zoomIn.addUpdateListener(new CleanIconUpdateListener(icon));
            zoomIn.start();
        });
    }

    void showResult(long freed) {
        mLastFreed = freed;
        if (mResultView == null || mResultView.getParent() != this) {
            mResultView = new TextView(getContext());
            mResultView.setTextColor(0xFFFFFFFF);
            mResultView.setShadowLayer(2f, 0f, 1f, 0xFF000000);
            addView(mResultView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        mResultView.setText(CleanWidgetProvider.resultText(getContext(), freed));
        mResultView.setVisibility(VISIBLE);
        // Each result posts its own hide, so a hide left by an earlier result can cut a newer one
        // short: results shown at 0 s and at 2 s both vanish at 3 s.
        mHandler.postDelayed(() -> mResultView.setVisibility(GONE), 3000);
    }
}
