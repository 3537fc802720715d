package com.tallalix.launcher.lock.entry

import e2.g_2
import java.io.Serializable

/**
 * The thumbnail may be null. ReuqestThumbnail must stay Serializable for this class to serialize.
 */
@g_2
data class RequestPlacement(
    val name: String,
    val organicType: String,
    val recCount: Int,
    val thumbnail: ReuqestThumbnail?
): Serializable
