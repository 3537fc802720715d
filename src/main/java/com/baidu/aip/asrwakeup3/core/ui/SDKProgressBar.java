/*
 * A plain View that fills its area with the track colour and then draws the bar colour over the
 * left part, in proportion to progress. Both setTheme and setProgress call invalidate to redraw.
 */
package com.baidu.aip.asrwakeup3.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar filled to the progress (0 to 100); the theme picks light (0) or dark colours.
 */
public class SDKProgressBar extends View {
    private final Paint track = new Paint();
    private final Paint bar = new Paint();
    private int progress;

    public SDKProgressBar(Context context) {
        this(context, null);
    }

    public SDKProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with the light theme.
        setTheme(0);
    }

    public void setTheme(int theme) {
        // Any theme other than 0 picks the dark colours.
        track.setColor(theme == 0 ? Color.parseColor("#E0E0E0") : Color.parseColor("#424242"));
        bar.setColor(theme == 0 ? Color.parseColor("#1E88E5") : Color.parseColor("#90CAF9"));
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100; for example 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        // Float division keeps fractions: progress 37 on a 200 px wide view fills 74 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), bar);
    }
}
