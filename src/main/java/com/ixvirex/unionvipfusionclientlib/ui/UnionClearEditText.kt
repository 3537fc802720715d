/*
 * An EditText that shows a trailing clear icon only while it is focused and holds text, and
 * empties itself when the icon area is tapped. Setup in init takes the existing right compound
 * drawable, or a fallback resource, hides it, and registers the view as its own focus and text
 * listener. The shared hasFocus field lets onTextChanged skip icon updates while the field is
 * unfocused. onTouchEvent checks the tap position against the right padding band and always passes
 * the event on to the superclass.
 */
package com.ixvirex.unionvipfusionclientlib.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.ixvirex.unionvipfusionclientlib.R

class UnionClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyle),
        View.OnFocusChangeListener, TextWatcher {

    private var clearIcon: Drawable? = null
    /**
     * Mirrors the last value from onFocusChange, because onTextChanged receives only the text and
     * needs this to decide whether to show the icon.
     */
    private var hasFocus: Boolean = false

    init {
        setupClearIcon()

    }

    /**
     * Replaces only slot 2 (the right drawable) and keeps the left, top and bottom slots as they
     * are; hiding passes null but clearIcon keeps its reference so the icon can be shown again.
     */
    private fun setClearIconVisible(visible: Boolean) {
        val showIcon = if (visible) clearIcon else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            showIcon,
            compoundDrawables[3]
        )
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    private fun setupClearIcon() {
        // Slot 2 holds a right drawable set from XML, and it is captured here before
        // setClearIconVisible(false) clears that slot.
        clearIcon = compoundDrawables[2]
        if (clearIcon == null) {
            clearIcon = ResourcesCompat.getDrawable(resources, R.drawable.vip_edit_close, null)
        }
        // setCompoundDrawables needs bounds already set on each drawable, so the intrinsic size is
        // applied here; without it the icon would be drawn with zero size.
        clearIcon?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
        setClearIconVisible(false)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }


    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(text!!.isNotEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // This reads the current right drawable, so taps in that area do nothing while the
            // icon is hidden.
            if (compoundDrawables[2] != null) {
                val eX: Float = event.x
                // The hit band is the right compound padding area, for example width 500,
                // totalPaddingRight 80 and paddingRight 16 give a tap range of 420 < x < 484.
                val left: Int = width - totalPaddingRight
                val right: Int = width - paddingRight

                // A tap on the clear icon area empties the field
                if (eX > left && eX < right) {
                    // Clearing the text fires onTextChanged with empty text, which hides the icon
                    // again while the field keeps focus.
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }


}
