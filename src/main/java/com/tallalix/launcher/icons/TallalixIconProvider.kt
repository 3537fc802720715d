package com.tallalix.launcher.icons

import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.LauncherActivityInfo
import android.graphics.drawable.Drawable
import android.os.Handler
import com.android.launcher3.icons.IconProvider
import com.android.launcher3.icons.LauncherIconProvider
import com.android.launcher3.util.SafeCloseable
import com.tallalix.launcher.icons.theme.ThemeIconFactory
import com.tallalix.launcher.icons.theme.ThemeManager
import com.tallalix.launcher.icons.theme.ThemeResProvider

/**
 * Theme-aware icon provider layered on LauncherIconProvider. Both getIcon overloads first try the
 * theme's customized icon for the exact component, then the theme's lite drawable for the package,
 * and only then load the base icon and pass it through the theme icon factory. Icon-change
 * listeners are registered with ThemeManager as well as with the base provider.
 */
class TallalixIconProvider(private val context: Context) : LauncherIconProvider(context) {
    private val themeIconFactory: ThemeIconFactory
        get() = themeManager!!.getThemeIconFactory()
    private val themeResProvider: ThemeResProvider
        get() = themeManager!!.getThemeResProvider()

    private fun loadCustomizedIcon(compName: ComponentName): Drawable? {
        return themeResProvider.readCustomizedIconForAppComp(compName)
    }

    private fun loadThemeLiteIcon(packageName: String): Drawable? {
        return themeResProvider.readThemeLiteDrawable(packageName)
    }

    private fun makeThemedIcon(icon: Drawable): Drawable {
        return themeIconFactory.mackThemeIconDrawable(icon)
    }

    /**
     * The component name is built from the package and the activity's class name, matching the key
     * used by the LauncherActivityInfo overload.
     */
    override fun getIcon(info: ActivityInfo, iconDpi: Int): Drawable {
        val compName = ComponentName(info.packageName, info.name)
        val icon = loadCustomizedIcon(compName)
        if (icon != null) {
            return icon
        }
        // The lite drawable is tried only when the activity declares no icon resource of its own
        // (icon is 0); otherwise the base icon is loaded and themed.
        if (info.icon == 0) {
            loadThemeLiteIcon(info.packageName)?.run {
                return this
            }
        }
        // Every icon that reaches this point is themed; customized and lite icons are returned as
        // they are.
        return super.getIcon(info, iconDpi).run { makeThemedIcon(this) }
    }

    override fun registerIconChangeListener(listener: IconProvider.IconChangeListener, handler: Handler): SafeCloseable {
        // The caller gets back only the base provider's handle.
        themeManager!!.registerIconChangeListener(listener)
        return super.registerIconChangeListener(listener, handler)
    }

    override fun getIcon(info: LauncherActivityInfo, iconDpi: Int): Drawable {
        // Unlike the ActivityInfo overload, the lite drawable is tried whether or not the activity
        // has its own icon resource.
        loadCustomizedIcon(info.componentName)?.run { return this }

        loadThemeLiteIcon(info.componentName.packageName)?.run { return this }

        return super.getIcon(info, iconDpi).run { makeThemedIcon(this) }
    }

    private val themeManager: ThemeManager = ThemeManager.getInstance(context)
}
