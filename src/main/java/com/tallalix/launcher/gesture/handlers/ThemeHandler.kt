/*
 * Gesture handler whose trigger does nothing, so a gesture bound to it has no effect.
 */
package com.tallalix.launcher.gesture.handlers

import android.content.Context
import com.tallalix.launcher.TallalixLauncher
import com.tallalix.launcher.gesture.GestureHandler

class ThemeHandler(context: Context) : GestureHandler(context) {

    override fun onTrigger(launcher: TallalixLauncher) {
        // Nothing
    }
}
