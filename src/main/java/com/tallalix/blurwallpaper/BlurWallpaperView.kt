/*
 * Fills the view with a ShaderBlurDrawable fed by the shared BlurWallpaperProvider. The drawable
 * listens for updates only while the view is attached, takes its bounds from the view's size, and
 * is drawn with noRadius set.
 */
package com.tallalix.blurwallpaper

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/** A view that shows the blurred wallpaper, fixed against scrolling, behind the launcher's panels. */
class BlurWallpaperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val provider = BlurWallpaperProvider.getInstance(context)
    val blurDrawable: BlurDrawable = ShaderBlurDrawable(provider)

    init {
        // The callback together with verifyDrawable lets the drawable's invalidateSelf redraw this
        // view.
        blurDrawable.callback = this
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === blurDrawable || super.verifyDrawable(who)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        blurDrawable.startListening()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        blurDrawable.stopListening()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        blurDrawable.setBlurBounds(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        blurDrawable.draw(canvas, true)
    }
}
