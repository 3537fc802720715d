/*
 * Draws a refresh indicator whose shape follows a progress value from 0 to 1, then switches to a
 * spinning disc once refreshing starts. setProcess stores the progress and triggers onDraw. Below
 * 0.5 onDraw fills a pie from the top; past 0.5 it hollows the pie into a ring, and past about
 * 0.58 it grows a short radial stroke. startRefresh sets the flag that makes onDraw draw a solid
 * disc and attaches a repeating Y-axis rotation, and reset clears both.
 */
package com.tallalix.freemelite.themeclub.refresh4;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class RefreshView extends View {
    public Paint arcPaint;
    public Paint linePaint;
    public float progress;
    public boolean refreshing;

    public RefreshView(Context context) {
        super(context);
        initPaints();
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    public final void initPaints() {
        arcPaint = new Paint();
        linePaint = new Paint();
        arcPaint.setAntiAlias(true);
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        try {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius;
        // The drawing square is height/2 on a side and centred: for width 200 and height 100, left
        // is 75 and top is 25, so the square spans 75..125 by 25..75.
        float left = (this.getWidth() - this.getHeight() / 2f) / 2;
        float top = (this.getHeight() / 4f);
        if (!refreshing) {
            RectF rectF = new RectF(left, top, this.getWidth() - left, this.getHeight()
                    - top);//绘制半径为四分之一View高的圆形
            radius = this.getHeight() / 4f;
            // A negative sweep from 270 degrees grows the pie anticlockwise from twelve o'clock;
            // saveLayer confines the later DST_IN pass to this pie.
            float angle = -360 * progress;
            arcPaint.setColor(Color.parseColor("#cccccc"));
            int layerId = canvas.saveLayer(rectF, arcPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawArc(rectF, 270, angle, true, arcPaint);
            if (angle < -180) {//开始挖空
                arcPaint.setColor(Color.TRANSPARENT);
                // DST_IN keeps the destination only where the source is opaque, so a fully
                // transparent circle erases the pie beneath it; at progress 1 the hole is 0.8 *
                // radius, leaving a ring 0.2 * radius wide.
                arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                float cx, cy;
                int holeRadius;//绘制内部挖空进度
                cx = this.getWidth() / 2f;
                cy = this.getHeight() / 2f;
                // Goes from 0 to 1 as the angle goes from -180 to -360. At progress 0.75 the angle
                // is -270, so hollowProgress is 0.5 and the hole radius is 0.4 * radius.
                float hollowProgress = -(180 + angle) / 180;
                holeRadius = (int) (hollowProgress * radius * 0.8f);
                canvas.drawCircle(cx, cy, holeRadius, arcPaint);
                arcPaint.setXfermode(null);
            }
            canvas.restoreToCount(layerId);
            //开始绘制三角形
            if (angle < -210) {
                // Length grows from 0 at angle -210 (progress about 0.58) to 0.6 * radius at -360.
                // The start point sits exactly radius from the centre, 60 degrees below horizontal
                // on the right, and the stroke runs in that same direction, so it extends straight
                // out from the circle's edge.
                float trianglePathLength = (angle + 210) / -150 * (radius * 0.6f);
                //等边三角形边长为 (radius * 0.6f)
                float cx = (getWidth() + radius) / 2;
                float cy = (getHeight() + 1.732f * radius) / 2;
                linePaint.setStrokeWidth(radius * 0.25f);//线的粗细
                float deltaX = trianglePathLength / 2;
                float deltaY = trianglePathLength * 0.866f;
                canvas.drawLine(cx, cy, cx + deltaX, cy + deltaY, linePaint);
            }
        } else {
            // While refreshing, a solid disc of radius height/4 replaces the pie, whatever the
            // progress.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.ADD);
            arcPaint.setColor(Color.parseColor("#87878b"));
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, top, arcPaint);
        }
    }

    public void reset() {
        refreshing = false;
        progress = 0;
        clearAnimation();
    }

    /**
     * 设置进度，取值范围 0 到 1
     */
    public void setProcess(float process) {
        // Values outside 0 to 1 are ignored and nothing is redrawn.
        if (process <= 1 && process >= 0) {
            this.progress = process;
            invalidate();
        }
    }

    public void startRefresh() {
        refreshing = true;
        invalidate();
        MyYAnimation animation = new MyYAnimation();
        animation.setRepeatCount(Animation.INFINITE);
        startAnimation(animation);
    }

    public class MyYAnimation extends Animation {
        public int pivotX;
        public int pivotY;

        public Camera camera = new Camera();

        public MyYAnimation() {
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            pivotX = width / 2;
            pivotY = height / 2;
            // With INFINITE repeats set by startRefresh, each cycle is one full turn over 1200 ms,
            // slowing toward its end.
            setDuration(1200);
            setInterpolator(new DecelerateInterpolator());
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix = t.getMatrix();
            camera.save();
            camera.rotateY(360 * interpolatedTime);
            camera.getMatrix(matrix);
            // Shifting by minus the pivot before and plus the pivot after makes the turn happen
            // about the view's centre; save and restore keep rotation from carrying into the next
            // frame.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
            camera.restore();
        }
    }
}
