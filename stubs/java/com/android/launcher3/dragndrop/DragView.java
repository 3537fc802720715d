// Stand-in for the launcher framework's com.android.launcher3.dragndrop.DragView: the picture of
// the dragged item that follows the finger on the drag layer.
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.android.launcher3.views.BaseDragLayer;

public abstract class DragView extends ImageView {
    private final int mRegistrationX;
    private final int mRegistrationY;

    protected DragView(Context context, Bitmap bitmap, int registrationX, int registrationY) {
        super(context);
        setImageBitmap(bitmap);
        mRegistrationX = registrationX;
        mRegistrationY = registrationY;
    }

    /**
     * The view appears at once at full size, where the launcher's drag view animates in with a
     * scale change.
     */
    public void show(BaseDragLayer dragLayer, int touchX, int touchY) {
        Bitmap bitmap = getDrawable() == null ? null : ((android.graphics.drawable.BitmapDrawable) getDrawable()).getBitmap();
        BaseDragLayer.LayoutParams lp = new BaseDragLayer.LayoutParams(
                bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        dragLayer.addView(this, lp);
        move(touchX, touchY);
    }

    public void move(int touchX, int touchY) {
        setTranslationX(touchX - mRegistrationX);
        setTranslationY(touchY - mRegistrationY);
    }

    public void remove() {
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    /** A snapshot of the view, as it is drawn now. */
    public static Bitmap snapshot(android.view.View v) {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()),
                Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
