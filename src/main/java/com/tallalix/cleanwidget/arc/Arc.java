package com.tallalix.cleanwidget.arc;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Which part of a circle an arc shape covers, anchored at a side or corner of its bounds: the
 * whole circle, a half against one side, or a quarter in one corner.
 */
public enum Arc {
    CENTER(0, 360, 2, 2),
    LEFT(270, 180, 1, 2),
    RIGHT(90, 180, 1, 2),
    TOP(0, 180, 2, 1),
    BOTTOM(180, 180, 2, 1),
    TOP_LEFT(0, 90, 1, 1),
    TOP_RIGHT(90, 90, 1, 1),
    BOTTOM_LEFT(270, 90, 1, 1),
    BOTTOM_RIGHT(180, 90, 1, 1);

    private final float startAngle;
    private final float sweepAngle;
    private final int widthFactor;
    private final int heightFactor;

    Arc(float startAngle, float sweepAngle, int widthFactor, int heightFactor) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.widthFactor = widthFactor;
        this.heightFactor = heightFactor;
    }

    public int computeWidth(int radius) {
        return radius * widthFactor;
    }

    public int computeHeight(int radius) {
        return radius * heightFactor;
    }

    /** The arc's outline in the bounds l,t,r,b: its centre sits at the anchoring side or corner. */
    public Path computePath(int radius, int l, int t, int r, int b) {
        float cx;
        float cy;
        switch (this) {
            case LEFT: cx = l; cy = (t + b) / 2f; break;
            case RIGHT: cx = r; cy = (t + b) / 2f; break;
            case TOP: cx = (l + r) / 2f; cy = t; break;
            case BOTTOM: cx = (l + r) / 2f; cy = b; break;
            case TOP_LEFT: cx = l; cy = t; break;
            case TOP_RIGHT: cx = r; cy = t; break;
            case BOTTOM_LEFT: cx = l; cy = b; break;
            case BOTTOM_RIGHT: cx = r; cy = b; break;
            default: cx = (l + r) / 2f; cy = (t + b) / 2f; break;
        }
        Path path = new Path();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (this == CENTER) {
            path.addOval(oval, Path.Direction.CW);
        } else {
            path.moveTo(cx, cy);
            path.arcTo(oval, startAngle, sweepAngle);
            path.close();
        }
        return path;
    }
}
