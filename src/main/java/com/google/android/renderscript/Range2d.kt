package com.google.android.renderscript

/**
 * Two-dimensional range given by its start and end coordinates on X and Y.
 */
data class Range2d(
    val startX: Int = 0,
    val endX: Int = 0,
    val startY: Int = 0,
    val endY: Int = 0
)
