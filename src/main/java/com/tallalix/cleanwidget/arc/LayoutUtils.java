package com.tallalix.cleanwidget.arc;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

public class LayoutUtils {
    public static final boolean DEBUG = false;
    public static final boolean ENABLED = true;
    public static final boolean TRACE_ENABLED = true;

    public static float scaleByCos(float value, float degrees) {
        return (float) (value * Math.cos(Math.toRadians(degrees)));
    }

    public static float scaleBySin(float value, float degrees) {
        return (float) (value * Math.sin(Math.toRadians(degrees)));
    }

    /**
     * Picks by the vertical gravity: TOP returns size - childSize, BOTTOM returns childSize, anything else
     * twice the smaller of childSize and size - childSize. With size 100 and childSize 30 that is 60.
     */
    public static int verticalOffset(int gravity, int size, int childSize) {
        int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (verticalGravity != Gravity.TOP) {
            return verticalGravity != Gravity.BOTTOM ? Math.min(childSize, size - childSize) * 2 : childSize;
        }
        return size - childSize;
    }

    public static void logDebug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    /**
     * In AT_MOST mode size is capped at the spec size. EXACTLY returns the spec size, and any other
     * mode returns size unchanged.
     */
    public static int resolveMeasureSize(int measureSpec, int size) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        if (mode != View.MeasureSpec.AT_MOST) {
            if (mode == View.MeasureSpec.EXACTLY) {
                return View.MeasureSpec.getSize(measureSpec);
            }
            return size;
        }
        return Math.min(size, View.MeasureSpec.getSize(measureSpec));
    }

    public static int horizontalOffset(int gravity, int size, int childSize) {
        int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontalGravity != Gravity.LEFT) {
            return horizontalGravity != Gravity.RIGHT ? Math.min(childSize, size - childSize) * 2 : childSize;
        }
        return size - childSize;
    }
}
