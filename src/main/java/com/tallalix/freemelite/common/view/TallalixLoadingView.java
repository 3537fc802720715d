package com.tallalix.freemelite.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc, shown while a wallpaper is being set (themeclub_setwallpaper_waiting). It turns
 * only while it is shown.
 */
public class TallalixLoadingView extends View {
    private static final int STEP_DEGREES = 30;
    private static final long FRAME_MS = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int startAngle;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            startAngle = (startAngle + STEP_DEGREES) % 360;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public TallalixLoadingView(Context context) {
        this(context, null);
    }

    public TallalixLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF2E86C1);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle, 270, false, paint);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(spin);
        if (isShown()) {
            post(spin);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }
}
