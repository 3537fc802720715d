package com.tallalix.launcher.gesture

import android.content.Context
import com.tallalix.launcher.TallalixLauncher

/**
 * What a workspace gesture does. Its toString() is the stored form read back by
 * GestureHandlerConfig.createHandlerFromString.
 */
abstract class GestureHandler(val context: Context) {

    protected val tag: String = javaClass.simpleName

    abstract fun onTrigger(launcher: TallalixLauncher)

    /** The stored form: the handler's name, e.g. "Search" for SearchHandler, "Sleep" for SleepGestureHandler. */
    override fun toString(): String {
        return javaClass.simpleName.removeSuffix("GestureHandler").removeSuffix("Handler")
    }
}
