/*
 * Tracks the current theme package and the ThemeResProvider and ThemeIconFactory built for it, as
 * a single shared instance held in INSTANCE_HOLDER. Construction replaces an empty or uninstalled
 * package with the default theme, saves the choice and builds both helpers. setThemeName saves a
 * new package and notifies listeners but leaves the helpers untouched. refreshTheme rebuilds them
 * for the current name, which also drops the factory's cached bitmaps.
 */
package com.tallalix.launcher.icons.theme

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.android.launcher3.icons.IconProvider
import com.android.launcher3.util.MainThreadInitializedObject
import com.tallalix.freemelite.common.util.PackageUtil
import com.tallalix.utils.ThemeUtils
import java.util.ArrayList

class ThemeManager private constructor(private val context: Context) {

    private var themeName: String = ThemeUtils.getThemePackageName(context)
    private var themeResProvider: ThemeResProvider
    private var themeIconFactory: ThemeIconFactory
    private val iconChangeListeners: MutableList<IconProvider.IconChangeListener> = ArrayList()

    init {
        // An empty or uninstalled saved package triggers a wallpaper-reset flag and falls back to
        // the partner default or this app's own package.
        if (TextUtils.isEmpty(themeName) || !PackageUtil.isAppInstalled(context, themeName)) {
            ThemeUtils.setPreferResetDefaultWallpaper(context, true)
            themeName = TallalixThemeUtils.getDefaultThemePkg(context)
        }
        // Saved even when unchanged, so a fallback overwrites the stale stored value.
        ThemeUtils.saveThemePackageName(context, themeName)
        // The secure setting is written only when WRITE_SECURE_SETTINGS is granted; otherwise the
        // package is stored only through ThemeUtils.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
            Settings.Secure.putString(context.contentResolver, THEME_PACKAGE_KEY, themeName)
        }
        themeResProvider = ThemeResProvider(context, themeName)
        themeIconFactory = ThemeIconFactory(context, themeResProvider)

        AppTypeParser.getInstance(context).initAllAppType()
    }

    fun getThemeResProvider(): ThemeResProvider {
        return themeResProvider
    }

    fun getThemeIconFactory(): ThemeIconFactory {
        return themeIconFactory
    }

    fun getThemeName(): String {
        return themeName
    }

    fun refreshTheme() {
        themeResProvider = ThemeResProvider(context, themeName)
        themeIconFactory = ThemeIconFactory(context, themeResProvider)
    }

    fun registerIconChangeListener(listener: IconProvider.IconChangeListener) {
        iconChangeListeners.add(listener)
    }

    /**
     * Does not check that pkgName is installed, and always returns true.
     */
    fun setThemeName(pkgName: String): Boolean {
        themeName = pkgName
        ThemeUtils.saveThemePackageName(context, themeName)
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
            Settings.Secure.putString(context.contentResolver, THEME_PACKAGE_KEY, themeName)
        }
        // Listeners get the new package name, but getThemeResProvider and getThemeIconFactory keep
        // serving the old theme until refreshTheme runs.
        for (listener in iconChangeListeners) {
            listener.onSystemIconStateChanged(themeName)
        }
        return true
    }

    companion object {
        const val THEME_PACKAGE_KEY = "tallalix_launcher_theme_package"

        val INSTANCE_HOLDER = MainThreadInitializedObject(::ThemeManager)

        @JvmStatic
        fun getInstance(context: Context): ThemeManager {
            // The !! turns a null from the holder into a NullPointerException.
            return INSTANCE_HOLDER.get(context)!!
        }

    }
}
