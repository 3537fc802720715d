/*
 * Static helpers that turn launcher icon drawables into bitmaps and measure or trim their
 * transparent borders. normalizeIcon renders a drawable onto a square bitmap. Adaptive icons with
 * both layers are drawn oversized, so their outer band falls off the canvas. Other drawables are
 * drawn, measured with calculateTransparentMarginOfBitmap, cropped by that margin and scaled back
 * to full size. deleteTransparent and extractBoundOfBitmap each measure borders on their own,
 * scanning rows and columns inward from every edge, each with its own alpha rule, and no state is
 * kept between calls.
 */
package com.tallalix.launcher.icons.theme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.graphics.drawable.DrawableKt;

import com.android.launcher3.icons.FastBitmapDrawable;

public class IconUtil {

    public static final String TAG = "IconUtil";
    /**
     * A pixel must have alpha above this to count as content in extractBoundOfBitmap;
     * calculateTransparentMarginOfBitmap instead needs alpha of exactly 255.
     */
    public static final int ALPHA_THRESHOLD = 188;
    /**
     * Margin used when the measured margin would take up half the width or more.
     */
    public static final int DEFAULT_MARGIN = 0;

    /**
     * Returns one margin for all four sides: the number of outer rows or columns that hold no
     * fully opaque pixel, taken as the smallest over the four edges. Each later scan stops once it
     * reaches the smallest count so far, since a larger count could not change the result.
     * Example: a 100x100 bitmap whose opaque pixels span rows 10..89 and columns 12..87 gives top
     * 10, left capped at 10, right capped at 10 and bottom 10, so the margin is 10.
     */
    public static int calculateTransparentMarginOfBitmap(Bitmap source) {
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        int top = 0, left = 0, right = 0, bottom = 0;

        scanTop:
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                if (source.getPixel(x, y) >>> 24 == 255) {
                    break scanTop;
                }
            }
            top++;
        }
        scanLeft:
        for (int x = 0; x < source.getWidth(); x++) {
            for (int y = 0; y < source.getHeight(); y++) {
                // Stops once left reaches top, so left never exceeds top.
                if ((source.getPixel(x, y) >>> 24 == 255) || (left >= top)) {
                    break scanLeft;
                }
            }
            left++;
        }
        int max = Math.min(top, left);
        scanRight:
        for (int x = source.getWidth() - 1; x >= 0; x--) {
            for (int y = 0; y < source.getHeight(); y++) {
                if ((source.getPixel(x, y) >>> 24 == 255) || (right >= max)) {
                    break scanRight;
                }
            }
            right++;
        }
        max = Math.min(max, right);
        scanBottom:
        for (int y = source.getHeight() - 1; y >= 0; y--) {
            for (int x = 0; x < source.getWidth(); x++) {
                if ((source.getPixel(x, y) >>> 24 == 255) || (bottom >= max)) {
                    break scanBottom;
                }
            }
            bottom++;
        }
        // A margin of half the width or more leaves nothing to crop, as for a fully transparent
        // square where every count equals the side, so the default margin is used instead.
        int margin = Math.min(max, bottom);
        if (margin * 2 >= source.getWidth())
            margin = DEFAULT_MARGIN;
        return margin;
    }

    /**
     * Crops the same number of pixels from every side. That number is the smallest of the four
     * counts of leading rows or columns with no pixel of nonzero alpha, capped at one seventh of
     * the shorter side. Example: a 140x140 bitmap with 30, 25, 20 and 40 empty lines at top,
     * bottom, left and right is cropped by 20 to 100x100. If any exception is thrown, the input
     * bitmap is returned unchanged.
     */
    public static Bitmap deleteTransparent(Bitmap bitmap,String packageName) {
        Bitmap output = bitmap;
        try {
            int originalHeight = bitmap.getHeight();
            int originalWidth = bitmap.getWidth();
            int bottomMask = 0;
            int topMask = 0;
            int leftMask = 0;
            int rightMask = 0;

            boolean ready = false;
            int i = 0;
            for (i = 0; i < originalHeight - 1; i++) {
                for (int j = 0; j < originalWidth - 1; j++) {
                    if (Color.alpha(bitmap.getPixel(j, i)) > 0) {
                        ready = true;
                        break;
                    }
                }
                if (!ready)
                    topMask++;
                else {
                    break;
                }
            }
            // no visible pixel found on this side: do not crop it
            if (!ready)
                topMask = 0;

            ready = false;
            for (i = originalHeight - 1; i > 0; i--) {
                for (int j = 0; j < originalWidth - 1; j++) {
                    if (Color.alpha(bitmap.getPixel(j, i)) > 0) {
                        ready = true;
                        break;
                    }
                }
                if (!ready)
                    bottomMask += 1;
                else {
                    // The count comes from the index of the hit row, so in a 100-row bitmap whose
                    // last content row is 90, bottomMask becomes 9.
                    bottomMask = (originalHeight - 1) - i;
                    break;
                }
            }
            if (!ready)
                bottomMask = 0;

            ready = false;
            for (i = 0; i < originalWidth - 1; i++) {
                for (int j = 0; j < originalHeight - 1; j++) {
                    if (Color.alpha(bitmap.getPixel(i, j)) > 0) {
                        ready = true;
                        break;
                    }
                }
                if (!ready)
                    leftMask += 1;
                else {
                    break;
                }
            }
            if (!ready)
                leftMask = 0;

            ready = false;
            for (i = originalWidth - 1; i > 0; i--) {
                for (int j = 0; j < originalHeight - 1; j++) {
                    if (Color.alpha(bitmap.getPixel(i, j)) > 0) {
                        ready = true;
                        break;
                    }
                }
                if (!ready)
                    rightMask += 1;
                else {
                    rightMask = (originalWidth - 1) - i;
                    break;
                }
            }
            if (!ready)
                rightMask = 0;

            int cropThreshold = Math.min(topMask, bottomMask);
            int cropThreshold2 = Math.min(leftMask, rightMask);
            int tmp = Math.min(cropThreshold, cropThreshold2);
            // The one-seventh cap limits the crop to at most about 28 percent of each dimension,
            // counting both sides.
            cropThreshold = Math.min(originalWidth / 7, originalHeight / 7);
            cropThreshold = Math.min(tmp, cropThreshold);

            if (cropThreshold > 0)
                bitmap = Bitmap.createBitmap(bitmap, cropThreshold, cropThreshold, originalWidth - cropThreshold * 2,
                        originalHeight - cropThreshold * 2);

            output = bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return output;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A FastBitmapDrawable already holds a bitmap, and that bitmap is returned as is, without
        // redrawing.
        if (drawable instanceof FastBitmapDrawable) {
            return ((FastBitmapDrawable) drawable).getBitmap();
        }

        // Other drawables are rendered at their intrinsic size with the default config. A drawable
        // without an intrinsic size reports -1, which toBitmap rejects, and that failure or any
        // other yields null.
        try {
            return DrawableKt.toBitmap(drawable,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight(),null);
        } catch (Exception e){
            Log.e(TAG, "drawableToBitmap: ",e);
            return null;
        }
    }

    /**
     * Returns the bounds of the pixels with alpha above ALPHA_THRESHOLD, with right and bottom
     * exclusive as Rect uses them, and each side counted in full with no cap. Example: 100x100
     * content in columns 10..89 and rows 5..94 gives Rect(10, 5, 90, 95). A null bitmap yields an
     * empty Rect. A bitmap with no such pixel yields left = width, top = height, right = 0 and
     * bottom = 0.
     */
    public static Rect extractBoundOfBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return new Rect();

        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int top = 0, left = 0, right = 0, bottom = 0;

        scanTop:
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) >>> 24 > ALPHA_THRESHOLD) {
                    break scanTop;
                }
            }
            top++;
        }
        scanLeft:
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (bitmap.getPixel(x, y) >>> 24 > ALPHA_THRESHOLD) {
                    break scanLeft;
                }
            }
            left++;
        }
        scanRight:
        for (int x = width - 1; x >= 0; x--) {
            for (int y = 0; y < height; y++) {
                if (bitmap.getPixel(x, y) >>> 24 > ALPHA_THRESHOLD) {
                    break scanRight;
                }
            }
            right++;
        }
        scanBottom:
        for (int y = height - 1; y >= 0; y--) {
            for (int x = 0; x < width; x++) {
                if (bitmap.getPixel(x, y) >>> 24 > ALPHA_THRESHOLD) {
                    break scanBottom;
                }
            }
            bottom++;
        }
        return new Rect(left, top, width - right, height - bottom);
    }

    /**
     * Draws the icon onto a new ARGB_8888 bitmap of size by size; a size of zero or below is
     * treated as 1.
     */
    public static Bitmap normalizeIcon(Drawable icon,int size) {
        Canvas canvas = new Canvas();
        if(size<=0){
            size= 1;
        }

        Bitmap croppedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        boolean deviceHandled = false;
        canvas.setBitmap(croppedBitmap);

        if (icon instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable aid = (AdaptiveIconDrawable) icon;
            // Each layer is drawn with its bounds enlarged by this inset on every side, so the
            // canvas clips the outer part and only the centre of the layers shows. The background
            // is drawn first, so the foreground lands on top of it.
            int inset = (int) (size * AdaptiveIconDrawable.getExtraInsetFraction());
            if (aid.getBackground() != null && aid.getForeground() != null) {
                aid.getBackground().setBounds(-inset, -inset, size + inset, size + inset);
                aid.getBackground().draw(canvas);
                aid.getForeground().setBounds(-inset, -inset, size + inset, size + inset);
                aid.getForeground().draw(canvas);
                deviceHandled = true;
            }
        }

        // Taken for drawables that are not adaptive and for adaptive ones missing a layer.
        if (!deviceHandled) {
            icon.setBounds(0, 0, size, size);
            icon.draw(canvas);

            int margin = IconUtil.calculateTransparentMarginOfBitmap(croppedBitmap);
            // A measured margin of 0 is replaced by 2, so this path always trims at least 2 pixels
            // from each side before scaling up.
            if (margin == 0) {
                margin = 2;
            }

            if (margin > 0) {
                // Example: size 100 with margin 10 crops the 80x80 centre starting at (10, 10) and
                // scales it by 1.25 back to 100x100.
                Bitmap cropped = Bitmap.createBitmap(croppedBitmap, margin, margin, size - margin * 2, size - margin * 2);
                Bitmap resized = Bitmap.createScaledBitmap(cropped, size, size, true);
                cropped.recycle();
                // The target is cleared first; otherwise the uncropped drawing would show through
                // the transparent pixels of the scaled image.
                croppedBitmap.eraseColor(0);
                canvas.drawBitmap(resized, 0, 0, null);
                resized.recycle();
            }
        }
        // Detaches the bitmap from the canvas before it is returned to the caller.
        canvas.setBitmap(null);
        return croppedBitmap;
    }

}
