/*
 * Shows a grid of four fixed shortcuts, added in init in display order and backed by
 * ShortcutAdapter. On attach it zeroes its parent's padding so the grid can fill the parent; on
 * detach it calls the adapter's viewDetachedAction so each shortcut can tear down its view.
 */
package com.tallalix.launcher.simple

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.GridView

class ShortcutCollectionGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    GridView(context, attrs, defStyleAttr) {
    init {
        val adapter = ShortcutAdapter()
        adapter.list.add(SimpleShortcut.WeChatScan)
        adapter.list.add(SimpleShortcut.FlashLight)
        adapter.list.add(SimpleShortcut.OneClickClean)
        adapter.list.add(SimpleShortcut.WeChatMoney)
        setAdapter(adapter)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as ViewGroup
        parent.setPadding(0, 0, 0, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val adapter = getAdapter() as ShortcutAdapter
        adapter.viewDetachedAction()
    }
}
