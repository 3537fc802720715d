/*
 * Converts between dp and px with the display density and reports screen sizes in pixels, all read
 * from the context's resources or WindowManager; the class keeps no state.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** dp / px conversions and screen sizes. */
public class DisplayUtil {

    /**
     * Adding 0.5 before the int cast rounds to nearest for non-negative values, e.g. 100 px at
     * density 2.75 gives 36.36 + 0.5, truncated to 36 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The full display height, system bars included. */
    public static int getRealScreenHeightPx(Context context) {
        // getRealMetrics counts the system bars, unlike getScreenHeightInPx; without a
        // WindowManager that smaller app-area height is returned instead.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeightInPx(context);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // Looks the framework dimen up by name; when no such resource exists the id is 0 and the
        // height reported is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
