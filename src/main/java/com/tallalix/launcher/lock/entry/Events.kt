/*
 * Immutable Serializable record holding two string values, available and visible.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Events(
        val available: String,
        val visible: String
) : Serializable
