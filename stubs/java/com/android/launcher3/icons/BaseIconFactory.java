// Stand-in for the launcher framework's com.android.launcher3.icons.BaseIconFactory: renders app
// icons into square bitmaps of the grid's icon size.
package com.android.launcher3.icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public class BaseIconFactory {
    /** Share of the icon square a non-adaptive icon keeps when it is shrunk onto a plate. */
    private static final float NON_ADAPTIVE_SCALE = 0.7f;

    protected final Context mContext;
    protected final int mFillResIconDpi;
    protected final int mIconBitmapSize;
    private final Canvas mCanvas = new Canvas();
    private final Rect mOldBounds = new Rect();

    public BaseIconFactory(Context context, int fillResIconDpi, int iconBitmapSize) {
        mContext = context.getApplicationContext();
        mFillResIconDpi = fillResIconDpi;
        mIconBitmapSize = iconBitmapSize;
    }

    /**
     * Unlike the launcher's factory, this stub does not normalize the icon's size, adds no shadow
     * and no user badge (the options' user is never read), and extracts no colour, so the colour
     * is always 0; a non-adaptive icon is shrunk onto a white circle rather than wrapped in an
     * adaptive icon.
     */
    public BitmapInfo createBadgedIconBitmap(Drawable icon, IconOptions options) {
        boolean shrink = options == null || options.mShrinkNonAdaptiveIcons;
        Bitmap bitmap;
        if (shrink && !(icon instanceof AdaptiveIconDrawable)) {
            bitmap = Bitmap.createBitmap(mIconBitmapSize, mIconBitmapSize, Bitmap.Config.ARGB_8888);
            mCanvas.setBitmap(bitmap);
            Paint plate = new Paint(Paint.ANTI_ALIAS_FLAG);
            plate.setColor(Color.WHITE);
            float r = mIconBitmapSize / 2f;
            mCanvas.drawCircle(r, r, r, plate);
            drawInto(icon, NON_ADAPTIVE_SCALE);
            mCanvas.setBitmap(null);
        } else {
            bitmap = createIconBitmap(icon, 1f);
        }
        return BitmapInfo.fromBitmap(bitmap);
    }

    public Bitmap createScaledBitmapWithoutShadow(Drawable icon, boolean shrinkNonAdaptiveIcons) {
        return createIconBitmap(icon, shrinkNonAdaptiveIcons && !(icon instanceof AdaptiveIconDrawable)
                ? NON_ADAPTIVE_SCALE : 1f);
    }

    public Bitmap createIconBitmap(Drawable icon, float scale) {
        Bitmap bitmap = Bitmap.createBitmap(mIconBitmapSize, mIconBitmapSize, Bitmap.Config.ARGB_8888);
        if (icon == null) return bitmap;
        mCanvas.setBitmap(bitmap);
        drawInto(icon, scale);
        mCanvas.setBitmap(null);
        return bitmap;
    }

    private void drawInto(Drawable icon, float scale) {
        int inset = Math.round(mIconBitmapSize * (1 - scale) / 2);
        mOldBounds.set(icon.getBounds());
        icon.setBounds(inset, inset, mIconBitmapSize - inset, mIconBitmapSize - inset);
        icon.draw(mCanvas);
        icon.setBounds(mOldBounds);
    }

    public static class IconOptions {
        boolean mShrinkNonAdaptiveIcons = true;
        UserHandle mUserHandle;

        public IconOptions setShrinkNonAdaptiveIcons(boolean shrink) {
            mShrinkNonAdaptiveIcons = shrink;
            return this;
        }

        public IconOptions setUser(UserHandle user) {
            mUserHandle = user;
            return this;
        }
    }
}
