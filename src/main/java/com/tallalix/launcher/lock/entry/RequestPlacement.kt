/*
 * Serializable record of a placement's name, organicType, recCount and optional ReuqestThumbnail
 * size.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RequestPlacement(
    val name: String,
    val organicType: String,
    val recCount: Int,
    val thumbnail: ReuqestThumbnail?
): Serializable
