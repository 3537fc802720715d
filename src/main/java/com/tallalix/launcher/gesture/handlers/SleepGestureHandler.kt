/*
 * Turns the screen off when the gesture fires. It first calls PowerManager.goToSleep through
 * reflection. Any Throwable there falls back to DevicePolicyManager, which locks at once if the
 * nested LockReceiver is an active device admin, and otherwise asks the user to grant admin
 * rights.
 */
package com.tallalix.launcher.gesture.handlers

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import com.tallalix.launcher.TallalixLauncher
import com.tallalix.launcher.gesture.GestureHandler

class SleepGestureHandler(context: Context) : GestureHandler(context) {

    override fun onTrigger(launcher: TallalixLauncher) {
        try {
            // The non-null assertion throws if the service is missing, and the catch below handles
            // that the same way as a reflection failure.
            val powerManager: PowerManager = ContextCompat.getSystemService(context, PowerManager::class.java)!!
            // goToSleep is a hidden API, so it is called through reflection; on failure fall back to device admin
            val powerManagerClass = Class.forName("android.os.PowerManager")
            val goToSleep = powerManagerClass.getMethod("goToSleep", Long::class.javaPrimitiveType)
            // The current uptimeMillis value is passed as the event time, in the same time base
            // the call uses.
            goToSleep.invoke(powerManager, SystemClock.uptimeMillis())
        } catch (e: Throwable) {
            Log.e(tag, "onTrigger: ", e)
            val devicePolicyManager: DevicePolicyManager =
                ContextCompat.getSystemService(launcher, DevicePolicyManager::class.java)!!
            val adminName = ComponentName(launcher, LockReceiver::class.java)
            // Granting admin through the prompt does not lock the screen on this trigger; only a
            // later trigger reaches the lockNow branch.
            if (devicePolicyManager.isAdminActive(adminName)) {
                devicePolicyManager.lockNow()
            } else {
                val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                        .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminName)
                        .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "LockScreen")
                launcher.startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * Empty receiver used only for its component name, which identifies this admin to
     * DevicePolicyManager.
     */
    class LockReceiver : DeviceAdminReceiver()
}
