/*
 * Progress bar that draws the current progress value followed by "%" centred over the bar, in
 * black, anti-aliased, 35 px text. When the parent does not fix the size, onMeasure uses defaults
 * taken from the screen width, and the height is at least 30 dp.
 */
package com.tallalix.freemelite.themeclub.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 在中间显示百分比文字的进度条
 */

public class TextProgressBar extends ProgressBar {

    /**
     * Null until the first in-range setProgress; while it is null or empty, onDraw paints no text.
     */
    public String text;//要显示的字符串
    public Paint paint; // 画笔
    public int measuredWidth;
    public int measuredHeight;

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextProgressBar(Context context) {
        super(context);
        initPaint();
    }

    /**
     *  获取屏幕宽度(调用放注意强转)
     */
    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 设置要显示的文字内容
     */
    private void setText(int progress) {
        // Values outside 0..max keep the previous text. The number shown is the raw progress, not
        // a share of max: with max 200, progress 150 shows "150%".
        if (progress <= this.getMax() && progress >= 0) {
            text = progress + "%";
        }
    }

    public final int dpToPx(float dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        paint = new Paint();

        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 设置文本颜色
        paint.setColor(Color.BLACK);
        // 设置文本大小
        paint.setTextSize(35f);
    }


    /**
     * 绘制文本
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);

        if (!TextUtils.isEmpty(text)) {
            // Baseline that centres the glyph box vertically. Ascent is negative, so with height
            // 60, ascent -26 and descent 7, y is 30 + 9.5 = 39.5. getHeight() / 2 is integer
            // division, so odd heights round down.
            float y = (float) (this.getHeight() / 2 - (fontMetrics.descent + fontMetrics.ascent) / 2);
            float x = (float) ((this.getWidth() * 1.0) / 2);

            // 居中绘制
            canvas.drawText(text, x, y, paint);
        }

    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        if (widthSpecMode != View.MeasureSpec.EXACTLY) {
            if (widthSpecMode == View.MeasureSpec.AT_MOST) {
                // Unless the width is EXACTLY, it is at least three fifths of the screen width,
                // even above an AT_MOST limit; a 1080 px screen gives 648.
                if (sizeWidth < (getScreenWidth() * 3 / 5) * 1.00) {
                    sizeWidth = (int) ((getScreenWidth() * 3 / 5) * 1.00);
                }
            } else {
                sizeWidth = (int) ((getScreenWidth() * 3 / 5) * 1.00);
            }
        }

        if (heightSpecMode != View.MeasureSpec.EXACTLY) {
            if (heightSpecMode == View.MeasureSpec.AT_MOST) {
                if (sizeHeight < dpToPx(30f)) {
                    sizeHeight = dpToPx(30f);
                }
            } else {
                // With an UNSPECIFIED height, the height is three fifths of the width measured by
                // super.onMeasure, not of sizeWidth; a measured width of 500 gives 300.
                sizeHeight = (int) ((this.getMeasuredWidth() * 3 / 5) * 1.00);
            }
        }

        measuredWidth = sizeWidth;
        measuredHeight = sizeHeight;
        setMeasuredDimension(sizeWidth, sizeHeight);
    }


    // 更新文字后再设置进度
    @Override
    public void setProgress(int progress) {
        // The text is set before super.setProgress, so any redraw that call triggers already shows
        // the new value.
        setText(progress);
        super.setProgress(progress);
    }


}
