package com.tallalix.launcher.lock.entry

import e2.g_2
import java.io.Serializable

/**
 * Both fields are non-null Strings with no defaults, so callers must supply both.
 */
@g_2
data class RequestUser(
    val device: String,
    val session: String
): Serializable
