package com.tallalix.launcher.lock.entry

import e2.g_2
import java.io.Serializable

/**
 * Properties are declared height then width, and positional construction and destructuring follow
 * that order.
 */
@g_2
data class ReuqestThumbnail(
    val height: Int,
    val width: Int
): Serializable
