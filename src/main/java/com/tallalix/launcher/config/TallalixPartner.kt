/*
 * Declares the customization queries the launcher asks of a partner overlay package: feature
 * switches, app lists, a theme package, hidden apps and sizes. The companion holds shared resource
 * names, the partner package suffix and a process-wide icon size cache. initIconSizeCacheRRO fills
 * that cache from an overlay's resources.
 */
package com.tallalix.launcher.config

import android.content.Context
import android.content.res.Resources

import com.android.launcher3.Utilities

interface TallalixPartner {

    fun getDefLauncherDbVersion(): Int

    fun isLeftScreenEnable(): Boolean
    fun isRightScreenEnable(): Boolean
    fun isShowSimpleModeWallpaper(): Boolean
    fun isRorationEnable(): Boolean
    fun isSearchEnable(): Boolean
    fun defaultGoogle(): Boolean
    fun recentMemory(): Boolean
    fun supportChinaProject(): Boolean
    fun isShowTallalixUnread(): Boolean
    fun dialerContactSmessagingNeedJump(): Boolean
    fun agingTestList(): List<String>
    fun recentKillWhite(): List<String>
    fun isSupportUnisocClone(): Boolean
    fun getUnisocCloneAppList(): List<String>
    fun getCustomAppTitle(): List<String>

    /**
     * Takes a context, so an implementation can check the device state, such as whether a package
     * is installed.
     */
    fun getDefaultThemePkg(context: Context): String?
    fun getHideAppArray(): Array<String>?
    fun getRightScreenUiSize(key: String, defaultValue: Int): Int
    fun getUseSystemWallpaper(): Boolean

    companion object {

        const val RES_SUPER_POWER_SAVER_LAYOUT = "partner_super_power_saver_layout"
        const val RES_SIMPLE_MODE_LAYOUT = "partner_simple_mode_layout"

        const val PARTNER_PACKAGE_SUFFIX = ".custom"

        /**
         * Grid icon size in dp read from the overlay package, or -1 if not set.
         */
        @JvmStatic
        var res_grid_icon_size_dp_cache: Float = -1f

        @JvmStatic
        fun initIconSizeCacheRRO(res: Resources, packageName: String) {
            // getIdentifier returns 0 when the dimen is absent. In that case the cache keeps
            // whatever it held before, which is -1 if it was never set.
            var id =
                res.getIdentifier("grid_icon_size_dp", "dimen", packageName)
            if (id > 0) {
                val iconSizeInPx = res.getDimensionPixelSize(id)
                // The resource is read as pixels and converted back to dp with the display
                // density, so the cache always holds a dp value.
                res_grid_icon_size_dp_cache = Utilities.dpiFromPx(iconSizeInPx, res.displayMetrics.densityDpi)
            }
        }
    }
}
