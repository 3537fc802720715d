/*
 * Wraps a boolean feature flag whose value is computed from the launcher context on every read. If
 * computing it throws, the flag logs the error and falls back to the base flag's own value.
 */
package com.tallalix.launcher.config

import android.content.Context
import android.util.Log

class DynamicFlag : TallalixFeatureFlags.BooleanFlag {
    private val valueGetter: (Context) -> Boolean

    constructor(
        key: String,
        getValue: (Context) -> Boolean,
        defaultValue: Boolean
    ) : super(key, defaultValue) {
        this.valueGetter = getValue
    }
    override fun get(): Boolean {
        // Any Throwable is caught, including the one thrown when LauncherConfig.context has not
        // been assigned yet.
        try {
            return valueGetter(LauncherConfig.context)
        } catch (e: Throwable) {
            Log.d("DynamicFlag", "failed to get value for ${key}", e)
            return super.get()
        }
    }
}
