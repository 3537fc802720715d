/*
 * Answers the partner queries for one overlay package, with fixed results for most switches and
 * resource lookups for the rest. The constructor decodes a grid code once into rows and columns,
 * and from those derives the hotseat size and the default workspace layout id.
 * applyInvariantDeviceProfileOverrides later copies these fields into the device profile, unless
 * super power saver or simple mode is on. Resource-backed queries look the name up on each call
 * and return a fixed value or null when it is absent.
 */
package com.tallalix.launcher.config

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.DisplayMetrics

import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.LauncherProvider
import com.android.launcher3.Partner
import com.tallalix.freemelite.common.util.PackageUtil
import com.tallalix.launcher.powersaver.SuperPowerSaver
import com.tallalix.launcher.simple.SimpleLauncher

/**
 * To implement differentiated customization.
 */
class TallalixPartnerVR(packageName: String, res: Resources) : Partner(packageName, res), TallalixPartner {

    /**
     * Differential customization of launcher grid layouts.
     */
    private var numRows: Int = -1
    private var numColumns: Int = -1

    /**
     * The hotseat icons.
     */
    private var hotseatIcons: Int = -1
    private var databaseHotseatIcons: Int = -1

    /**
     * Default layout configuration.
     */
    private var defaultLayoutId: Int = -1

    init {
        // A missing resource or a code outside 0–10 leaves rows and columns at -1, and then
        // nothing further is derived.
        var id = resources.getIdentifier(DEF_GRID_LAYOUT, "integer", packageName)
        if (id > 0) {
            // Code selects rows then columns. For example, 4 gives 4 rows by 5 columns, and 10
            // gives 6 rows by 4 columns.
            when (resources.getInteger(id)) {
                0 -> {
                    numRows = 3
                    numColumns = 3
                }

                1 -> {
                    numRows = 3
                    numColumns = 5
                }

                2 -> {
                    numRows = 3
                    numColumns = 6
                }

                3 -> {
                    numRows = 4
                    numColumns = 4
                }

                4 -> {
                    numRows = 4
                    numColumns = 5
                }

                5 -> {
                    numRows = 4
                    numColumns = 6
                }

                6 -> {
                    numRows = 5
                    numColumns = 4
                }

                7 -> {
                    numRows = 5
                    numColumns = 5
                }

                8 -> {
                    numRows = 5
                    numColumns = 6
                }

                9 -> {
                    numRows = 6
                    numColumns = 6
                }

                10 -> {
                    numRows = 6
                    numColumns = 4
                }
            }
        }

        // The hotseat holds one icon per column. The layout XML name is built from the grid, so
        // code 4 looks up default_workspace_4x5; if that XML is absent, getIdentifier yields 0 and
        // no default layout is used.
        if (numColumns != -1) {
            hotseatIcons = numColumns
            databaseHotseatIcons = hotseatIcons
            defaultLayoutId =
                resources.getIdentifier("default_workspace_" + numRows + "x" + numColumns, "xml", packageName)
        }
    }

    /*
     * Applies the partner's grid size, hotseat size and default layout, unless
     * super power saver or simple mode is enabled.
     */
    override fun applyInvariantDeviceProfileOverrides(
        inv: InvariantDeviceProfile,
        dm: DisplayMetrics
    ) {
        // Reading the context here requires LauncherConfig.context to have been assigned before
        // the profile is built.
        val context = LauncherConfig.context

        // Either mode keeps its own grid, so the partner values are left out entirely and the
        // profile is not touched.
        if (SuperPowerSaver.isEnabled(context) || SimpleLauncher.isEnabled(context)) {
            // do not apply the partner's overlay
            return
        }

        // Shown and database hotseat counts are both set from hotseatIcons, so they always match
        // the column count.
        if (numColumns > 0) {
            inv.numRows = numRows
            inv.numColumns = numColumns
            inv.numShownHotseatIcons = hotseatIcons
            inv.numDatabaseHotseatIcons = hotseatIcons
        }
        // The layout is applied separately, so a valid grid with no matching layout XML still
        // changes the grid size.
        if (defaultLayoutId > 0) {
            inv.defaultLayoutId = defaultLayoutId
        }
    }

