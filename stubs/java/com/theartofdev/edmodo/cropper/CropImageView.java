/*
 * Stand-in for theartofdev's Android Image Cropper 2.8 (com.theartofdev.edmodo.cropper), which no
 * registry serves: a view that shows a bitmap and keeps a crop window, centred at a fixed aspect
 * ratio unless set, and hands out the cropped part.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    private final ImageView imageView;
    private Bitmap bitmap;
    private Rect cropRect;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean showCropOverlay = true;
    private boolean autoZoomEnabled = true;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private ScaleType scaleType = ScaleType.FIT_CENTER;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        cropRect = null;
        fitCropWindow();
    }

    /** A crop window of this aspect ratio, as large as fits, centred on the image. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fitCropWindow();
    }

    private void fitCropWindow() {
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            cropRect = new Rect(0, 0, w, h);
            return;
        }
        int cw = w;
        int ch = (int) ((long) w * aspectRatioY / aspectRatioX);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * aspectRatioX / aspectRatioY);
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        cropRect = new Rect(left, top, left + cw, top + ch);
    }

    /** The crop window in image pixels; clipped to the image. */
    public void setCropRect(Rect rect) {
        if (rect == null) {
            return;
        }
        cropRect = new Rect(rect);
        if (bitmap != null && !cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            fitCropWindow();
        }
    }

    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    /** The part of the image inside the crop window (a new bitmap), or null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = cropRect != null ? cropRect : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        // a window over the whole image gives the image itself: hand out a copy, never the shown bitmap
        return cropped == bitmap ? bitmap.copy(bitmap.getConfig(), false) : cropped;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        switch (scaleType) {
            case CENTER:
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                break;
            case CENTER_CROP:
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case CENTER_INSIDE:
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                break;
            default:
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }
}
