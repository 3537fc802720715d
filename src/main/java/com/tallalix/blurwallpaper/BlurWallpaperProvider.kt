/*
 * Keeps one process-wide, blurred copy of the system wallpaper and tells registered listeners when
 * it or the scroll offset changes. Creating the singleton registers a wallpaper-changed receiver
 * and starts a first load. Each load reads the wallpaper on AsyncHandler, blurs it, and then on
 * the main thread publishes the bitmap and notifies listeners. setWallpaperOffset forwards scroll
 * offsets to the same listeners synchronously.
 */
package com.tallalix.blurwallpaper

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tallalix.freemelite.common.AsyncHandler

/**
 * Keeps a blurred, downscaled copy of the current wallpaper and tells its listeners when it
 * changes (on a wallpaper change broadcast, or when [updateWallpaper] is called).
 */
class BlurWallpaperProvider private constructor(context: Context) {

    interface Listener {
        fun onWallpaperChanged()
        fun onOffsetChanged(offset: Float)
    }

    /**
     * Only the application context is held, so the singleton keeps no activity alive.
     */
    private val context: Context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<Listener>()
    private var offset = 0f

    /** The blurred wallpaper, scaled back to the wallpaper's size; null until loaded. */
    @Volatile
    var wallpaper: Bitmap? = null
        private set

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateWallpaper()
        }
    }

    init {
        @Suppress("DEPRECATION")
        val filter = IntentFilter(Intent.ACTION_WALLPAPER_CHANGED)
        // The export flag lets the system's wallpaper broadcast reach this runtime receiver;
        // recent Android versions require such a flag.
        this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        // The first load starts here, so wallpaper stays null until it finishes, and afterwards
        // too if the load fails.
        updateWallpaper()
    }

    fun addListener(listener: Listener) {
        // A listener added twice is still notified once per change.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The wallpaper's horizontal scroll, in pixels; blurred areas follow it. */
    fun setWallpaperOffset(offset: Float) {
        this.offset = offset
        // Notifying over a copy lets a listener add or remove listeners from its callback without
        // a ConcurrentModificationException.
        ArrayList(listeners).forEach { it.onOffsetChanged(offset) }
    }

    /** Reads and blurs the current wallpaper off the main thread, then notifies the listeners. */
    fun updateWallpaper() {
        AsyncHandler.post {
            // An exception or an unreadable wallpaper publishes null and still notifies, so
            // listeners must handle a missing bitmap.
            val blurred = try {
                loadWallpaper()?.let { blur(it) }
            } catch (e: Exception) {
                Log.e(TAG, "updateWallpaper", e)
                null
            }
            // Publishing on the main thread keeps listener calls on one thread; @Volatile makes
            // the new bitmap visible to readers on other threads.
            mainHandler.post {
                wallpaper = blurred
                ArrayList(listeners).forEach { it.onWallpaperChanged() }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun loadWallpaper(): Bitmap? {
        val manager = WallpaperManager.getInstance(context)
        // When no drawable is handed out, the wallpaper file is decoded instead.
        val drawable = manager.drawable ?: return readWallpaperFile(manager)
        // The drawable's own bitmap is returned directly, without drawing it into a new one.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // A drawable without an intrinsic size, such as a plain color reporting -1, cannot be
        // rasterized, so no wallpaper is loaded.
        val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: return null
        val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: return null
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /** The system wallpaper's file, for when no drawable is handed out. */
    private fun readWallpaperFile(manager: WallpaperManager): Bitmap? {
        // No file available gives null and so no wallpaper.
        val pfd = manager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM) ?: return null
        return try {
            BitmapFactory.decodeFileDescriptor(pfd.fileDescriptor)
        } finally {
            // runCatching keeps a failing close from replacing the decode result or its exception.
            runCatching { pfd.close() }
        }
    }

    companion object {
        private const val TAG = "BlurWallpaperProvider"
        private const val DOWNSCALE = 8
        private const val RADIUS = 3

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: BlurWallpaperProvider? = null

        @JvmStatic
        fun getInstance(context: Context): BlurWallpaperProvider =
            instance ?: synchronized(this) {
                // The second check inside synchronized, with the @Volatile field, makes sure
                // concurrent first calls create only one provider and register only one receiver.
                instance ?: BlurWallpaperProvider(context).also { instance = it }
            }

        /** A box blur of a downscaled copy, scaled back up to the source size. */
        fun blur(source: Bitmap): Bitmap {
            // A 1080x2400 wallpaper is blurred at 135x300; maxOf(1, …) keeps a side under 8 pixels
            // from becoming 0, which createScaledBitmap rejects.
            val w = maxOf(1, source.width / DOWNSCALE)
            val h = maxOf(1, source.height / DOWNSCALE)
            val small = Bitmap.createScaledBitmap(source, w, h, true)
            val pixels = IntArray(w * h)
            small.getPixels(pixels, 0, w, 0, 0, w, h)
            val out = IntArray(w * h)
            for (y in 0 until h) {
                for (x in 0 until w) {
                    var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                    // A 7x7 box around each pixel. Out-of-range neighbours are skipped and n
                    // counts only those used, so a corner pixel averages 16 (4x4) pixels.
                    for (dy in -RADIUS..RADIUS) {
                        val yy = y + dy
                        if (yy < 0 || yy >= h) continue
                        for (dx in -RADIUS..RADIUS) {
                            val xx = x + dx
                            if (xx < 0 || xx >= w) continue
                            val c = pixels[yy * w + xx]
                            // ushr keeps the alpha sum positive for pixels whose top bit is set,
                            // where shr would make it negative.
                            a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                            n++
                        }
                    }
                    // n is at least 1, because the centre pixel is always in range.
                    out[y * w + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
                }
            }
            val blurred = Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888)
            // Scaling back up with filtering smooths the small result; one 7-pixel box at 1/8
            // scale spans about 56 source pixels.
            return Bitmap.createScaledBitmap(blurred, source.width, source.height, true)
        }
    }
}
