/*
 * Serializable image reference: a url plus integer height and width, unlike the size-only
 * ReuqestThumbnail.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Thumbnail(
    val height: Int,
    val url: String,
    val width: Int
): Serializable
