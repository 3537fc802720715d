/*
 * Immutable Serializable pairing of device and session strings for a request.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RequestUser(
    val device: String,
    val session: String
): Serializable
