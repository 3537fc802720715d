/*
 * Draws a pill-shaped switch whose track color and thumb side follow one boolean. Taps arrive
 * through performClick, which flips the value and then calls the listener; setChecked changes the
 * value without calling it and redraws only on a real change.
 */
package com.tallalix.weather.self.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A two-state switch drawn as a rounded track with a round thumb. A tap flips it and reports the
 * new state; setChecked only sets the state and reports nothing.
 */
public class SlideSwitch extends View {

    public interface OnCheckedChangedListener {
        void onCheckedChanged(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangedListener listener;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable so that the base View touch handling turns a tap into performClick.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same value is ignored, which avoids a needless redraw.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // The state changes before the listener runs, so isChecked inside the callback already
        // returns the new value.
        setChecked(!checked);
        if (listener != null) {
            listener.onCheckedChanged(checked);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 44 by 24 dp, which resolveSize lets the parent's spec override; at
        // density 2 that is 88 by 48 pixels.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(checked ? Color.rgb(0x2E, 0x7D, 0xF6) : Color.rgb(0xBD, 0xBD, 0xBD));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The radius is half the height less 2 pixels, leaving a 2-pixel rim; the center sits h/2
        // from the chosen end, so the thumb fits inside the track's rounded end.
        float radius = h / 2 - 2;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
