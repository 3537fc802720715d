package com.tallalix.launcher.lock.entry

import e2.g_2
import java.io.Serializable

/**
 * The declared order height, url, width fixes component1 to component3 for destructuring.
 */
@g_2
data class Thumbnail(
    val height: Int,
    val url: String,
    val width: Int
): Serializable
