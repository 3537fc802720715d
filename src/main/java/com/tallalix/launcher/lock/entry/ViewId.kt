/*
 * Immutable Serializable wrapper giving a single id string its own type.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ViewId(
    val id: String
): Serializable
