/*
 * Runs per-process startup for the launcher app as an androidx.startup initializer that is also a
 * receiver for the user-unlock broadcast. create sets up the common SDK in every process. In the
 * main process only, where the process name equals the package name, it also initializes launcher
 * services. Work that reads preferences or calls providers is deferred until the user is unlocked.
 * Deferred work is held in pendingTasks and run in order by onReceive when ACTION_USER_UNLOCKED
 * arrives, after which the receiver unregisters itself.
 */
package com.tallalix.launcher

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import android.os.UserManager
import android.text.TextUtils
import android.webkit.WebView
import androidx.startup.Initializer
import com.android.launcher3.Utilities
import com.ixvirex.unionvipfusionclientlib.CommunicationManager
import com.tallalix.freemelite.common.CommonSdk
import com.tallalix.freemelite.common.Partner
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.freemelite.common.debug.ExceptionHandler
import com.tallalix.freemelite.common.setting.TallalixSettings
import com.tallalix.freemelite.common.util.BuildUtil
import com.tallalix.freemelite.common.util.CommonPreferences
import com.tallalix.freemelite.common.util.ProcessUtil
import com.tallalix.launcher.appcategroy.AppCategoryProvider
import com.tallalix.launcher.config.TallalixFeatureFlags
import com.tallalix.launcher.config.LauncherConfig
import com.tallalix.launcher.firebase.FireBaseAnalytics
import com.tallalix.launcher.kill.K_NotServiceListener
import com.tallalix.launcher.powersaver.SuperPowerSaver
import com.tallalix.launcher.simple.SimpleLauncher
import com.tallalix.launcher.simple.TTS

internal class TallalixLauncherProcessInitializer : BroadcastReceiver(), Initializer<TallalixLauncherProcessInitializer> {
    private val pendingTasks: MutableList<Runnable> = ArrayList()

    private var userUnlocked = false

    private var processName: String = ""

    override fun create(context: Context): TallalixLauncherProcessInitializer {
        // The receiver is registered only while the user is still locked; if the user is already
        // unlocked, runOnUserUnlocked runs actions at once.
        userUnlocked = context.getSystemService(UserManager::class.java).isUserUnlocked(Process.myUserHandle())
        if (!userUnlocked) {
            context.registerReceiver(this, IntentFilter(Intent.ACTION_USER_UNLOCKED))
        }

        // The context must be an Application, or this cast throws.
        CommonSdk.initalize(context as Application)
        processName = ProcessUtil.getProcessNameFromId(context)
        if (TextUtils.equals(context.packageName, processName)) {
            Partner.getPackageName(context)
            // init launcher config
            LauncherConfig.context = context
            // init tts
            TTS.init(context)
            // set analytics delegate
            AnalyticsDelegate.preInit(context.applicationContext as Application, FireBaseAnalytics())
            // init feature flags
            TallalixFeatureFlags.initialize(context)
            // init superpowersaver
            SuperPowerSaver.registerObserver(context)
            SimpleLauncher.registerObserver(context)
            runOnUserUnlocked {
                // check launcher protocol
                val launchProtocol: Int = CommonPreferences.get().getInt("launcher_protocol_result", -1)
                TallalixSettings.isLauncherProtocolAgreed = launchProtocol == TallalixSettings.LAUNCHER_PROTOCOL_AGREE
                TallalixSettings.isLauncherProtocolClicked =
                    CommonPreferences.get().getBoolean("launcher_protocol_clicked", false)
                AppCategoryProvider.getInstance()
                (context as Application).contentResolver.call("${context.packageName}.androidx-startup", "test", null, null)
                context.contentResolver.call("${context.packageName}.weatherwidget.WeatherProvider", "test", null, null)
                // VIP state, which the search module reads to hide its ads
                CommunicationManager.init(context, true)
                CommunicationManager.initVip(context.packageName)
                CommunicationManager.initVipData(context.packageName)
            }
        }

        // WebView data directory suffix per process, falling back to the pid
        if (!TextUtils.isEmpty(processName)) {
            WebView.setDataDirectorySuffix(processName)
        } else {
            WebView.setDataDirectorySuffix(Process.myPid().toString() + "")
        }
        // Failures here are logged and swallowed so the initializer still returns; the crash
        // handler is installed only in non-debug builds.
        try {
            if (TextUtils.equals(context.packageName, processName)) {
                K_NotServiceListener.getInstance(context as Application)
                if (!BuildUtil.DEBUG) {
                    ExceptionHandler.initalize(context)
                }
            }
        } catch (err: Exception) {
            DebugUtil.e(TallalixLauncherApp.TAG, "K_NotServiceListener err:$err")
        }
        return this
    }

    /**
     * No other initializer has to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * Empty until create has run.
     */
    fun getMyProcessName(): String {
        return processName
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_USER_UNLOCKED == intent.action) {
            userUnlocked = true
            // Tasks run on the main thread in the order they were queued; then the list is cleared
            // and the receiver removed, so this fires once.
            for (r in pendingTasks) {
                r.run()
            }
            pendingTasks.clear()
            Utilities.unregisterReceiverSafely(context, this)
        }
    }

    fun runOnUserUnlocked(action: Runnable) {
        if (userUnlocked) {
            action.run()
        } else {
            pendingTasks.add(action)
        }
    }
}
