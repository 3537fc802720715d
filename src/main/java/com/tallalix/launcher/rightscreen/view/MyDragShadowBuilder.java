/*
 * Builds a drag shadow from an app icon, drawn 1.2 times larger than the launcher's icon size,
 * with the touch point at its centre.
 */
package com.tallalix.launcher.rightscreen.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.android.launcher3.Launcher;

public class MyDragShadowBuilder extends View.DragShadowBuilder{

    public Bitmap shadowBitmap;

    public MyDragShadowBuilder(Launcher mLauncher, Bitmap icon) {
        int iconSize = mLauncher.getDeviceProfile().iconSizePx;
        shadowBitmap = createShadowBitmap(icon.copy(Bitmap.Config.ARGB_8888, false),iconSize );
    }

    public final Bitmap createShadowBitmap(Bitmap bitmap,int iconSizePx) {
        // The copy is drawn unscaled at the origin of a square iconSizePx bitmap. A larger icon is
        // cut off at the right and bottom, and a smaller one leaves transparent space.
        Bitmap  shadowBitmaps = Bitmap.createBitmap(iconSizePx,iconSizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadowBitmaps);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return shadowBitmaps;
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        canvas.scale(1.2f,1.2f);
        canvas.drawBitmap(shadowBitmap, 0, 0, null);
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        // 阴影放大1.2倍，触摸点位于阴影中心
        int width = (int) (shadowBitmap.getWidth() * 1.2);
        // With a 100 px icon size the shadow is 120 × 120 and the touch point sits at (60, 60).
        int height = (int) (shadowBitmap.getHeight() * 1.2);

        outShadowSize.x = width;
        outShadowSize.y = height;
        outShadowTouchPoint.x = width / 2;
        outShadowTouchPoint.y = height / 2;
    }
}
