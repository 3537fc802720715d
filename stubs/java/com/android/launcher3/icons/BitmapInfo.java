// Stand-in for the launcher framework's com.android.launcher3.icons.BitmapInfo: an icon bitmap and
// its dominant colour.
package com.android.launcher3.icons;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapInfo {
    public static final Bitmap LOW_RES_ICON = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    public static final BitmapInfo LOW_RES_INFO = fromBitmap(LOW_RES_ICON);

    public final Bitmap icon;
    public final int color;

    public BitmapInfo(Bitmap icon, int color) {
        this.icon = icon;
        this.color = color;
    }

    public static BitmapInfo fromBitmap(Bitmap bitmap) {
        return new BitmapInfo(bitmap, 0);
    }

    public boolean isLowRes() {
        return icon == LOW_RES_ICON;
    }

    /**
     * This stub ignores the context and only wraps the bitmap, while the launcher's version can
     * add badges and theming to the drawable.
     */
    public FastBitmapDrawable newIcon(Context context) {
        return new FastBitmapDrawable(this);
    }
}
