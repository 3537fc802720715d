/*
 * Integer height and width, used as RequestPlacement's optional thumbnail size.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReuqestThumbnail(
    val height: Int,
    val width: Int
): Serializable
