/*
 * Application class that fixes the build configuration, keeps a static reference to itself and
 * starts process initialization in onCreate. The recents flag is computed once and copied into a
 * static for callers that have no instance.
 */
package com.tallalix.launcher

import android.app.Application
import android.provider.Settings
import androidx.startup.AppInitializer
import com.android.launcher3.testing.shared.TestProtocol
import com.tallalix.freemelite.common.util.BuildUtil
import com.tallalix.utils.Logcat

class TallalixLauncherApp : Application() {
    companion object {
        const val TAG: String = "TallalixLauncher"
        /**
         * Set in init, so getInstance throws if it is called before the Application object is
         * constructed.
         */
        private lateinit var instance: TallalixLauncherApp
        var recentsEnabledFlag: Boolean = false

        @JvmStatic
        fun getInstance(): TallalixLauncherApp {
            return instance
        }

        @JvmStatic
        fun isRecentsEnabled(): Boolean {
            return recentsEnabledFlag
        }

    }

    init {
        BuildUtil.DEBUG = false
        BuildUtil.BUILD_MODE = BuildUtil.Mode.CUSTOMER_CN
        BuildUtil.CHANNEL = "freemelite"
        BuildUtil.CUSTOMER = "freemelite001"
        Logcat.setDebuggable(BuildUtil.DEBUG)
        instance = this
    }

    private val recentsEnabledLazy = lazy { computeRecentsEnabled(this) }
    fun getRecentsEnabled(): Boolean {
        return recentsEnabledLazy.value
    }

    override fun onCreate() {
        super.onCreate()
        AppInitializer.getInstance(this).initializeComponent(TallalixLauncherProcessInitializer::class.java)
        // Gesture debug tracing is on only when the global setting equals 1; a missing setting
        // reads as 0.
        TestProtocol.sDebugTracing = Settings.Global.getInt(contentResolver, "launcher_gesture_debug", 0) == 1
        BuildUtil.CHANNEL = "freemelite"
        BuildUtil.CUSTOMER = "freemelite001"
        // isRecentsEnabled returns false until this line runs.
        recentsEnabledFlag = getRecentsEnabled()
    }
}
