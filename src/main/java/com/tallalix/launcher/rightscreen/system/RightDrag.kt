/*
 * Bridges a system drag over the launcher window into the launcher's own workspace drag, for an
 * item supplied by the right screen. A caller stores the item and start point through the two
 * setters before the system drag starts, and init attaches the listener to the window decor view.
 * On the first enter, an icon is placed in the overlay frame and a shared workspace drag is
 * started from it. Move and drop coordinates are then fed to the drag controller, and drag end
 * clears the item, the overlay and the controller's drag.
 */
package com.tallalix.launcher.rightscreen.system

import android.graphics.Point
import android.view.DragEvent
import android.view.View
import android.widget.FrameLayout
import com.DDU.launcher.R
import com.android.launcher3.Launcher
import com.android.launcher3.dragndrop.DragOptions
import com.android.launcher3.dragndrop.LauncherDragView
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.tallalix.launcher.rightscreen.DataManager
import com.tallalix.launcher.rightscreen.view.RightViewBubbleTextView

class RightDrag(private val launcher: Launcher, private val rightViewDragShow: FrameLayout) {

    /**
     * Limits each system drag to one shared workspace drag, and is reset on every drag start.
     */
    private var dragInProgress = false
    private var dropped = false
    private var dragAppInfo: WorkspaceItemInfo? = null
    private val dragPoint = Point(0, 0)

    fun init() {
        launcher.window.decorView.setOnDragListener(dragListener)
    }

    // Forwards system drag events over the window to the launcher's own drag controller
    private val dragListener = View.OnDragListener { v, event ->
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // With no stored item the drag is declined, so this listener does not act on drags
                // that lack one.
                if (dragAppInfo == null) false else {
                    dragInProgress = false
                    dropped = false
                    rightViewDragShow.removeAllViews()
                    true
                }
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                if (!dragInProgress && dragAppInfo != null) {
                    dragInProgress = true
                    val icon  = launcher.layoutInflater.inflate(R.layout.right_view_drag_apps_icon, rightViewDragShow,false) as RightViewBubbleTextView
                    icon.applyFromWorkspaceItem(dragAppInfo)
                    icon.init(dragPoint.x, dragPoint.y)
                    rightViewDragShow.addView(icon)
                    val options = DragOptions()
                    options.isAccessibleDrag = true
                    options.simulatedDndStartPoint = dragPoint
                    // On success, the hidden entry for the item's package and user is deleted. On
                    // failure, the extra empty workspace screen is removed.
                    launcher.getWorkspace().beginDragShared(icon, { _, _, success ->
                        if(success){
                            val info = dragAppInfo
                            if (info != null) {
                                DataManager.getInstance().deleteHidenApp(info.intent.component!!.packageName, info.user)
                            }
                        }else{
                            launcher.workspace.removeExtraEmptyScreen(true)
                        }
                    },options)
                    // The launcher's drag view is made invisible here, and LOCATION hides it again
                    // on every move.
                    if(launcher.dragController.getmDragObject() != null && launcher.dragController.dragView != null){
                        (launcher.dragController.dragView as LauncherDragView).visibility = View.INVISIBLE
                    }
                    true
                } else false
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                if (dragAppInfo == null) false else {
                    if(launcher.dragController != null && launcher.dragController.getmDragObject() != null && launcher.dragController.dragView != null){
                        (launcher.dragController.dragView as LauncherDragView).visibility = View.INVISIBLE
                        // The event's coordinates are passed directly to the controller as the
                        // current drag position.
                        launcher.dragController.onDriverDragMove(event.x,event.y)
                    }
                    true
                }
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                if (dragAppInfo == null) {
                    false
                } else {
                    // Clearing the item means later drags are declined until a setter stores
                    // another one.
                    dragAppInfo = null
                    rightViewDragShow.removeAllViews()
                    launcher.dragController.cancelDrag()
                    true
                }
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                return@OnDragListener !(dragAppInfo == null)
            }
            DragEvent.ACTION_DROP -> {
                if (dragAppInfo == null) false else {
                    dropped = true
                    if(launcher.dragController != null && launcher.dragController.getmDragObject() != null && launcher.dragController.dragView != null){
                        launcher.dragController?.onDriverDragEnd(event.x,event.y)
                    }
                    true
                }
            }
            else -> return@OnDragListener false
        }
    }

    fun setRightViewDragAppinfo(rightViewDragAppinfo: WorkspaceItemInfo?) {
        dragAppInfo = rightViewDragAppinfo
    }

    /**
     * Writes into the same Point instance that is passed to DragOptions as the simulated start
     * point.
     */
    fun setRightViewDragPoint(x: Int,y: Int) {
        dragPoint.set(x, y)
    }
}
