/*
 * A gesture handler whose trigger does nothing, created for the NoOp choice.
 */
package com.tallalix.launcher.gesture

import android.content.Context
import com.tallalix.launcher.TallalixLauncher

class NoOpGestureHandler(context: Context) : GestureHandler(context) {

    override fun onTrigger(launcher: TallalixLauncher) {
        // Nothing
    }
}
