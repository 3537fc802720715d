/*
 * Icon text view that paints an optional selection badge after the base draw, so the badge sits on
 * top of the icon and label. The caller must set the badge's bounds, since they decide both its
 * size and its placement.
 */
package com.tallalix.launcher.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.launcher3.BubbleTextView;

public class FolderBubbleTextView extends BubbleTextView {

    public Drawable selectIcon;

    public FolderBubbleTextView(Context context) {
        super(context);
    }

    public FolderBubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderBubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public final void drawSelectIcon(Canvas canvas) {
        if (selectIcon != null){
            canvas.save();
            // Aligns the badge's right edge with the right edge of a centred icon: a width of 200,
            // an icon of 100 and a badge of 30 give (200+100)/2-30 = 120.
            int left = (getWidth() + mIconSize)/2 - selectIcon.getBounds().width();
            // Raises the badge by a third of its height above the top padding, clamped at 0 so it
            // is not drawn above the view.
            int top = getPaddingTop() - (selectIcon.getBounds().height()/3);
            if (top < 0) {
                top = 0;
            }
            // Adding the scroll offsets keeps the badge in the visible area when the view's
            // content is scrolled.
            canvas.translate(left + getScrollX(), top + getScrollY());
            selectIcon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (selectIcon != null) {
            drawSelectIcon(canvas);
        }
    }

    public void setSelectIcon(Drawable drawable) {
        this.selectIcon = drawable;
    }
}
