package com.tallalix.launcher

import android.content.ComponentName
import android.content.Context

/**
 * Recents (the overview of tasks) is this launcher's only when the system names a component of
 * this package as its recents component (config_recentsComponentName).
 */
fun computeRecentsEnabled(context: Context): Boolean {
    val id = context.resources.getIdentifier("config_recentsComponentName", "string", "android")
    if (id == 0) {
        return false
    }
    val recents = ComponentName.unflattenFromString(context.resources.getString(id)) ?: return false
    return recents.packageName == context.packageName
}
