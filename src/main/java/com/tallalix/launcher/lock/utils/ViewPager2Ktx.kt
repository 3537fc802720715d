/*
 * Doubles the touch slop of the RecyclerView inside a ViewPager2 by reflection, so a longer drag
 * is needed before paging starts. Any failure to find or set the fields leaves the pager
 * unchanged.
 */
package com.tallalix.launcher.lock.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import java.lang.reflect.Field

fun ViewPager2.reduceDragSensitivity() {
    try {
        val recyclerViewField: Field = try {
            ViewPager2::class.java.getDeclaredField("mRecyclerView")
        } catch (e: NoSuchFieldException) {
            // Falls back to the field name j when mRecyclerView is absent.
            ViewPager2::class.java.getDeclaredField("j")
        }
        recyclerViewField.isAccessible = true
        val recyclerView: RecyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Each call doubles the value again: a slop of 24 becomes 48 after one call and 96 after
        // two.
        touchSlopField.set(recyclerView, touchSlop * 2)
    } catch (e: Exception) {
    }
}
