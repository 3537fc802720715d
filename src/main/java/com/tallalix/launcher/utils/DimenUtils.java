/*
 * Static helpers that read the context's DisplayMetrics to turn pixels into dp or sp and dp into
 * pixels, and to give the screen height in pixels.
 */
package com.tallalix.launcher.utils;

import android.content.Context;

/**
 * Conversions between pixels and density-independent units, and the screen's size.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, so this differs from px2dp once that scale
        // is changed.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // 10.3 dp at density 2.625 is 27.04, which rounds to 27.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
