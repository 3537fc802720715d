package com.tallalix.launcher.lock.entry

import e2.g_2
import java.io.Serializable

/**
 * Data class equality compares id, type and url together, not id alone.
 */
@g_2
data class Source(
    val id: String,
    val type: String,
    val url: String
): Serializable
