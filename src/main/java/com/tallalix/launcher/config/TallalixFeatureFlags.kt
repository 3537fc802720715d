package com.tallalix.launcher.config

import android.content.Context
import android.content.SharedPreferences
import com.android.launcher3.Utilities

/**
 * The launcher's switchable features. Each flag is a preference of the launcher's preferences
 * (Utilities.getPrefs), read as it is at each get once initialize has named the preferences.
 */
object TallalixFeatureFlags {
    /**
     * The preferences the flags read as they are at each get, so a reader on another thread (the
     * model's loader, started by a change of the same preference) never sees a stale value.
     */
    private var prefs: SharedPreferences? = null

    /** The left screen is Google's feed; only where the Google app is installed and enabled. */
    @JvmField
    val ENABLE_MINUS_ONE_GOOGLE: BooleanFlag = DynamicFlag(
        "pref_enable_minus_one_google",
        { context -> Utilities.isGSAEnabled(context) && Utilities.getPrefs(context).getBoolean("pref_enable_minus_one_google", false) },
        false
    )

    /** The left screen is this app's own news page. */
    @JvmField
    val ENABLE_MINUS_ONE_TALLALIX = BooleanFlag("pref_enable_minus_one_tallalix", true)

    /** The right screen (the app center). */
    @JvmField
    val ENABLE_RIGHT_SCREEN = BooleanFlag("enable_right_screen", true)

    /** Folders open as paged grids. */
    @JvmField
    val GRID_FOLDER = BooleanFlag("pref_grid_folder", true)

    /** The recents "clear all" button sits in the bottom action bar. */
    @JvmField
    val QUICKSTEP_CLEAR_ALL_ON_BOTTOM = BooleanFlag("pref_quickstep_clear_all_on_bottom", true)

    /** Icons that are not adaptive are shrunk onto a plate. */
    @JvmField
    val SHRINK_NONADAPTIVE_ICONS = BooleanFlag("pref_shrink_nonAdaptive_icons", true)

    /** Every app sits on the home screen, with no all-apps list. */
    @JvmField
    val SINGLE_LAYER = BooleanFlag("pref_single_layer", false)

    @JvmStatic
    fun initialize(context: Context) {
        prefs = Utilities.getPrefs(context)
    }

    /** A flag read from its preference; its default until initialize has run. */
    open class BooleanFlag(val key: String, val defaultValue: Boolean) {
        open fun get(): Boolean = prefs?.getBoolean(key, defaultValue) ?: defaultValue
    }
}