    override fun getDefLauncherDbVersion(): Int {
        // The default database version always matches the provider's current schema version.
        return LauncherProvider.SCHEMA_VERSION
    }

    fun getDefaultLayoutId(): Int {
        return defaultLayoutId
    }

    override fun hasDefaultLayout(): Boolean {
        // A layout id counts only when positive, which rules out both the initial -1 and
        // getIdentifier's 0 for a missing XML.
        return defaultLayoutId > 0
    }

    override fun isLeftScreenEnable(): Boolean {
        // Fixed answers: neither this switch nor the ones below up to recentMemory depend on the
        // overlay package.
        return false
    }

    override fun isRightScreenEnable(): Boolean {
        return true
    }

    override fun isShowSimpleModeWallpaper(): Boolean {
        return true


    }

    override fun isRorationEnable(): Boolean {
        return false
    }

    override fun isSearchEnable(): Boolean {
        return false
    }

    override fun defaultGoogle(): Boolean {
        return false
    }

    override fun recentMemory(): Boolean {
        return true
    }

    override fun supportChinaProject(): Boolean {
        return false
    }

    override fun isShowTallalixUnread(): Boolean {
        val id =
            resources.getIdentifier("feature_icon_unread_support", "bool", packageName)
        // An overlay with no such bool keeps the unread feature on.
        return if (id > 0) {
            resources.getBoolean(id)
        } else {
            true
        }
    }

    override fun dialerContactSmessagingNeedJump(): Boolean {
        var id =
            resources.getIdentifier("def_dialer_contact_smessaging_need_jump", "bool", packageName)
        // As with unread, the absence of the bool means true.
        return if (id > 0) {
            resources.getBoolean(id);
        } else {
            true;
        }
    }

    override fun agingTestList(): List<String> {
        // No package names are supplied for this list, nor for the other list queries below.
        return emptyList()
    }

    override fun recentKillWhite(): List<String> {
        return emptyList()
    }

    override fun isSupportUnisocClone(): Boolean {
        return false
    }

    override fun getUnisocCloneAppList(): List<String> {
        return emptyList()
    }

    override fun getCustomAppTitle(): List<String> {
        return emptyList()
    }

    /**
     * Returns null in three cases: the string resource is absent, it is empty, or the named
     * package is not installed. Otherwise it returns the package name.
     */
    override fun getDefaultThemePkg(context: Context): String? {
        var id =
            resources.getIdentifier("def_apply_theme_package", "string", packageName)
        if (id <= 0) {
            return null
        }

        val themePkg = resources.getString(id)
        if (TextUtils.isEmpty(themePkg)) {
            return null
        }

        return if (!PackageUtil.isAppInstalled(
                context,
                themePkg
            )
        ) {
            null
        } else {
            themePkg
        }
    }

    override fun getHideAppArray(): Array<String>? {
        var id =
            resources.getIdentifier(DEF_HIDE_APP_LIST, "array", packageName)
        // null means the overlay declares no hidden app list, as distinct from an empty array.
        return if (id <= 0) {
            null
        } else resources.getStringArray(id)
    }

    override fun getRightScreenUiSize(key: String, defaultValue: Int): Int {
        // The key is ignored; the caller's default always comes back.
        return defaultValue
    }

    override fun getUseSystemWallpaper(): Boolean {
        return true
    }

    /**
     * Resource names looked up in the partner package by the constructor and getHideAppArray.
     */
    companion object {
        /*
         * Differential customization of launcher grid layouts.
         */
        const val DEF_GRID_LAYOUT = "def_grid_rows_columns"

        /*
         * Launcher hidden App.
         */
        const val DEF_HIDE_APP_LIST = "def_hide_app_list"

        const val TAG = "Launcher.Partner"
    }
}
