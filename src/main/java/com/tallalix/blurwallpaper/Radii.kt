package com.tallalix.blurwallpaper

/** Corner radii of a blurred area, in pixels. */
data class Radii(
    val topLeft: Float = 0f,
    val topRight: Float = 0f,
    val bottomRight: Float = 0f,
    val bottomLeft: Float = 0f
) {
    constructor(radius: Float) : this(radius, radius, radius, radius)
}
