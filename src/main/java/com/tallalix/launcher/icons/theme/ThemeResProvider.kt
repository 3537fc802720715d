/*
 * Finds themed icons in a theme package, which may be this app itself, and can also compose a
 * calendar icon or read a folder preview setting. Icons come from two stores in that package:
 * drawable resources, looked up by name at the launcher's fill density, and PNG files in
 * density-named asset folders. Lookups fall through in a fixed order: first a name mapped for the
 * component, then names derived from the component, then the component's class name as an asset
 * file. Every miss yields null rather than an exception.
 */
package com.tallalix.launcher.icons.theme

import android.content.ComponentName
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log

import com.DDU.launcher.R
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.icons.BaseIconFactory
import com.android.launcher3.icons.LauncherIcons

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Construction throws PackageManager.NameNotFoundException when themePkgName is neither this app
 * nor an installed package.
 */
class ThemeResProvider(val context: Context, val themePkgName: String) {
    private val logTag = "ThemeResProvider"
    private val deviceProfile = InvariantDeviceProfile.INSTANCE[context]
    /**
     * One density drives both choices: which asset folder loadAssetIcon tries first and which
     * drawable variant getDrawableForDensity picks.
     */
    private val iconDpi = deviceProfile.fillResIconDpi
    private val themeResources: Resources
    private val iconFactory: BaseIconFactory

    init {
        // Uses this app's own resources when it is the theme package; otherwise it opens the theme
        // package's resources through a package context.
        themeResources =
            if (themePkgName == context.packageName) context.resources else context.createPackageContext(
                themePkgName,
                Context.CONTEXT_IGNORE_SECURITY
            ).resources
        // Only drawCalendarIcon uses this factory, to scale the theme's day image.
        iconFactory = ThemeIconFactory2(
            context,
            deviceProfile.fillResIconDpi,
            deviceProfile.iconBitmapSize
        )
    }

