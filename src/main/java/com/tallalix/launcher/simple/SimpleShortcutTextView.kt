/*
 * Shows a shortcut's label with its icon drawn above it, sized from the launcher's DeviceProfile.
 * The constructor takes the text size, the drawable padding and a default icon size from that
 * profile, and a styled attribute can override the icon size; setIconRes and setIcon then apply
 * that size to any drawable.
 */
package com.tallalix.launcher.simple

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.android.launcher3.DeviceProfile
import com.android.launcher3.R
import com.android.launcher3.views.ActivityContext

@SuppressLint("AppCompatCustomView")
class SimpleShortcutTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    val activity: ActivityContext
    var grid: DeviceProfile
    val defaultIconSize: Int
    val mIconSize: Int
    fun setIcon(icon: Drawable) {
        // setCompoundDrawables uses the bounds exactly as given, unlike the WithIntrinsicBounds
        // variant, so they are set first. The top slot places the icon above the text.
        icon.setBounds(0, 0, mIconSize, mIconSize)
        setCompoundDrawables(null, icon, null, null)
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        val iconDrawable = context.resources.getDrawable(iconRes)
        setIcon(iconDrawable)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // This keeps contentDescription equal to the visible label, so FlashLight's text swaps
        // also change what accessibility reads.
        contentDescription = text
    }

    init {
        activity = ActivityContext.lookupContext(context) as ActivityContext
        grid = activity.deviceProfile

        defaultIconSize = grid.iconSizePx
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx.toFloat())
        compoundDrawablePadding = grid.iconDrawablePaddingPx
        val array = context.obtainStyledAttributes(
                attrs, R.styleable.BubbleTextView, defStyleAttr, 0
        )

        // The attribute at index 2 of BubbleTextView overrides the size, falling back to the
        // profile's iconSizePx.
        mIconSize = array.getDimensionPixelSize(2, defaultIconSize)
        array.recycle()
    }
}
