/*
 * Immutable Serializable record holding a source's id, type and url strings.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Source(
    val id: String,
    val type: String,
    val url: String
): Serializable
