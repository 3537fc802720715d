/*
 * Immutable Serializable request body grouping app, placement list, source, user and view objects.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewsRequest(
    val app: App,
    val placements: List<RequestPlacement>,
    val source: Source,
    val user: RequestUser,
    val view: ViewId
) : Serializable
