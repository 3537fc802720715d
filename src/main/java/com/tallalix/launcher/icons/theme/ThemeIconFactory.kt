/*
 * Turns an app icon into a themed icon using a mask, pattern, border and up to six backgrounds
 * read from a ThemeResProvider, and can also lay a frozen overlay on an icon bitmap.
 * mackThemeIconDrawable first calls ensureThemeResources, which loads the theme bitmaps once per
 * instance. It then fits the source to the mask's opaque bounds, clips it with the mask, and
 * stacks background, pattern, icon and border. Each intermediate bitmap is recycled once the next
 * stage has drawn it.
 */
package com.tallalix.launcher.icons.theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.android.launcher3.icons.BaseIconFactory
import com.android.launcher3.icons.LauncherIcons
import java.util.Random
import kotlin.math.abs

class ThemeIconFactory(private val context: Context, private val themeResProvider: ThemeResProvider) {
    private var border: Bitmap? = null
    private var pattern: Bitmap? = null
    private var mask: Bitmap? = null
    /**
     * Lazy cache with one slot per background; slot i is read from the resource whose name ends in
     * index i + 1, so slots 0..5 map to suffixes 01..06.
     */
    private val backgrounds: Array<Bitmap?> = arrayOfNulls(6)

    private val maskBounds = Rect()
    private val patternBounds = Rect()
    /**
     * True when the pattern and mask bounds differ by at most one pixel in each dimension;
     * composeIcon skips the pattern in that case.
     */
    private var sizesMatch = false

    /**
     * Set before the reads, so a failed read is not retried on this instance; only a new factory
     * reloads the theme.
     */
    private var loaded = false

    /**
     * Smaller side of the mask's bounds, never below 1: 96x100 gives 96, and empty bounds give 1.
     */
    private var maskSize = 1

    // Picks one of the theme's backgrounds at random, loading and caching it on first use.
    private fun getRandomBackground(): Bitmap? {
        // A new Random is made on each call; the index lies in 0..5.
        val index = Random().nextInt(backgrounds.size)
        val background = backgrounds[index]
        // If the resource cannot be read, the slot stays null and null is returned; the read is
        // tried again the next time this index is drawn.
        if (background == null) {
            themeResProvider.readThemeResDrawable("ic_app_background_0${index + 1}")
                    ?.let { drawable ->
                        LauncherIcons.obtain(context).use { iconFactory ->
                            val options = BaseIconFactory.IconOptions().setShrinkNonAdaptiveIcons(false)
                            backgrounds[index] = iconFactory.createBadgedIconBitmap(drawable, options).icon
                        }
                    }
        }
        return backgrounds[index]
    }

    private fun boundsMatch(): Boolean {
        val w1 = patternBounds.width()
        val h1 = patternBounds.height()
        val w2 = maskBounds.width()
        val h2 = maskBounds.height()
        // One pixel of slack absorbs rounding, so a 100x98 pattern still matches a 101x98 mask.
        return abs(w1 - w2) <= 1 && abs(h1 - h2) <= 1
    }

    private fun ensureThemeResources() {
        if (loaded) {
            return
        }
        loaded = true
        border = themeResProvider.readThemeResBitmap("ic_app_pack_border")
        pattern = themeResProvider.readThemeResBitmap("ic_app_pack_pattern")
        mask = themeResProvider.readThemeResBitmap("ic_app_pack_mask")
        maskBounds.set(IconUtil.extractBoundOfBitmap(mask))
        maskSize = maskBounds.width().coerceAtMost(maskBounds.height()).coerceAtLeast(1)
        patternBounds.set(IconUtil.extractBoundOfBitmap(pattern))
        sizesMatch = boundsMatch()
    }

    /**
     * Recycles sourceIconBitmap, so callers must not touch it after this call.
     */
    private fun applyMask(mask: Bitmap, sourceIconBitmap: Bitmap): Bitmap {
        val maskedBitmap = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888).also { bitmap ->
            Canvas(bitmap).apply {
                drawFilter = PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // The icon is placed at the mask's opaque top-left so it lines up with the mask
                // shape, while the result keeps the full mask bitmap size.
                drawBitmap(sourceIconBitmap, maskBounds.left.toFloat(), maskBounds.top.toFloat(), paint)
                // DST_IN keeps icon pixels only where the mask is opaque and scales their alpha by
                // the mask's alpha.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                drawBitmap(mask, 0f, 0f, paint)
                paint.xfermode = null
                setBitmap(null)
            }
        }
        sourceIconBitmap.recycle()
        return maskedBitmap
    }

    private fun composeIcon(maskedAppIcon: Bitmap,
                    pattern: Bitmap?, border: Bitmap?, background: Bitmap?): Bitmap {
        val composeBitmap = Bitmap.createBitmap(maskedAppIcon.width, maskedAppIcon.height, Bitmap.Config.ARGB_8888).also { bitmap ->
            Canvas(bitmap).apply {
                drawFilter = PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                // Layers are drawn bottom to top, unscaled at the origin: background, then
                // pattern, then icon, then border.
                background?.also {
                    drawBitmap(it, 0f, 0f, paint)
                }

                if (pattern != null && !sizesMatch) {
                    drawBitmap(pattern, 0f, 0f, paint)
                }

                drawBitmap(maskedAppIcon, 0f, 0f, paint)

                border?.also {
                    drawBitmap(it, 0f, 0f, paint)
                }
            }
        }
        // The masked icon is recycled, so only the composite survives.
        maskedAppIcon.recycle()
        return composeBitmap
    }

    fun mackThemeIconDrawable(source: Drawable): Drawable {
        ensureThemeResources()
        // A theme with no mask does no icon styling, so the source drawable comes back unchanged.
        val mask = this.mask ?: return source

        val noPaddingIcon = IconUtil.normalizeIcon(source, maskSize)
        val maskedIcon = applyMask(mask, noPaddingIcon)
        val background = getRandomBackground()

        return BitmapDrawable(context.resources, composeIcon(maskedIcon, pattern, border, background))
    }

    fun makeFrozenIcon(source: Bitmap, frozenMaskDrawableId: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val resultCanvas = Canvas(bitmap)
        // This copy of the source is the base layer, and it is what gets returned.
        resultCanvas.drawBitmap(source, 0f, 0f, null)

        // The theme's ice bitmap is tried first, then the app drawable; if both are missing, the
        // plain copy is returned.
        var frozenMaskBitmap = themeResProvider.readThemeResBitmap("freezer_ice")
                ?: IconUtil.drawableToBitmap(ContextCompat.getDrawable(context, frozenMaskDrawableId) ?: return bitmap)

        // Scaled to the source size so both pixel grids line up for the blend.
        frozenMaskBitmap = Bitmap.createScaledBitmap(frozenMaskBitmap!!, source.width, source.height, true)
        val maskedBitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).also { bmp ->
            Canvas(bmp).apply {
                drawFilter = PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                drawBitmap(frozenMaskBitmap, 0f, 0f, paint)
                // DST_IN clips the ice to the source's alpha, so no ice shows outside the icon's
                // shape.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                drawBitmap(source, 0f, 0f, paint)
                paint.xfermode = null
                setBitmap(null)
            }
        }

        val drawable = BitmapDrawable(context.resources, maskedBitmap)
        drawable.setBounds(0, 0, source.width, source.height)
        // The clipped ice is drawn over the copy; the source itself is neither changed nor
        // recycled.
        drawable.draw(resultCanvas)
        return bitmap
    }

}
