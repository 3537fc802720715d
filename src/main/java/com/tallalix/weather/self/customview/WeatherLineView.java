/*
 * Draws two temperature polylines across the view width, a high line and a low line, each with a
 * filled area beneath it, and adds dots and degree labels at the inner points. setWeatherData
 * turns six high and six low strings into y positions against the fixed x positions built in the
 * constructor, then invalidates. onDraw calls drawWeatherLine. While animating, each drawn frame
 * posts a message to animHandler, which counts animFrame down and redraws, so both lines slide up
 * into place. Labels and dots appear only once animFrame reaches 0.
 */
package com.tallalix.weather.self.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.tallalix.freemelite.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class WeatherLineView extends View {

    /**
     * Holds exactly six entries, set once in the constructor: 0, four inner columns, then
     * screenWidth; it is shared by both lines.
     */
    public List<Float> xPositions = new ArrayList<>();
    public List<Float> lowYPositions = new ArrayList<>();
    public List<Float> highYPositions = new ArrayList<>();
    public List<String> lowTemps = new ArrayList<>();
    public List<String> highTemps = new ArrayList<>();
    public Path linePath;
    public Path lowLinePath;
    public Paint paint;
    public int screenWidth;
    public final int itemWidth;
    /**
     * Multiplies the vertical slide offset; it runs from 10 down to 0, and at 0 the lines sit at
     * their computed positions.
     */
    public int animFrame = 10;

    public int viewHeight;

    public boolean animate = true;
    /**
     * When true, the next draw paints only the placeholder band and starts the animation.
     */
    public boolean firstDraw = true;

    /**
     * Each what==0 message consumes one frame. Once animFrame drops below 0, no further redraw is
     * requested and animate is turned off, which ends the posting loop.
     */
    public Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                animFrame--;
                if (animFrame >= 0) {
                    invalidate();
                } else {
                    animate = false;
                }
            }
        }
    };

    /**
     * The path effect and antialiasing are set again on every call because the drawing code calls
     * reset(), which clears them.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
        }
        paint.setPathEffect(new CornerPathEffect(DisplayUtil.dip2px(getContext(), 50)));//把每个拐角设置为圆弧
        paint.setAntiAlias(true);
        return paint;
    }

    public final void drawWeatherLine(Canvas canvas) {
        linePath = new Path();
        lowLinePath = new Path();
        if (firstDraw) {
            // The first animated pass fills a 50-pixel band along the bottom edge and draws
            // nothing else.
            linePath.moveTo(0, viewHeight - 50);
            linePath.lineTo(screenWidth, viewHeight - 50);
            linePath.lineTo(screenWidth, viewHeight);
            linePath.lineTo(0, viewHeight);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(Color.parseColor("#F5F5F5"));
            canvas.drawPath(linePath, getPaint());
            firstDraw = false;
            // The first slide frame follows after 200 ms; the handler lowers animFrame to 9 before
            // that redraw.
            animHandler.sendEmptyMessageDelayed(0, 200);

        } else {
            //画折线
            linePath.moveTo(0, highYPositions.get(0) + animFrame * 5);
            // Each high point is pushed down by animFrame*5 px, so the line starts 45 px low on
            // the first slide frame and rises to its true position at frame 0.
            for (int i = 1; i < xPositions.size(); i++) {
                linePath.lineTo(xPositions.get(i), highYPositions.get(i) + animFrame * 5);
            }
            getPaint().setColor(Color.parseColor("#FFFFFF"));
            getPaint().setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
            getPaint().setStrokeJoin(Paint.Join.ROUND);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawPath(linePath, getPaint());

            //填充折线下方区域
            linePath.lineTo(screenWidth, getMeasuredHeight());
            // The stroked path is extended to the bottom corners and back up near the left start,
            // then filled as the area under the high line.
            linePath.lineTo(0, getMeasuredHeight());
            linePath.lineTo(0, highYPositions.get(0) + 50);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(Color.parseColor("#F4F4F4"));
            canvas.drawPath(linePath, getPaint());

            //画折线
            lowLinePath.moveTo(0, lowYPositions.get(0) + animFrame * 10);
            // Low points move at twice the high rate (animFrame*10), for example 90 px low at
            // frame 9.
            for (int i = 1; i < xPositions.size(); i++) {
                lowLinePath.lineTo(xPositions.get(i), lowYPositions.get(i) + animFrame * 10);
            }
            getPaint().setColor(Color.parseColor("#FFFFFF"));
            getPaint().setStrokeWidth(DisplayUtil.dip2px(getContext(), 1));
            getPaint().setStrokeJoin(Paint.Join.ROUND);
            getPaint().setStyle(Paint.Style.STROKE);
            canvas.drawPath(lowLinePath, getPaint());
            // reset() drops the stroke settings before the fill; the next getPaint() call restores
            // the corner effect and antialiasing.
            getPaint().reset();

            //填充折线下方区域
            lowLinePath.lineTo(screenWidth, viewHeight);
            lowLinePath.lineTo(0, viewHeight);
            lowLinePath.lineTo(0, lowYPositions.get(0) + 50);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setColor(Color.parseColor("#33cacaca"));
            canvas.drawPath(lowLinePath, getPaint());


            // Dots and labels are drawn only on the final frame, so they never move during the
            // slide.
            if (animFrame == 0) {
                //画折点圆点
                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setColor(Color.parseColor("#FFFFFF"));
                // The bound is fixed at 5, so high dots go on inner points 1 to 4 only; the edge
                // points at x 0 and screenWidth get none.
                for (int i = 1; i < 5; i++) {
                    canvas.drawCircle(xPositions.get(i), highYPositions.get(i), DisplayUtil.dip2px(getContext(), 3), getPaint());
                }
                getPaint().reset();

                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setColor(Color.parseColor("#c1c1c1"));
                int textSize = DisplayUtil.dip2px(getContext(), 14);
                getPaint().setTextSize(textSize);
                Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
                // Font height is bottom minus top of the font metrics. The high labels are placed
                // one full height below their point.
                float lowFontHeight = (fontMetrics.bottom - fontMetrics.top);
                for (int i = 1; i < xPositions.size() - 1; i++) {
                    String text = highTemps.get(i) + "\u00B0";
                    float textWidth = getPaint().measureText(text);
                    // Each label is centred on its x by subtracting half the measured text width.
                    canvas.drawText(text, xPositions.get(i) - textWidth / 2f, highYPositions.get(i) + lowFontHeight, getPaint());
                }

                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setColor(Color.parseColor("#FFFFFF"));
                for (int i = 1; i < xPositions.size() - 1; i++) {
                    canvas.drawCircle(xPositions.get(i), lowYPositions.get(i), DisplayUtil.dip2px(getContext(), 3), getPaint());
                }
                getPaint().reset();

                getPaint().setStyle(Paint.Style.FILL);
                getPaint().setColor(Color.WHITE);
                getPaint().setTextSize(textSize);
                Paint.FontMetrics fontMetrics1 = getPaint().getFontMetrics();
                float highFontHeight = fontMetrics1.bottom - fontMetrics1.top;
                for (int i = 1; i < xPositions.size() - 1; i++) {
                    String text = lowTemps.get(i) + "\u00B0";
                    float textWidth = getPaint().measureText(text);
                    // Low labels sit half a font height above their point.
                    canvas.drawText(text, xPositions.get(i) - textWidth / 2f, lowYPositions.get(i) - highFontHeight / 2f,
                            getPaint());
                }
            }
            // A further frame is requested after 10 ms; the handler stops redrawing once animFrame
            // goes negative.
            animHandler.sendEmptyMessageDelayed(0, 10);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no positions computed yet, nothing is drawn. This also covers the case where
        // setWeatherData failed to parse its data.
        if (highYPositions.size() == 0 || lowYPositions.size() == 0) {
            return;
        }
        viewHeight = getMeasuredHeight();
        // Without animation the final frame is drawn at once, dots and labels included.
        if (!animate) {
            animFrame = 0;
        }
        drawWeatherLine(canvas);
    }

    /**
     * @param highTemps 第一组温度数字 集合
     * @param lowTemps  第二组温度数字 集合
     * @param animate   是否绘制动画
     */
    public void setWeatherData(List<String> highTemps, List<String> lowTemps, boolean animate) {
        // Anything other than two non-null six-element lists is ignored, and the previous data
        // stays shown.
        if (highTemps == null || lowTemps == null || highTemps.size() != 6 || lowTemps.size() != 6) {
            return;
        }
        // Parsing happens only after the stored lists are replaced and the positions cleared. A
        // non-numeric entry throws NumberFormatException before any position is added, so onDraw
        // then draws nothing.
        this.highTemps.clear();
        this.lowTemps.clear();
        this.highTemps.addAll(highTemps);
        this.lowTemps.addAll(lowTemps);
        highYPositions.clear();
        lowYPositions.clear();

        // The loop leaves minLowTemper as the smallest lowTemps value and maxHighTemper as the
        // largest highTemps value. Index 0 is visited too.
        float minLowTemper = Float.parseFloat(lowTemps.get(1));//所选区间最小温度
        float maxHighTemper = Float.parseFloat(highTemps.get(1));//所选区间最大温度

        for (int i = 0; i < highTemps.size(); i++) {
            float currentTemp = Float.parseFloat(highTemps.get(i));
            float currentLowTemp = Float.parseFloat(lowTemps.get(i));

            if (minLowTemper > currentLowTemp) {
                minLowTemper = currentLowTemp;
            }
            if (maxHighTemper < currentTemp) {
                maxHighTemper = currentTemp;
            }
        }
        //基准高度
        int y = DisplayUtil.dip2px(getContext(), 70);

        float spaceTempers = maxHighTemper - minLowTemper;
        int maxHeight = DisplayUtil.dip2px(getContext(), 30);
        // The pixel height for a one-degree change. For example, if dip2px(30) gives 60 and the
        // span is 20 degrees, that is 3 px per degree. A zero span gives 0, so every point stays
        // on the baseline.
        float tempRate = spaceTempers > 0 ? maxHeight / spaceTempers : 0;//温度每度变化对应的高度

        int firstTemp = 0;//第一个点的高度
        //根据温度 和y轴 基准高度画Y轴高散点
        float highFirstTemper = 0;
        for (int i = 0; i < highTemps.size(); i++) {
            float currentTemp = Float.parseFloat(highTemps.get(i));
            if (i == 0) {
                firstTemp = y;
                highFirstTemper = currentTemp;
                // The first high point anchors the scale at the baseline y; later points are
                // offset by their difference from its temperature.
                highYPositions.add((float) y);
            } else {//每个点的temp 和基准点的 温度比较 移动高度
                float tempDelt = currentTemp - highFirstTemper;
                float yOffset = tempDelt * tempRate;//距离基准高度总偏移
                // Higher temperatures move up. For example, 26 against a first value of 20 at 3 px
                // per degree gives y = baseline - 18.
                float currentY = (firstTemp - yOffset);
                highYPositions.add(currentY);
            }
        }

        for (int i = 0; i < lowTemps.size(); i++) {
            float currentHighTemp = Float.parseFloat(highTemps.get(i));
            float currentLowTemp = Float.parseFloat(lowTemps.get(i));
            float tempDelt = currentLowTemp - currentHighTemp;
            float yOffset = tempDelt * tempRate;//距离基准高度总偏移
            // A low point is measured from its own high point. Low 16 under high 26 at 3 px per
            // degree lies 30 px below it.
            float currentY = highYPositions.get(i) - yOffset;
            lowYPositions.add(currentY);
        }

        // The frame count is restarted so a new data set slides in from the full offset.
        animFrame = 10;
        this.animate = animate;
        if (animate) {
            firstDraw = true;
        } else {
            firstDraw = false;
        }
        invalidate();
    }

    public WeatherLineView(Context context) {
        this(context, null);
    }

    public WeatherLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.TRANSPARENT);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        screenWidth = dm.widthPixels;
        // The space left after a 100 dp margin is split into three equal columns between inner
        // points 1 and 4.
        itemWidth = (screenWidth - DisplayUtil.dip2px(getContext(), 100)) / 3;

        // For example, with width 1080, dip2px(100)=300 and dip2px(50)=150, itemWidth is 260 and x
        // becomes 0, 150, 410, 670, 930, 1080.
        for (int i = 0; i <= 5; i++) {
            float currentX;
            if (i == 0) {
                currentX = 0;
            } else if (i == 5) {
                currentX = screenWidth;
            } else {
                currentX = DisplayUtil.dip2px(getContext(), 50) + (i - 1) * itemWidth;
            }
            xPositions.add(currentX);
        }
    }

}
