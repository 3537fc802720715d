/*
 * Glide bitmap transformation that center-crops an image to a square, clips it to a rounded
 * rectangle and can draw a stroke border on top. transform hands off to drawRoundedBitmap, which
 * runs centerCropScale first. equals, hashCode and updateDiskCacheKey all rest on radius, stroke
 * width and stroke color, so that Glide's caches tell differently configured transforms apart.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRectangleTransform extends BitmapTransformation {
    /**
     * Written into the disk cache key so cached output of this transform does not collide with
     * that of other transforms.
     */
    public static final String ID = "com.tallalix.swipedownsearch.view.GlideRectangleTransform";
    public Paint strokePaint;
    public float radius;
    public float strokeWidth;

    public Context context;

    public GlideRectangleTransform(Context context) {
        this.context = context;
    }

    /**
     * The stroke paint exists only for a positive width, so with zero width no border is drawn and
     * strokeColor() reports 0.
     */
    public GlideRectangleTransform(Context context , int strokeWidth, int strokeColor, int radius) {
        this(context);
        this.strokeWidth = strokeWidth;
        this.radius = radius;
        if (strokeWidth > 0) {
            strokePaint = new Paint();
            strokePaint.setDither(true);
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two instances match when radius, stroke width and stroke color are equal; Glide uses
        // this, together with hashCode, for its memory cache.
        return o instanceof GlideRectangleTransform && this.strokeWidth == ((GlideRectangleTransform)o).strokeWidth && this.radius == ((GlideRectangleTransform)o).radius && this.strokeColor() == ((GlideRectangleTransform)o).strokeColor();
    }

    private int strokeColor() {
        return this.strokePaint != null ? this.strokePaint.getColor() : 0;
    }

    @Override
    public int hashCode() {
        // Combines the same three values as equals, seeded with a fixed constant, so equal
        // transforms produce equal hashes.
        return Util.hashCode(-97013312, Util.hashCode(this.strokeWidth, Util.hashCode(this.radius, this.strokeColor())));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return this.drawRoundedBitmap(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Feeds in the ID and then each field as 4 bytes, so any change of radius, stroke width or
        // color gives a different disk cache key.
        try {
            messageDigest.update(ID.getBytes("UTF-8"));
            messageDigest.update(ByteBuffer.allocate(4).putFloat(this.radius).array());
            messageDigest.update(ByteBuffer.allocate(4).putFloat(this.strokeWidth).array());
            messageDigest.update(ByteBuffer.allocate(4).putInt(this.strokeColor()).array());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public final Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap bitmap = null;
        if (source == null) {
            bitmap = null;
        } else {
            bitmap = source;
            // Only the width reaches centerCropScale, so the result is a square of outWidth
            // pixels; outHeight serves only in the positive check.
            if (outWidth > 0 && outHeight > 0) {
                // keep the original bitmap if cropping fails
                Bitmap cropped = this.centerCropScale(source, outWidth);
                if (cropped != null) {
                    bitmap = cropped;
                }
            }

            // ARGB_8888 keeps an alpha channel, so the corners outside the rounded shape stay
            // transparent.
            Bitmap b = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            // Insets the shape by half the stroke width so that the border, which is drawn
            // centered on the edge, stays inside the bitmap; with stroke width 4 on a 100 by 100
            // bitmap the rect is (2, 2, 98, 98).
            Rect rect = new Rect((int)this.strokeWidth / 2, (int)this.strokeWidth / 2, (int)((float)bitmap.getWidth() - this.strokeWidth / 2), (int)((float)bitmap.getHeight() - this.strokeWidth / 2));
            RectF rectF = new RectF(rect);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            // This fill serves only as a mask: with SRC_IN set next, bitmap pixels are kept only
            // where the rounded rectangle was drawn.
            paint.setColor(-12434878);
            canvas.drawRoundRect(rectF, this.radius, this.radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Source and destination rects are the same, so the image is not scaled, only clipped
            // to the inset rounded area.
            canvas.drawBitmap(bitmap, rect, rect, paint);
            if (this.strokePaint != null) {
                // Drawn last, over the clipped image, with the same rectangle and radius.
                canvas.drawRoundRect(rectF, this.radius, this.radius, this.strokePaint);
            }

            bitmap = b;
        }

        return bitmap;
    }

    /**
     * Scales the shorter side down to size and crops the middle size by size square. The source
     * comes back untouched when either side is not larger than size, and the result is null when
     * source is null, size is not positive or a bitmap call throws.
     */
    public final Bitmap centerCropScale(Bitmap source, int size) {
        if (source != null && size > 0) {
            int dw = source.getWidth();
            int dh = source.getHeight();
            if (dw > size && dh > size) {
                int width = dw;
                int height = dh;

                try {
                    // For a 200 by 100 source and size 50: width = 50 * 200 / 100 = 100 and height
                    // = 50; a square source gives size on both sides, and integer division
                    // truncates the longer side.
                    width = size * Math.max(dw, dh) / Math.min(dw, dh);
                    height = size;
                    if (dw > dh) {
                        width = size * Math.max(dw, dh) / Math.min(dw, dh);
                        height = size;
                    } else if (dw < dh) {
                        width = size;
                        height = size * Math.max(dw, dh) / Math.min(dw, dh);
                    }

                    source = Bitmap.createScaledBitmap(source, width, height, true);
                } catch (Exception e) {
                    return null;
                }

                // Centers the crop: in the example above cropX = (100 - 50) / 2 = 25 and cropY =
                // 0.
                int cropX = (width - size) / 2;
                int cropY = (height - size) / 2;

                try {
                    Bitmap result = Bitmap.createBitmap(source, cropX, cropY, size, size);
                    // Recycles the scaled bitmap once the cropped copy has been made from it.
                    source.recycle();
                    source = result;
                    return source;
                } catch (Exception e) {
                    return null;
                }
            } else {
                return source;
            }
        } else {
            return null;
        }
    }
}
