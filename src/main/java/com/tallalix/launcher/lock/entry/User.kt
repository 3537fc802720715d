package com.tallalix.launcher.lock.entry

import e2.g_2
import java.io.Serializable

/**
 * Equality and hashCode depend only on session, the sole property.
 */
@g_2
data class User(
    val session: String
): Serializable
