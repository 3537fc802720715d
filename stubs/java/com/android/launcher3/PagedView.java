// Stand-in for the launcher framework's com.android.launcher3.PagedView: full-width pages side by
// side, flung and snapped page by page, with a page indicator.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.android.launcher3.pageindicators.PageIndicator;

public abstract class PagedView<T extends View & PageIndicator> extends ViewGroup {
    private static final int SNAP_DURATION = 300;

    protected int mCurrentPage;
    protected T mPageIndicator;
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mLastX;
    private boolean mIsBeingDragged;
    protected boolean mAllowOverScroll = true;

    public PagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledPagingTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
    }

    public void initParentViews(View parent) {
        mPageIndicator = parent.findViewById(R.id.page_indicator);
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getPageCount());
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
    }

    public T getPageIndicator() {
        return mPageIndicator;
    }

    public int getPageCount() {
        return getChildCount();
    }

    public View getPageAt(int index) {
        return getChildAt(index);
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int page) {
        snapToPageImmediately(page);
    }

    public void snapToPageImmediately(int page) {
        if (!mScroller.isFinished()) mScroller.abortAnimation();
        page = validate(page);
        mCurrentPage = page;
        scrollTo(page * getWidth(), 0);
        onPageChanged();
    }

    public void snapToPage(int page) {
        page = validate(page);
        int dx = page * getWidth() - getScrollX();
        // Every snap lasts SNAP_DURATION (300 ms) whatever the distance or fling speed; the
        // launcher's PagedView derives the duration from both.
        mScroller.startScroll(getScrollX(), 0, dx, 0, SNAP_DURATION);
        mCurrentPage = page;
        onPageChanged();
        invalidate();
    }

    public void setEnableOverscroll(boolean enable) {
        mAllowOverScroll = enable;
    }

    private int validate(int page) {
        return Math.max(0, Math.min(page, getPageCount() - 1));
    }

    private int getPageNearestToScroll(int scrollX) {
        return getWidth() == 0 ? 0 : validate(Math.round(scrollX / (float) getWidth()));
    }

    protected void onPageChanged() {
        if (mPageIndicator != null) {
            mPageIndicator.setMarkersCount(getPageCount());
            mPageIndicator.setActiveMarker(mCurrentPage);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mPageIndicator != null) {
            mPageIndicator.setScroll(l, Math.max(0, (getPageCount() - 1) * getWidth()));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        onPageChanged();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mCurrentPage = validate(mCurrentPage);
        onPageChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int pageWidth = width - getPaddingLeft() - getPaddingRight();
        int pageHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages always run left to right, page i starting at i times the width (page 2 of 1080
            // px pages at 2160 plus padding); the launcher's PagedView reverses the order in
            // right-to-left layouts.
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        if (changed && mScroller.isFinished()) {
            scrollTo(mCurrentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mIsBeingDragged = !mScroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                int max = Math.max(0, (getPageCount() - 1) * getWidth());
                int target = (int) (getScrollX() + dx);
                if (!mAllowOverScroll) target = Math.max(0, Math.min(target, max));
                scrollTo(target, 0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int page = getPageNearestToScroll(getScrollX());
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    page = velocity < 0 ? mCurrentPage + 1 : mCurrentPage - 1;
                }
                snapToPage(page);
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                snapToPage(getPageNearestToScroll(getScrollX()));
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
