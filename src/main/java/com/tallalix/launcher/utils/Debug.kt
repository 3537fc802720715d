/*
 * Debug switches for launcher logging, all written at error level under the "TIS" tag.
 * openLauncherLog turns on test-protocol tracing, logs the navigation mode from two sources and
 * then calls openOrientationTouchLog. That method sets a private static flag by reflection.
 */
package com.tallalix.launcher.utils

import android.content.Context
import android.util.Log
import com.android.launcher3.testing.shared.TestProtocol
import com.android.launcher3.util.DisplayController
import com.android.launcher3.util.window.WindowManagerProxy
import com.android.quickstep.RotationTouchHelper

object Debug {
    // Turns on the private DEBUG flag of the orientation touch transformer through reflection.
    @JvmStatic
    fun openOrientationTouchLog(context: Context?) {
        // Any reflection failure, such as a missing field, is caught and logged instead of being
        // thrown.
        try {
            val clazz: Class<*> =
                RotationTouchHelper.INSTANCE.get(context).orientationTouchTransformer.javaClass
            val declaredField = clazz.getDeclaredField("DEBUG")
            declaredField.isAccessible = true
            // Field.set ignores the target argument when the field is static.
            declaredField[clazz] = true
        } catch (e: Exception) {
            Log.e("TIS", "openOrientationTouchLog err:$e")
        }
    }

    @JvmStatic
    fun openLauncherLog(context: Context?) {
        // Sets a process-wide static flag that nothing here turns off.
        TestProtocol.sDebugTracing = true
        Log.e(
            "TIS", "Mode:" + DisplayController.getNavigationMode(context) + "\n" +
                    "Mode:" + WindowManagerProxy.INSTANCE.get(context).getNavigationMode(context)
        )
        openOrientationTouchLog(context)
    }
}
