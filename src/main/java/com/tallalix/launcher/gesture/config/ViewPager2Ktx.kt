/*
 * Triples the touch slop of ViewPager2's inner RecyclerView through reflection, so a drag must
 * travel farther before paging starts. Any failure along the way leaves sensitivity unchanged.
 */
package com.tallalix.launcher.gesture.config

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.reduceDragSensitivity() {
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerViewInstance = recyclerViewField.get(this) as RecyclerView

        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.isAccessible = true
        val touchSlopInstance = touchSlop.get(recyclerViewInstance) as Int
        // For example, a slop of 8 px becomes 24 px, and calling this twice multiplies it again,
        // to 72 px.
        touchSlop.set(recyclerViewInstance, touchSlopInstance * 3)
    } catch (e: Exception) {
        // Ignore
    }
}
