// Stand-in for the launcher framework's task thumbnail (quickstep, system-only recents: the system
// gives no task snapshots here). A plain view dimmed by its dim alpha.
package com.android.quickstep.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class TaskThumbnailView extends View {
    private float mDimAlpha;

    public TaskThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getDimAlpha() {
        return mDimAlpha;
    }

    public void setDimAlpha(float dimAlpha) {
        mDimAlpha = dimAlpha;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDimAlpha > 0) {
            canvas.drawColor(Color.argb((int) (mDimAlpha * 255), 0, 0, 0));
        }
    }
}