    /**
     * Copies the background into a new bitmap of the same size, then draws today's date over it,
     * so the caller's bitmap is left unchanged.
     */
    fun drawCalendarIcon(background: Bitmap): Drawable? {
        val canvas = Canvas()
        val date = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.DAY_OF_MONTH)
        val width = background.width
        val height = background.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(result)
        canvas.drawBitmap(background, 0f, 0f, null)
        // DAY_OF_MONTH runs from 1 to 31, so the 15th reads index 14, "ic_launcher_icon15".
        val drawable = readThemeResDrawable(calendarIconNames[date - 1])
        // Any other result, such as a vector drawable or a missing resource, falls through to
        // drawing the day number as text.
        if (drawable is BitmapDrawable) {
            val lightMaskBitmap = iconFactory.createScaledBitmapWithoutShadow(drawable, false)
            canvas.drawBitmap(
                lightMaskBitmap, Rect(0, 0, lightMaskBitmap.width, lightMaskBitmap.height),
                Rect(0, 0, width, height), null
            )
        } else {
            val dateStr = date.toString()
            val paint = Paint(
                Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG
            )
            val bound = Rect()
            paint.color = context.resources.getColor(R.color.live_calendar_icon_txt_color, null)
            paint.typeface = Typeface.DEFAULT_BOLD
            // The text is half the icon's height, so 96px on a 192px icon.
            paint.textSize = (height / 2).toFloat()
            paint.getTextBounds(dateStr, 0, dateStr.length, bound)
            // The x value centres the text bounds horizontally, and the baseline (height +
            // textHeight) / 2 centres them vertically. For a height of 192 and a bound height of
            // 70, the baseline is 131.
            canvas.drawText(
                dateStr,
                (width - bound.width()) * 0.5f,
                bound.height() + (height - bound.height()) * 0.5f,
                paint
            )
        }
        // Detaches the result bitmap from the canvas before it is wrapped.
        canvas.setBitmap(null)
        return toBitmapDrawable(result)
    }

    /**
     * At or below xhdpi (320), the xhdpi folder is tried first; at every density the xxhdpi folder
     * is the fallback. If neither file opens, the method returns null.
     */
    fun loadAssetIcon(assetName: String, assetManager: AssetManager): Bitmap? {
        if (iconDpi <= DisplayMetrics.DENSITY_XHIGH) {
            try {
                // The return inside use leaves the whole function, and use closes the stream
                // first.
                assetManager.open("icon-xhdpi/$assetName.png").use { return BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Log.d(
                    logTag,
                    "readAppIconFromAsset fail : $assetName"
                )
            }
        }
        try {
            assetManager.open("icon-xxhdpi/$assetName.png").use { return BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            Log.d(logTag, "readAppIconFromAsset fail : $assetName")
        }
        return null
    }

    /**
     * The resource name from TallalixShortcut gets first try; if it gives nothing, an asset named
     * after the class name is tried.
     */
    fun readIconForComponent(cn: ComponentName): Drawable? {
        val resName = TallalixShortcut.getIconResName(cn)
        if (resName != null && !resName.isEmpty()) {
            val liteDrawable = readThemeLiteDrawable(resName)
            if (liteDrawable != null) return liteDrawable
        }
        // For example, a class name of com.example.MainActivity is looked up as
        // icon-xxhdpi/com.example.MainActivity.png.
        val compName = cn.className
        val assetIcon = loadAssetBitmap(compName)
        if (assetIcon != null) {
            return toBitmapDrawable(assetIcon)
        }
        return null
    }

    fun loadAssetBitmap(resName: String): Bitmap? {
        return loadAssetIcon(resName, themeResources.assets)
    }

    fun toBitmapDrawable(bitmap: Bitmap): BitmapDrawable? {
        // The bitmap is wrapped with this app's resources, not the theme's, so it is scaled for
        // the launcher's display metrics.
        return BitmapDrawable(context.resources, bitmap)
    }

    fun readCustomizedIconForAppComp(cn: ComponentName): Drawable? {
        val resName =
            AppTypeParser.getInstance(
                context
            ).getIconResNameForComp(cn)
        var drawable: Drawable? = null
        if (resName != null && !resName.isEmpty()) {
            drawable = readThemeResDrawable(resName)
        }
        // Falls back whenever no mapped name exists or the mapped resource is absent.
        return drawable ?: readIconForComponent(cn)
    }

    fun readDrawableByResName(res: Resources, resName: String, packageName: String): Drawable? {
        try {
            // getIdentifier returns 0 when no drawable has that name, which ends in null.
            val id = res.getIdentifier(resName, "drawable", packageName)
            if (id > 0) {
                return res.getDrawableForDensity(id, iconDpi, null)
            }
        } catch (e: Exception) {
            Log.e(logTag, "readDrawableByResName: ", e)
        }
        return null
    }

    fun readFolderPreviewValue(): String? {
        // The greedy \S+ captures the non-whitespace run after folder_preview_values"> up to its
        // last '<'. For example, <string name="folder_preview_values">3x3</string> followed by a
        // newline yields 3x3.
        val PATTERN =
            Pattern.compile("folder_preview_values\">(\\S+)<")
        val assets = themeResources.assets
        try {
            assets.open("theme_values.xml").use { `is` ->
                val data = ByteArray(`is`.available())
                `is`.read(data)
                val matcher =
                    PATTERN.matcher(String(data, StandardCharsets.UTF_8))
                if (matcher.find()) {
                    return matcher.group(1)
                }
            }
        } catch (e: IOException) {
            return null
        }
        return null
    }

    /**
     * Tries, in order: the asset for the mapped name, the resource for the mapped name, the asset
     * for the raw name, and then the resource for the raw name.
     */
    fun readThemeLiteDrawable(name: String): Drawable? {
        val resName: String? =
            AppTypeParser.getInstance(context).getIconResForComp(name)
        if (resName != null) {
            val bitmap = loadAssetBitmap(resName)
            // toBitmapDrawable always builds a drawable, so a null here means only that the asset
            // bitmap was missing.
            var drawable: Drawable? = bitmap?.let { toBitmapDrawable(it) }
            if (drawable == null) {
                drawable = readThemeResDrawable(resName)
            }
            if (drawable != null) {
                return drawable
            }
        }
        val bitmap = loadAssetBitmap(name)
        if (bitmap != null) {
            val drawable = toBitmapDrawable(bitmap)
            if (drawable != null) {
                return drawable
            }
        }
        return readThemeResDrawable(name)
    }

    /**
     * Turns the theme drawable into the launcher's standard icon bitmap, with shrinking of
     * non-adaptive icons turned off. use releases the LauncherIcons instance when the block ends.
     */
    fun readThemeResBitmap(resName: String): Bitmap? {
        val d = readThemeResDrawable(resName)
        if (d != null) {
            LauncherIcons.obtain(context).use { li ->
                val iconBitmap = li.createBadgedIconBitmap(
                    d,
                    BaseIconFactory.IconOptions().setShrinkNonAdaptiveIcons(false)
                )
                return iconBitmap.icon
            }
        }
        return null
    }

    fun readThemeResDrawable(resName: String): Drawable? {
        return readDrawableByResName(themeResources, resName, themePkgName)
    }

    companion object {
        /**
         * There are thirty-one day images, read by drawCalendarIcon at index day minus one.
         */
        val calendarIconNames = arrayOf(
            "ic_launcher_icon01", "ic_launcher_icon02", "ic_launcher_icon03", "ic_launcher_icon04",
            "ic_launcher_icon05", "ic_launcher_icon06", "ic_launcher_icon07", "ic_launcher_icon08",
            "ic_launcher_icon09", "ic_launcher_icon10", "ic_launcher_icon11", "ic_launcher_icon12",
            "ic_launcher_icon13", "ic_launcher_icon14", "ic_launcher_icon15", "ic_launcher_icon16",
            "ic_launcher_icon17", "ic_launcher_icon18", "ic_launcher_icon19", "ic_launcher_icon20",
            "ic_launcher_icon21", "ic_launcher_icon22", "ic_launcher_icon23", "ic_launcher_icon24",
            "ic_launcher_icon25", "ic_launcher_icon26", "ic_launcher_icon27", "ic_launcher_icon28",
            "ic_launcher_icon29", "ic_launcher_icon30", "ic_launcher_icon31"
        )
    }
}
