// Stand-in for the launcher framework's com.android.launcher3.dragndrop.DragOptions: how a drag
// starts.
package com.android.launcher3.dragndrop;

import android.graphics.Point;

import com.android.launcher3.DropTarget;

public class DragOptions {
    /** A drag driven by code (onDriverDragMove/onDriverDragEnd), not by touches. */
    public boolean isAccessibleDrag = false;
    /** Where a drag driven by code starts. */
    public Point simulatedDndStartPoint = null;
    /** Holds the drag back until the touch has moved far enough. */
    public PreDragCondition preDragCondition = null;

    public interface PreDragCondition {
        boolean shouldStartDrag(double distanceDragged);

        void onPreDragStart(DropTarget.DragObject dragObject);

        void onPreDragEnd(DropTarget.DragObject dragObject, boolean dragStarted);
    }
}
