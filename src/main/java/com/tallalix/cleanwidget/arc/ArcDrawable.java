/*
 * Fills a shape whose path an Arc computes from the radius and the current bounds. The path is
 * rebuilt whenever the bounds, arc or radius change, and draw fills that cached path with the
 * paint. Intrinsic size also comes from the Arc.
 */
package com.tallalix.cleanwidget.arc;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * A custom drawable for the arc
 */
public class ArcDrawable extends Drawable {

    public final Paint paint;
    public Arc arc;
    public int radius;
    /**
     * Null until setBounds, setArc or setRadius builds it.
     */
    public Path path = null;

    public ArcDrawable(Arc arc, int radius, int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arc = arc;
        this.radius = radius;
        paint.setColor(color);
    }

    /**
     * Rebuilds the path from the bounds already stored; setArc and setRadius use it when the shape
     * changes but the bounds stay the same.
     */
    public void refreshPath() {
        Rect bounds = getBounds();
        updatePath(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void updatePath(int left, int top, int right, int bottom) {
        this.path = this.arc.computePath(this.radius, left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public Arc getArc() {
        return arc;
    }

    public int getColor() {
        return paint.getColor();
    }

    @Override
    public int getIntrinsicHeight() {
        // Size comes from the arc and radius, not from the path, so it is known before any bounds
        // are set.
        return this.arc.computeHeight(this.radius);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.arc.computeWidth(this.radius);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getOutline(Outline outline) {
        // Only a convex path can serve as the outline; otherwise the default Drawable outline is
        // used.
        if (path != null && path.isConvex()) {
            outline.setConvexPath(path);
        } else {
            super.getOutline(outline);
        }
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void setArc(Arc arc) {
        this.arc = arc;
        refreshPath();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The superclass stores the bounds first, then the path is rebuilt from the same values.
        super.setBounds(left, top, right, bottom);
        updatePath(left, top, right, bottom);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        refreshPath();
    }
}
