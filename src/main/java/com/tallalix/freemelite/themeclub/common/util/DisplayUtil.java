/*
 * Reads screen dimensions in pixels for a context. The width and height come from the resources'
 * display metrics, the real height from the window manager's default display, and the status bar
 * height from the platform's dimen resource.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Screen sizes for the theme club's grids and wallpaper crops. */
public class DisplayUtil {
    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The whole display height, system bars included. */
    public static int getRealScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics fills the metrics with the full size of the default display, not the app
        // area reported by the resource metrics above.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the platform dimen was not found, so the height falls back to 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
