/*
 * Draws a sine wave across the view's width whose amplitude follows the volume. While animating,
 * the frame Runnable adds 0.2 radians to phase every 16 ms and reposts itself, which makes the
 * wave move. stopAnim ends that loop and sets the volume to 0, so the line is drawn flat.
 */
package com.baidu.aip.asrwakeup3.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A sine wave whose height follows the voice volume (0 to 100) and which moves while animating.
 */
public class WaveView extends View {
    /**
     * A 16 ms delay gives about 60 frames a second.
     */
    private static final long FRAME_MS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float volume;
    private float phase;
    private boolean animating;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if animating was cleared after this frame had been posted.
            if (!animating) {
                return;
            }
            phase += 0.2f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setVolume(float volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    public void startAnim() {
        // The guard keeps a second frame loop from starting, which would make the wave move twice
        // as fast.
        if (!animating) {
            animating = true;
            post(frame);
        }
    }

    public void stopAnim() {
        animating = false;
        // Drops the frame that is already queued, so no further frame runs.
        removeCallbacks(frame);
        volume = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // For a height of 200, middle is 100: volume 50 gives an amplitude of 50, and volume 0
        // while animating gives 10.
        float middle = getHeight() / 2f;
        // A quiet line still shows a small wave while listening.
        float amplitude = middle * Math.max(animating ? 0.1f : 0f, volume / 100f);
        path.reset();
        path.moveTo(0, middle);
        // x moves in 4 px steps, so the last point can fall up to 3 px short of the width; for
        // width 10 the points are at x 0, 4 and 8.
        for (int x = 0; x <= width; x += 4) {
            // The angle is x·4π/width + phase, which gives two full periods across the width;
            // Math.max(1, width) avoids dividing by zero when the width is 0.
            path.lineTo(x, (float) (middle + amplitude * Math.sin(x * 2 * Math.PI / Math.max(1, width) * 2 + phase)));
        }
        canvas.drawPath(path, paint);
    }
}
