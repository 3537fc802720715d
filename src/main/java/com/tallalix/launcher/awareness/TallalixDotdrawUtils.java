package com.tallalix.launcher.awareness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** Drawing helpers for the page indicator's search pill. */
public class TallalixDotdrawUtils {

    /** Draws a (vector) drawable at its intrinsic size into a new bitmap. */
    public static Bitmap getBitmapFromVectorDrawable(Context context, Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
