/*
 * Supplies app labels and icons to the launcher's icon cache by overriding two steps of the base
 * caching logic. Labels come from OEMProvider's custom title when there is one, otherwise from the
 * base class. While the shrink flag is off, icons are built here with shrinking of non-adaptive
 * icons turned off; otherwise the base class loads them.
 */
package com.tallalix.launcher.icons

import android.content.Context
import android.content.pm.LauncherActivityInfo
import androidx.annotation.Keep
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherAppState
import com.android.launcher3.icons.BaseIconFactory
import com.android.launcher3.icons.BitmapInfo
import com.android.launcher3.icons.LauncherIcons
import com.tallalix.launcher.config.TallalixFeatureFlags
import com.tallalix.launcher.icons.oem.OEMProvider

@Keep
class LauncherActivityCachingLogic(private val context: Context) : com.android.launcher3.icons.LauncherActivityCachingLogic() {
    override fun getLabel(info: LauncherActivityInfo): CharSequence {
        // The let block passes the title through unchanged; run supplies the base label only when
        // getCustomTitle returns null.
        return oemProvider.getCustomTitle(info.componentName)?.let {
            it
        } ?: run {
            super.getLabel(info)
        }
    }

    override fun loadIcon(context: Context, info: LauncherActivityInfo): BitmapInfo {
        // With the flag off, the icon provider's drawable at the device profile's fill density is
        // badged for the activity's user, with shrinking disabled.
        if (!TallalixFeatureFlags.SHRINK_NONADAPTIVE_ICONS.get()) {
            // use closes the obtained LauncherIcons when the block exits, including through the
            // early return.
            LauncherIcons.obtain(context).use { li ->
                val idp = InvariantDeviceProfile.INSTANCE.get(context)
                val loadedIcon = LauncherAppState.getInstance(
                    context
                ).iconProvider.getIcon(info, idp.fillResIconDpi)
                return li.createBadgedIconBitmap(
                    loadedIcon,
                    BaseIconFactory.IconOptions().setShrinkNonAdaptiveIcons(false).setUser(info.user)
                )
            }
        }
        return super.loadIcon(context, info)
    }

    /**
     * Although it is declared after the methods, this is assigned during construction, so it is
     * set before getLabel can be called.
     */
    private val oemProvider: OEMProvider = OEMProvider.getInstance(context)

    companion object {
        /** Preference key for shrinking non-adaptive icons. */
        const val SHRINK_NONADAPTIVE_ICONS_PREF_KEY = "pref_shrink_nonAdaptive_icons"
    }
}
