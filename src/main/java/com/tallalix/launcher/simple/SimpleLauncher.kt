/*
 * Holds the helpers for the launcher's simple mode: a support flag, a cached reflective density
 * lookup, a check for the two built-in widgets on the first workspace page, a settings observer
 * that restarts the launcher, and an intent rewrite toward simplified activities. The only mutable
 * state is the cached density.
 */
package com.tallalix.launcher.simple

import android.appwidget.AppWidgetHostView
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.android.launcher3.CellLayout
import com.android.launcher3.Launcher
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherSettings
import com.android.launcher3.Partner
import com.android.launcher3.ShortcutAndWidgetContainer
import com.android.launcher3.Utilities
import com.android.launcher3.model.data.LauncherAppWidgetInfo
import com.tallalix.launcher.config.TallalixPartner
import com.tallalix.launcher.powersaver.SuperPowerSaver
import com.tallalix.launcher.rightscreen.utils.RightUtils

object SimpleLauncher {
    const val SIMPLE_SETTINGS_ACTION = "android.settings.SIMPLE_SETTINGS"

    /**
     * True only when the property is exactly "1"; a missing property yields the default "0" and so
     * false.
     */
    val SIMPLE_MODE_SUPPORTED = "1" == Utilities.getSystemProperty("ro.vendor.tallalix.simple_mode_support", "0")
    const val GRID_NAME = "simple_launcher"
    const val DB_NAME = "simple_launcher.db"
    private var cachedDisplayDensity = -1

