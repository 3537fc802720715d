/*
 * Shrinks images by decoding them at a sample size chosen from a requested width and height. A
 * Bitmap is first re-encoded to JPEG bytes by getBitmapByte. The byte overload then reads only the
 * image bounds, asks calculateSampleSize for the factor and decodes again at that reduced size.
 */
package com.tallalix.freemelite.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        DebugUtil.debugLaunchE("BitmapUtils", "origin options out :(" + width + "," + height + "), req(" + reqWidth + "," + reqHeight + ")");
        DebugUtil.debugLaunchE("BitmapUtils", "origin options MimeType :" + options.outMimeType);

        int inSampleSize = 1;

        // The factor comes from the shorter side divided by its requested size, rounded. Example:
        // 4000x3000 with request 1000x1000 gives round(3000/1000) = 3. An image that already fits
        // keeps 1.
        if (width > reqWidth || height > reqHeight) {

            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }

        DebugUtil.debugLaunchE("BitmapUtils", "inSampleSize=" + inSampleSize);
        return inSampleSize;
    }

    public static Bitmap decodeSampleFromBitmap(Bitmap bitmap, int reqWidth, int reqHeight, String tag) {
        DebugUtil.debugLaunchE("BitmapUtils", tag + " origin bitmap memory:" + (bitmap.getByteCount() / 1024 / 1024) + " M, " + bitmap);
        // A recycled bitmap yields null; otherwise it goes through a JPEG round trip at quality
        // 100, which drops any alpha channel.
        if (bitmap.isRecycled()) {
            return null;
        }
        byte[] sampleByteArray = getBitmapByte(bitmap);

        return decodeSampleFromBitmap(sampleByteArray, reqWidth, reqHeight, tag);
    }

    public static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static Bitmap decodeSampleFromBitmap(byte[] sampleByteArray, int reqWidth, int reqHeight, String tag) {
        DebugUtil.debugLaunchE("BitmapUtils", tag + " origin bitmap memory:" + sampleByteArray.length / 1024 / 1024 + " M");
        final BitmapFactory.Options options = new BitmapFactory.Options();

        // This first pass fills only outWidth, outHeight and outMimeType without allocating
        // pixels, so the sample size can be computed cheaply.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(sampleByteArray, 0, sampleByteArray.length, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The decoder applies the sample size as a power of two, so a computed 3 is used as 2. The
        // result is null if the bytes cannot be decoded.
        Bitmap b = BitmapFactory.decodeByteArray(sampleByteArray, 0, sampleByteArray.length, options);
        if (b != null) {
            DebugUtil.debugLaunchE("BitmapUtils", tag + " result bitmap memory:" + b.getByteCount() / 1024 / 1024 + " M");
        }
        return b;
    }
}
