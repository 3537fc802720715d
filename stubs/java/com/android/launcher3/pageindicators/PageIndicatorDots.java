// Stand-in for the launcher framework's com.android.launcher3.pageindicators.PageIndicatorDots: a
// row of dots, the current page's filled.
package com.android.launcher3.pageindicators;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

public class PageIndicatorDots extends View implements PageIndicator {
    private static final float INACTIVE_ALPHA = 0.4f;
    protected static final RectF sTempRect = new RectF();

    private static final Property<PageIndicatorDots, Float> CURRENT_POSITION =
            new Property<PageIndicatorDots, Float>(float.class, "current_position") {
                @Override
                public Float get(PageIndicatorDots obj) {
                    return obj.mCurrentPosition;
                }

                @Override
                public void set(PageIndicatorDots obj, Float pos) {
                    obj.mCurrentPosition = pos;
                    obj.invalidate();
                }
            };

    protected final Paint mPaginationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotGap;
    protected int mNumPages;
    protected int mActivePage;
    /** Position of the filled dot; between two pages while scrolling. */
    protected float mCurrentPosition;
    protected float mFinalPosition;
    private ObjectAnimator mAnimator;

    public PageIndicatorDots(Context context) {
        this(context, null);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaginationPaint.setStyle(Paint.Style.FILL);
        mPaginationPaint.setColor(Color.WHITE);
        mDotRadius = 3 * getResources().getDisplayMetrics().density;
        mDotGap = 3 * mDotRadius;
    }

    @Override
    public void setScroll(int currentScroll, int totalScroll) {
        if (mNumPages > 1 && totalScroll > 0) {
            animateToPosition(currentScroll * (mNumPages - 1) / (float) totalScroll);
        }
    }

    public void animateToPosition(float position) {
        mFinalPosition = position;
        if (mAnimator != null) mAnimator.cancel();
        if (Math.abs(mCurrentPosition - mFinalPosition) < 0.1f) {
            CURRENT_POSITION.set(this, mFinalPosition);
            return;
        }
        mAnimator = ObjectAnimator.ofFloat(this, CURRENT_POSITION, mFinalPosition);
        mAnimator.setDuration(150);
        mAnimator.start();
    }

    @Override
    public void setActiveMarker(int activePage) {
        if (mActivePage != activePage) {
            mActivePage = activePage;
            animateToPosition(activePage);
        }
    }

    @Override
    public void setMarkersCount(int numMarkers) {
        mNumPages = numMarkers;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec)
                : (int) ((mNumPages * 2 + 1) * mDotGap);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (4 * mDotRadius);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumPages < 2) return;
        float totalWidth = (mNumPages - 1) * mDotGap;
        float x = (getWidth() - totalWidth) / 2f;
        float y = getHeight() / 2f;
        int alpha = mPaginationPaint.getAlpha();
        mPaginationPaint.setAlpha((int) (alpha * INACTIVE_ALPHA));
        for (int i = 0; i < mNumPages; i++) {
            canvas.drawCircle(x + i * mDotGap, y, mDotRadius, mPaginationPaint);
        }
        mPaginationPaint.setAlpha(alpha);
        // The launcher's indicator draws the current page as a rounded bar that stretches between
        // two dots while scrolling, but this stub only moves a single circle.
        canvas.drawCircle(x + mCurrentPosition * mDotGap, y, mDotRadius, mPaginationPaint);
    }
}
