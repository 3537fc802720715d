package com.tallalix.blurwallpaper

import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * A drawable showing the blurred wallpaper of [BlurWallpaperProvider] behind a view. The scale
 * fields zoom the blurred bitmap around the pivot (0 means no zoom).
 */
abstract class BlurDrawable : Drawable(), BlurWallpaperProvider.Listener {
    var blurScaleX = 0f
    var blurScaleY = 0f
    var blurPivotX = 0f
    var blurPivotY = 0f

    override fun draw(canvas: Canvas) {
        draw(canvas, false)
    }

    abstract fun draw(canvas: Canvas, noRadius: Boolean)

    abstract fun getBlurRadii(): Radii

    abstract fun setBlurRadii(value: Radii)

    abstract fun getViewOffsetX(): Float

    abstract fun setViewOffsetX(value: Float)

    abstract fun setBlurBounds(left: Float, top: Float, right: Float, bottom: Float)

    abstract fun startListening()

    abstract fun stopListening()
}
