// Stand-in for the launcher framework's com.android.launcher3.DropTarget: a place a dragged item
// can be dropped on.
package com.android.launcher3;

import android.graphics.Rect;

import com.android.launcher3.dragndrop.DragOptions;
import com.android.launcher3.dragndrop.DragView;
import com.android.launcher3.model.data.ItemInfo;

public interface DropTarget {

    /** A drag in progress: where it is, what it carries and where it came from. */
    class DragObject {
        public int x = -1;
        public int y = -1;
        public ItemInfo dragInfo;
        public DragView dragView;
        public DragSource dragSource;
        public boolean dragComplete;
        public boolean cancelled;
    }

    boolean isDropEnabled();

    boolean acceptDrop(DragObject dragObject);

    void onDrop(DragObject dragObject, DragOptions options);

    /** The target's area in drag layer coordinates. */
    void getHitRectRelativeToDragLayer(Rect outRect);
}
