/*
 * Glide transformation that rounds a bitmap's corners by drawing it as a round rect through a
 * clamped bitmap shader. The radius is turned from dp to pixels in the constructor. That value is
 * kept per instance for transform() and also copied into the static field that the static
 * roundCorners overload reads. equals, hashCode and updateDiskCacheKey all use the pixel radius,
 * so Glide caches results with different radii under separate keys.
 */
package com.tallalix.freemelite.themeclub.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds all four corners of a Glide bitmap. Each instance draws with the radius given to its
 * own constructor.
 */
public class GlideTransformUtil extends BitmapTransformation {

    // Shared by all instances; the last constructed instance sets it
    public static float cornerRadius;
    /**
     * Radius in pixels; for example, density 2.0 and 4 dp give 8.0.
     */
    private final float radius;
    public static final String ID = "com.tallalix.freemelite.themeclub.ui.GlideTransformUtil";

    public GlideTransformUtil(Context context) {
        // Defaults to 4 dp.
        this(context, 4);
    }

    public GlideTransformUtil(Context context, int dp) {
        // Scales by the system display density, not by the passed context's resources.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
        cornerRadius = radius;
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result always has the source's size.
        return roundCorners(bitmapPool, bitmap, radius);
    }

    /**
     * Uses the static radius, which is 0.0 until any instance is constructed; a zero radius draws
     * square corners.
     */
    public static Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        return roundCorners(pool, source, cornerRadius);
    }

    private static Bitmap roundCorners(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) return null;

        // Reuses a same-size ARGB_8888 bitmap from the pool when there is one, and otherwise
        // allocates a new one.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // CLAMP on both axes fills the rect with source pixels, and anti-aliasing smooths the
        // curved edges.
        BitmapShader shader =
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideTransformUtil) {
            return radius == ((GlideTransformUtil) o).radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes a fixed seed with the radius hash, so it agrees with equals.
        return Util.hashCode(1591200437, Util.hashCode(radius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        try {
            messageDigest.update(ID.getBytes("UTF-8"));

            // Adds the radius as 4 float bytes, so cached files differ per radius.
            messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
