/*
 * Paints a region of the wallpaper bitmap from blurProvider, clipped to a rounded rectangle and
 * shifted sideways with scrolling. Callers set bounds, corner radii and offsets. Each setter
 * stores its value and, when the value changes, clears the suspended flag, which may request a
 * redraw. draw then fetches the current bitmap, rebuilds the clip path, applies the optional scale
 * matrix and paints. Provider offset and wallpaper callbacks reach this drawable only after
 * startListening, and stopListening detaches it.
 */
package com.tallalix.blurwallpaper

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader

class ShaderBlurDrawable(val blurProvider: BlurWallpaperProvider) : BlurDrawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var alpha = 255
    private val matrix = Matrix()
    /**
     * Eight values in the x,y pairs that Path.addRoundRect expects, ordered top-left, top-right,
     * bottom-right, bottom-left; each corner uses one radius for both axes.
     */
    private val cornerRadii = FloatArray(8)
    private var radii = Radii()
    private val blurBounds = RectF()
    private val clipPath = Path()
    private var shader: Shader? = null
    private var scrollOffset = 0f
    private var bitmap: Bitmap? = null
    private var suspended = false
    private var baseOffset = 0f
    private var viewOffsetX = 0f

    /**
     * Rebuilds the CLAMP shader only when the provider returns a different bitmap, so repeated
     * draws reuse it; a null bitmap clears the paint's shader.
     */
    private fun updateBitmap(value: Bitmap?) {
        if (bitmap != value) {
            bitmap = value
            shader = bitmap?.let {
                BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            paint.shader = shader
        }
    }

    private fun setScrollOffset(value: Float) {
        if (scrollOffset != value) {
            scrollOffset = value
            invalidateSelf()
            setSuspended(false)
        }
    }

    /**
     * Only the switch to not suspended requests a redraw; while suspended, updatePath keeps the
     * previous clip path.
     */
    private fun setSuspended(value: Boolean) {
        if (suspended != value) {
            suspended = value
            if (!suspended) invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas, noRadius: Boolean) {
        if (alpha == 0) return
        updateBitmap(blurProvider.wallpaper)
        if (bitmap == null) return
        updatePath()
        canvas.save()
        // A scale of zero on both axes means no scaling, so the bitmap is drawn at its own pixel
        // positions.
        if (blurScaleX == 0f && blurScaleY == 0f) {
            shader?.setLocalMatrix(null)
        } else {
            // Scales the shader around a pivot given relative to the top-left corner of the blur
            // bounds.
            matrix.setScale(
                blurScaleX, blurScaleY, blurPivotX + blurBounds.left,
                blurPivotY + blurBounds.top
            )
            shader?.setLocalMatrix(matrix)
        }
        // Translate such that the bitmap always looks fixed.
        canvas.translate(-scrollOffset, 0f)
        // The rect and path are built at bounds plus scrollOffset, so after the translate they
        // land on blurBounds while the shader is sampled shifted by scrollOffset; with left 0 and
        // scrollOffset 100, bitmap column 100 appears at the left edge.
        if (noRadius) {
            canvas.drawRect(
                blurBounds.left + scrollOffset, blurBounds.top,
                blurBounds.right + scrollOffset, blurBounds.bottom, paint
            )
        } else {
            canvas.drawPath(clipPath, paint)
        }
        canvas.restore()
    }

    private fun updatePath() {
        if (suspended) return
        clipPath.reset()
        clipPath.addRoundRect(
            blurBounds.left + scrollOffset, blurBounds.top,
            blurBounds.right + scrollOffset, blurBounds.bottom, cornerRadii, Path.Direction.CW
        )
    }

    override fun getAlpha(): Int = alpha

    override fun getBlurRadii(): Radii {
        return radii
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getViewOffsetX(): Float {
        return viewOffsetX
    }

    override fun onOffsetChanged(offset: Float) {
        setBaseOffset(offset)
    }

    /**
     * Only requests a redraw; draw then fetches the new bitmap from the provider.
     */
    override fun onWallpaperChanged() {
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        paint.alpha = alpha
    }

    override fun setBlurBounds(left: Float, top: Float, right: Float, bottom: Float) {
        // Only a real change clears suspended, and the redraw request comes from setSuspended. It
        // therefore happens only if the drawable was suspended; otherwise the new bounds take
        // effect on the next draw.
        if (blurBounds.left != left || blurBounds.top != top
            || blurBounds.right != right || blurBounds.bottom != bottom
        ) {
            blurBounds.set(left, top, right, bottom)
            setSuspended(false)
        }
    }

    override fun setBlurRadii(value: Radii) {
        if (radii == value) return

        radii = value

        cornerRadii[0] = value.topLeft
        cornerRadii[1] = value.topLeft
        cornerRadii[2] = value.topRight
        cornerRadii[3] = value.topRight
        cornerRadii[4] = value.bottomRight
        cornerRadii[5] = value.bottomRight
        cornerRadii[6] = value.bottomLeft
        cornerRadii[7] = value.bottomLeft

        setSuspended(false)
    }

    // Plain bounds are forwarded to setBlurBounds.
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        setBlurBounds(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The scroll offset is the sum of the provider's offset and this view's own offset; a base of
     * 300 and a view offset of -50 give 250.
     */
    override fun setViewOffsetX(value: Float) {
        viewOffsetX = value
        setScrollOffset(baseOffset + viewOffsetX)
    }

    private fun setBaseOffset(offset: Float) {
        baseOffset = offset
        setScrollOffset(baseOffset + viewOffsetX)
    }

    override fun startListening() {
        blurProvider.addListener(this)
    }

    override fun stopListening() {
        blurProvider.removeListener(this)
    }
}