    @JvmStatic
    fun getDefaultDisplayDensity(): Int {
        if (cachedDisplayDensity != -1) {
            return cachedDisplayDensity
        }
        try {
            // getWindowManagerService is static, so the receiver passed to invoke is ignored.
            val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
            val getWmMethod = windowManagerGlobalClass.getMethod("getWindowManagerService")
            getWmMethod.isAccessible = true
            val wm = getWmMethod.invoke(windowManagerGlobalClass)
            val getInitialDisplayDensityMethod = wm.javaClass.getMethod(
                "getInitialDisplayDensity",
                Int::class.javaPrimitiveType
            )
            getInitialDisplayDensityMethod.isAccessible = true
            // Display id 0 is the default display; on success the result is cached, while any
            // failure leaves -1 so the next call tries the lookup again.
            cachedDisplayDensity = getInitialDisplayDensityMethod.invoke(wm, 0) as Int
            return cachedDisplayDensity
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cachedDisplayDensity = -1
        return cachedDisplayDensity
    }

    const val ENABLE_SETTING_KEY = "tallalix_simple_launcher_enable"

    /**
     * Indicates whether the current mode is Simple Launcher mode.
     *
     * @param context A Context.
     * @return Always false.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        return false
    }

    /**
     * 是否为系统桌面始终固定的widget.
     *
     * @param view 待检测的子控件
     * @return true检测成功，否则检测失败.
     */
    @JvmStatic
    fun isPinnedWidget(view: View): Boolean {
        // Walks from the live Launcher to workspace page 0 and then to its first child; a missing
        // step or a different type means the view is not pinned.
        val launcher: Launcher? = Launcher.ACTIVITY_TRACKER.getCreatedActivity()
        val workspace = if (launcher == null) null else launcher.workspace
        val pinnedNamesLayout = if (launcher == null || workspace == null) null else workspace.getChildAt(0)
        if (pinnedNamesLayout is CellLayout) {
            val container = pinnedNamesLayout.getChildAt(0)
            if (container is ShortcutAndWidgetContainer) {
                if (container.indexOfChild(view) != -1 && view is AppWidgetHostView) {
                    val widgetInfo = view.getTag() as? LauncherAppWidgetInfo ?: return false
                    val componentName = widgetInfo.providerName
                    // The provider must be in this launcher's own package and be one of the two
                    // widget classes, so a clock widget from another app on page 0 is rejected.
                    if (TextUtils.equals(view.getContext().packageName, componentName.packageName)) {
                        return TextUtils.equals(
                            DateTimeAndWeatherAppWidget::class.java.name,
                            componentName.className
                        ) || TextUtils.equals(
                            ShortcutCollectionAppWidget::class.java.name,
                            componentName.className
                        )
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Watches the simple launcher setting and restarts the launcher in the matching mode when it changes.
     */
    @JvmStatic
    fun registerObserver(context: Context) {
        // The calling thread must have a Looper, otherwise !! throws; onChange runs on that
        // thread.
        val handler = Handler(Looper.myLooper()!!)
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                // While the power saver is on, changes are ignored and the launcher keeps its
                // current mode.
                if (SuperPowerSaver.isEnabled(context)) {
                    return
                }
                if (LauncherAppState.getInstanceNoCreate() == null) {
                    return
                }
                // The loader is stopped before the provider call. Since isEnabled returns false,
                // the mode argument passed is null.
                LauncherAppState.getInstanceNoCreate().model.stopLoader()
                RightUtils.resetRightSp()
                LauncherSettings.Settings.call(
                    context.contentResolver, "switch_mode",
                    if (isEnabled(context)) "simple_launcher" else null, null
                )
                val launcher: Launcher? = Launcher.ACTIVITY_TRACKER.getCreatedActivity()
                if (launcher != null) {
                    launcher.rootView.removeAllViews()
                    launcher.finish()
                }
            }
        }
        context.contentResolver.registerContentObserver(
            Settings.System.getUriFor(ENABLE_SETTING_KEY), false, observer
        )
    }

    /**
     * Intents without an explicit component or without CATEGORY_LAUNCHER pass through unchanged;
     * otherwise a rewritten copy is returned only if it resolves.
     */
    fun overlayIntent(context: Context, intent: Intent): Intent {
        val componentName = intent.component
        if (componentName == null || !intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            return intent
        }

        val overlayIntent = Intent(intent)
        // Messaging, contacts and dialer move to another activity in the same package only when
        // the partner is a TallalixPartner that asks for it; settings always becomes an implicit
        // SIMPLE_SETTINGS_ACTION intent.
        when (componentName.packageName) {
            "com.android.messaging" -> {
                if ((Partner.get(context.packageManager) as? TallalixPartner)?.dialerContactSmessagingNeedJump() == true) {
                    overlayIntent.component = ComponentName(
                        componentName.packageName,
                        "com.simple.messaging.ui.conversationlist.SimpleConversationListActivity"
                    )
                }
            }

            "com.android.contacts" -> {
                if ((Partner.get(context.packageManager) as? TallalixPartner)?.dialerContactSmessagingNeedJump() == true) {
                    overlayIntent.component = ComponentName(
                        componentName.packageName,
                        "com.tallalix.contacts.simple.activities.SimplePeopleActivity"
                    )
                }
            }

            "com.android.dialer" -> {
                if ((Partner.get(context.packageManager) as? TallalixPartner)?.dialerContactSmessagingNeedJump() == true) {
                    overlayIntent.component = ComponentName(
                        componentName.packageName,
                        "com.tallalix.dialer.simple.dialer.SimpleDialtactsActivity"
                    )
                }
            }

            "com.android.settings" -> {
                overlayIntent.component = null
                overlayIntent.action = SIMPLE_SETTINGS_ACTION
            }
        }

        // Dropping the categories lets resolution match by component or action alone; a settings
        // tap becomes an intent carrying only the simple settings action.
        overlayIntent.categories.clear()
        // A null target, a NameNotFoundException or a non-exported activity all fall back to the
        // original intent.
        val target = overlayIntent.resolveActivity(context.packageManager)
        if (null != target) {
            try {
                val activityInfo = context.packageManager.getActivityInfo(target, PackageManager.GET_META_DATA)
                if (activityInfo.exported) {
                    return overlayIntent
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return intent
    }
}
