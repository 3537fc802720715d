// Stand-in for SystemUI shared's recents transition helpers (system only): draws a view into a
// bitmap for a thumbnail transition and wraps an animation-started callback for the window manager.
package com.android.systemui.shared.recents.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.IRemoteCallback;
import android.view.View;

public class RecentsTransition {

    /** The view drawn at the given scale over eraseColor, in a width x height bitmap. */
    public static Bitmap drawViewIntoHardwareBitmap(int width, int height, View view, float scale,
            int eraseColor) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(eraseColor);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        if (view != null) {
            view.draw(canvas);
        }
        return bitmap;
    }

    /** A callback the window manager calls when the animation starts; runs listener on handler. */
    public static IRemoteCallback wrapStartedListener(Handler handler, Runnable listener) {
        if (listener == null) {
            return null;
        }
        return new IRemoteCallback.Stub() {
            @Override
            public void sendResult(Bundle data) {
                handler.post(listener);
            }
        };
    }
}
