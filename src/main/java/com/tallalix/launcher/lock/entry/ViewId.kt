package com.tallalix.launcher.lock.entry

import e2.g_2
import java.io.Serializable

/**
 * Two ViewId instances are equal exactly when their id strings are equal.
 */
@g_2
data class ViewId(
    val id: String
): Serializable
