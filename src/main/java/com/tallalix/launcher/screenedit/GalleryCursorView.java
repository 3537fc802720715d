/*
 * Draws a white bar one page wide and slides it across the view to show the current page and
 * scroll position. setCount sets the number of pages, moves the bar back to the left and hides the
 * view when there is at most one page. setXY then moves the bar. It divides by pageCount, so it
 * needs setCount to have set a nonzero count first.
 */
package com.tallalix.launcher.screenedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class GalleryCursorView extends View {
    public Paint paint;
    public int pageCount;
    public float cursorX;

    public GalleryCursorView(Context context) {
        this(context, null);
    }

    public GalleryCursorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryCursorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setDither(true); // 设置画笔抖动

        paint.setColor(context.getResources().getColor(android.R.color.white));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (pageCount <= 1) {
            return;
        }

        // Integer division: a 1000 px wide view with 3 pages gives 333 px bars, so the bar never
        // quite reaches the right edge.
        int cursorWidth = getMeasuredWidth() / pageCount;
        // 从左到右
        canvas.drawRect(cursorX, 0, cursorX + cursorWidth, getMeasuredHeight(), paint);
    }

    public void setCount(int count) {
        pageCount = count;
        cursorX = 0;

        if (count <= 1) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
            invalidate();
        }
    }

    public void setXY(int page, float percent) {
        int cursorWidth = getMeasuredWidth() / pageCount;
        // The left edge is the start of the page plus the scroll fraction of one bar width: with
        // 250 px bars, page 1 at 0.5 gives 250 + 125 = 375.
        cursorX = cursorWidth * page + cursorWidth * percent;
        invalidate();
    }
}
