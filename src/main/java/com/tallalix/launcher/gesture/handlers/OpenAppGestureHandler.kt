/*
 * Gesture handler that launches one app's main activity for a specific user, taking the component
 * name and user handle from the stored ComponentKey and passing them to LauncherApps.
 */
package com.tallalix.launcher.gesture.handlers

import android.content.Context
import android.content.pm.LauncherApps
import androidx.core.content.ContextCompat
import com.android.launcher3.util.ComponentKey
import com.tallalix.launcher.TallalixLauncher
import com.tallalix.launcher.gesture.GestureHandler

class OpenAppGestureHandler(context: Context, key: ComponentKey) : GestureHandler(context) {

    val componentKey: ComponentKey = key

    override fun onTrigger(launcher: TallalixLauncher) {
        // If LauncherApps cannot be obtained, the trigger does nothing. No source bounds or
        // options bundle are passed.
        val launcherApps: LauncherApps? = ContextCompat.getSystemService(launcher, LauncherApps::class.java)
        launcherApps?.startMainActivity(componentKey.componentName, componentKey.user, null, null)
    }

    override fun toString(): String {
        return "OpenApp:$componentKey"
    }
}
