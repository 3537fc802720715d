/*
 * Serializable holder for a single session string, without RequestUser's device field.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class User(
    val session: String
): Serializable
