/*
 * Paints the first workspace page's background using a short-lived placeholder view. show() adds
 * the view at index 0 of the page's child container, at a fixed cell position. On its first
 * layout, the view gives that container a background drawable, inset by the view's own top, and
 * then removes itself. The inset drawable reports only the wrapped drawable's padding, so the
 * inset places the artwork without also pushing the container's children down.
 */
package com.tallalix.launcher.simple

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.DDU.launcher.R
import com.android.launcher3.CellLayout

/**
 * 该view将作为第一屏workspace的一个子控件实现workspace的背景绘制.
 *
 */
class FirstScreenWorkspaceBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    override fun layout(left: Int, top: Int, right: Int, bottom: Int) {
        super.layout(left, top, right, bottom)
        var drawable = ContextCompat.getDrawable(context, R.drawable.bg_simple_workspace)
        // Insetting by top makes the artwork start where this view was laid out; with top=300, the
        // first 300 pixels of the container stay unpainted.
        drawable = NoPaddingInsetDrawable(drawable, 0, top, 0, 0)
        (parent as ViewGroup).background = drawable
        // The background is now held by the parent, so this view removes itself
        post {
            // Removal is posted because the parent is still in its layout pass here; by the time
            // the task runs the view may already be detached, hence the type check.
            val viewParent = parent
            if (viewParent is ViewGroup) {
                viewParent.removeView(this)
            }
        }
    }

    class NoPaddingInsetDrawable(drawable: Drawable?, insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int) :
        InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom) {
        /**
         * InsetDrawable would add its insets to the reported padding; this returns only the
         * wrapped drawable's padding, or false when there is no drawable or it has none.
         */
        override fun getPadding(padding: Rect): Boolean {
            if (drawable != null) {
                if (drawable!!.getPadding(padding)) {
                    return true
                }
            }
            return false
        }
    }

    companion object {
        @JvmStatic
        fun show(cellLayout: CellLayout) {
            val context = cellLayout.context
            val view = FirstScreenWorkspaceBackgroundView(context)
            // Cell x 0, y 2, spanning 3 columns and 2 rows; index 0 puts the view first in the
            // container's drawing order.
            val lp = CellLayout.LayoutParams(0, 2, 3, 2)
            (cellLayout.getChildAt(0) as ViewGroup).addView(view, 0, lp)
        }
    }
}
