/*
 * Draws a 270-degree arc and turns it 10 degrees on each frame by requesting the next frame from
 * onDraw while isShown() is true; no separate animator or timer is used. The stroke is 3 dp wide,
 * converted with the display density.
 */
package com.tallalix.freemelite.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A spinning arc shown while something loads; it spins only while visible and attached. */
public class TallalixLoadingView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mAngle;

    public TallalixLoadingView(Context context) {
        this(context, null);
    }

    public TallalixLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Example: density 2.0 gives a 6 px stroke.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF1E6FE8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = mPaint.getStrokeWidth();
        // The oval is inset by the full stroke width on each side; the stroke is centred on the
        // path, so this keeps it clear of the view edges.
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, mAngle, 270, false, mPaint);
        // When the view is not shown, no new frame is requested and the arc stays still until the
        // next draw.
        if (isShown()) {
            // The modulo keeps the angle in [0, 360), e.g. 350 + 10 gives 0.
            mAngle = (mAngle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
