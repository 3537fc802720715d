// Stand-in for SystemUI shared's app transition spec wrapper (system only). One thumbnail spec: the
// task it animates, the bitmap drawn from its thumbnail and the rect it starts from.
package com.android.systemui.shared.recents.view;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.AppTransitionAnimationSpec;

public class AppTransitionAnimationSpecCompat {
    private final int mTaskId;
    private final Bitmap mBuffer;
    private final Rect mRect;

    public AppTransitionAnimationSpecCompat(int taskId, Bitmap buffer, Rect rect) {
        mTaskId = taskId;
        mBuffer = buffer;
        mRect = rect;
    }

    public AppTransitionAnimationSpec toAppTransitionAnimationSpec() {
        return new AppTransitionAnimationSpec(mTaskId,
                mBuffer != null ? mBuffer.getHardwareBuffer() : null, mRect);
    }
}
