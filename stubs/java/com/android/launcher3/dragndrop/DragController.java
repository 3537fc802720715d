// Stand-in for the launcher framework's com.android.launcher3.dragndrop.DragController: runs a
// drag from its start to the drop on a target, driven by touches on the drag layer or by code.
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.DragSource;
import com.android.launcher3.DropTarget;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.views.ActivityContext;

import java.util.ArrayList;

public class DragController<T extends Context & ActivityContext> {
    protected final T mActivity;
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private final ArrayList<DragListener> mListeners = new ArrayList<>();
    private final Rect mRectTemp = new Rect();
    protected DropTarget.DragObject mDragObject;
    protected DragOptions mOptions;
    private Point mStartPoint;
    private boolean mPreDragPending;

    public DragController(T activity) {
        mActivity = activity;
    }

    /** Starts dragging the item shown by the view, from the touch (or simulated) point. */
    public DragView startDrag(View view, ItemInfo dragInfo, DragSource source, DragOptions options,
            int touchX, int touchY) {
        mOptions = options;
        if (options.simulatedDndStartPoint != null) {
            touchX = options.simulatedDndStartPoint.x;
            touchY = options.simulatedDndStartPoint.y;
        }
        mStartPoint = new Point(touchX, touchY);
        int[] pos = new int[2];
        int[] layerPos = new int[2];
        view.getLocationInWindow(pos);
        mActivity.getDragLayer().getLocationInWindow(layerPos);
        Bitmap bitmap = DragView.snapshot(view);
        LauncherDragView dragView = new LauncherDragView(mActivity, bitmap,
                touchX - (pos[0] - layerPos[0]), touchY - (pos[1] - layerPos[1]));
        mDragObject = new DropTarget.DragObject();
        mDragObject.dragInfo = dragInfo;
        mDragObject.dragSource = source;
        mDragObject.dragView = dragView;
        mDragObject.x = touchX;
        mDragObject.y = touchY;
        dragView.show(mActivity.getDragLayer(), touchX, touchY);
        mPreDragPending = options.preDragCondition != null;
        if (mPreDragPending) {
            options.preDragCondition.onPreDragStart(mDragObject);
        } else {
            callOnDragStart();
        }
        return dragView;
    }

    private void callOnDragStart() {
        for (DragListener l : new ArrayList<>(mListeners)) l.onDragStart(mDragObject, mOptions);
    }

    public boolean isDragging() {
        return mDragObject != null;
    }

    public DropTarget.DragObject getmDragObject() {
        return mDragObject;
    }

    public DragView getDragView() {
        return mDragObject == null ? null : mDragObject.dragView;
    }

    /**
     * Drop targets get no onDragEnter, onDragOver or onDragExit calls here as the drag crosses
     * them, unlike the launcher's DragController, which sends them as the drag moves.
     */
    public void onDriverDragMove(float x, float y) {
        if (mDragObject == null) return;
        mDragObject.x = (int) x;
        mDragObject.y = (int) y;
        mDragObject.dragView.move((int) x, (int) y);
        // The distance here is the straight line from the start point; the launcher's controller
        // adds up the distance travelled over every move.
        if (mPreDragPending && mOptions.preDragCondition.shouldStartDrag(
                Math.hypot(x - mStartPoint.x, y - mStartPoint.y))) {
            mPreDragPending = false;
            mOptions.preDragCondition.onPreDragEnd(mDragObject, true);
            callOnDragStart();
        }
    }

    public void onDriverDragEnd(float x, float y) {
        if (mDragObject == null) return;
        onDriverDragMove(x, y);
        DropTarget target = findDropTarget(mDragObject.x, mDragObject.y);
        boolean accepted = !mPreDragPending && target != null && target.acceptDrop(mDragObject);
        if (accepted) {
            mDragObject.dragComplete = true;
            target.onDrop(mDragObject, mOptions);
        }
        endDrag(target instanceof View ? (View) target : null, accepted);
    }

    public void cancelDrag() {
        if (mDragObject == null) return;
        mDragObject.cancelled = true;
        mDragObject.dragComplete = true;
        endDrag(null, false);
    }

    private void endDrag(View target, boolean success) {
        DropTarget.DragObject d = mDragObject;
        mDragObject = null;
        d.dragView.remove();
        if (mPreDragPending) {
            mPreDragPending = false;
            mOptions.preDragCondition.onPreDragEnd(d, false);
        }
        if (d.dragSource != null) d.dragSource.onDropCompleted(target, d, success);
        for (DragListener l : new ArrayList<>(mListeners)) l.onDragEnd();
    }

    private DropTarget findDropTarget(int x, int y) {
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = mDropTargets.get(i);
            if (!target.isDropEnabled()) continue;
            target.getHitRectRelativeToDragLayer(mRectTemp);
            // The target is returned without mapping the point into its own coordinates, so
            // mDragObject.x and y stay in drag-layer coordinates on drop, unlike the launcher's
            // controller, which converts them for the target.
            if (mRectTemp.contains(x, y)) return target;
        }
        return null;
    }

    /** Touches on the drag layer while a touch drag runs move and drop it. */
    public boolean onControllerTouchEvent(MotionEvent ev) {
        if (mDragObject == null || mOptions.isAccessibleDrag) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                onDriverDragMove(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                onDriverDragEnd(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
        }
        return true;
    }

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    public void addDragListener(DragListener l) {
        mListeners.add(l);
    }

    public void removeDragListener(DragListener l) {
        mListeners.remove(l);
    }

    public interface DragListener {
        void onDragStart(DropTarget.DragObject dragObject, DragOptions options);

        void onDragEnd();
    }
}
