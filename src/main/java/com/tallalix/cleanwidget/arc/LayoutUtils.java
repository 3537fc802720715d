package com.tallalix.cleanwidget.arc;

import android.util.Log;
import android.view.View;

public class LayoutUtils {
    public static final boolean DEBUG = false;
    public static final boolean ENABLED = true;
    public static final boolean TRACE_ENABLED = true;

    public static float scaleByCos(float f, float f2) {
        return (float) (f * Math.cos(Math.toRadians(f2)));
    }

    public static float scaleBySin(float f, float f2) {
        return (float) (f * Math.sin(Math.toRadians(f2)));
    }

    /**
     * Masks i with 112 and picks by the result: 48 returns i2 - i3, 80 returns i3, anything else
     * twice the smaller of i3 and i2 - i3. With i2 100 and i3 30 that is 60.
     */
    public static int verticalOffset(int i, int i2, int i3) {
        int i4 = i & 112;
        if (i4 != 48) {
            return i4 != 80 ? Math.min(i3, i2 - i3) * 2 : i3;
        }
        return i2 - i3;
    }

    public static void logDebug(String str, String str2, Object... objArr) {
        Log.d(str, String.format(str2, objArr));
    }

    /**
     * In AT_MOST mode i2 is capped at the spec size. EXACTLY returns the spec size, and any other
     * mode returns i2 unchanged.
     */
    public static int resolveMeasureSize(int i, int i2) {
        int mode = View.MeasureSpec.getMode(i);
        if (mode != Integer.MIN_VALUE) {
            if (mode == 1073741824) {
                return View.MeasureSpec.getSize(i);
            }
            return i2;
        }
        return Math.min(i2, View.MeasureSpec.getSize(i));
    }

    public static int horizontalOffset(int i, int i2, int i3) {
        int i4 = i & 7;
        if (i4 != 3) {
            return i4 != 5 ? Math.min(i3, i2 - i3) * 2 : i3;
        }
        return i2 - i3;
    }
}
