/*
 * Wraps the recents task menu as a floating view that the launcher can find by type, close on
 * request and dismiss when a touch starts outside it.
 */
package com.tallalix.launcher.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.android.launcher3.AbstractFloatingView
import com.android.launcher3.BaseActivity
import com.android.launcher3.BaseDraggingActivity
import com.android.quickstep.views.TaskMenuView

class TaskMenuContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractFloatingView(context, attrs) {

    override fun isOfType(type: Int): Boolean {
        // Matches any type mask that has bit 0x80000 set, so lookups that combine several type
        // bits still find this container.
        return (type and 0x80000) != 0
    }

    override fun handleClose(animate: Boolean) {
        val taskMenuView = getChildAt(0)
        if (taskMenuView is TaskMenuView) {
            if (taskMenuView.isOpen) {
                taskMenuView.close(animate)
            }
        }
    }

    override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val dl = BaseActivity.fromContext<BaseDraggingActivity>(context).dragLayer
            // A press that starts outside this view closes it with animation and consumes the
            // event.
            if (!dl.isEventOverView(this, ev)) {
                close(true)
                return true
            }
        }
        return false
    }

    fun setOpen(isOpen : Boolean) {
        mIsOpen = isOpen
    }
}
