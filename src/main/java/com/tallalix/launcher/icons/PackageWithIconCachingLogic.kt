/*
 * Loads themed icons and labels per ApplicationInfo, that is, for a whole package. An icon comes
 * from the theme's lite drawable for the package if there is one; otherwise the package manager's
 * icon is passed through the theme icon factory. Labels prefer the OEM custom title and fall back
 * to the package manager's label. The theme factory and resource provider are fetched from
 * ThemeManager on each access rather than stored.
 */
package com.tallalix.launcher.icons

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import com.tallalix.launcher.icons.oem.OEMProvider
import com.tallalix.launcher.icons.theme.ThemeIconFactory
import com.tallalix.launcher.icons.theme.ThemeManager
import com.tallalix.launcher.icons.theme.ThemeResProvider

class PackageWithIconCachingLogic(private val context: Context) {
    private val oemProvider: OEMProvider = OEMProvider.getInstance(context)

    private val themeIconFactory: ThemeIconFactory
        get() = themeManager!!.getThemeIconFactory()
    private val themeResProvider: ThemeResProvider
        get() = themeManager!!.getThemeResProvider()
    /**
     * Assigned at construction; the getters above read it only when called, so declaring it after
     * them is harmless.
     */
    private val themeManager: ThemeManager = ThemeManager.getInstance(context)

    private fun loadThemeLiteDrawable(packageName: String): Drawable? {
        return themeResProvider.readThemeLiteDrawable(packageName)
    }

    private fun makeThemedIcon(icon: Drawable): Drawable {
        return themeIconFactory.mackThemeIconDrawable(icon)
    }

    fun loadIcon(applicationInfo: ApplicationInfo): Drawable {
        // also assigns whatever the lite lookup returns, null included; run executes only on null
        // and replaces it with the themed package icon, so icon is non-null when forced below.
        var icon: Drawable?
        loadThemeLiteDrawable(applicationInfo.packageName)
            .also { icon = it }
            ?: run {
                icon = applicationInfo.loadIcon(context.packageManager).let { makeThemedIcon(it) }
            }
        return icon!!
    }

    fun loadLabel(applicationInfo: ApplicationInfo): CharSequence {
        return oemProvider.getCustomTitle(
            applicationInfo.packageName
        )?.let {
            it
        } ?: run {
            applicationInfo.loadLabel(context.packageManager)
        }
    }
}
