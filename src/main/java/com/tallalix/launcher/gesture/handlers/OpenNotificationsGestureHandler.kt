/*
 * Expands the status bar's notification panel when the gesture fires. If StatusBarManager is
 * unavailable, the call is skipped. Any Throwable raised by the call is logged under the class
 * name and is not rethrown.
 */
package com.tallalix.launcher.gesture.handlers

import android.app.StatusBarManager
import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.tallalix.launcher.TallalixLauncher
import com.tallalix.launcher.gesture.GestureHandler

class OpenNotificationsGestureHandler(context: Context) : GestureHandler(context) {

    override fun onTrigger(launcher: TallalixLauncher) {
        try {
            ContextCompat.getSystemService(launcher, StatusBarManager::class.java)?.expandNotificationsPanel()
        } catch (e: Throwable) {
            Log.e(tag, "onTrigger: ", e)
        }
    }
}
