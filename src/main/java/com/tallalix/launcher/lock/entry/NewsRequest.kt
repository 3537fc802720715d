package com.tallalix.launcher.lock.entry

import e2.KeepClass
import java.io.Serializable

/**
 * Nested types such as App and ViewId must also be Serializable.
 */
@KeepClass
data class NewsRequest(
    val app: App,
    val placements: List<RequestPlacement>,
    val source: Source,
    val user: RequestUser,
    val view: ViewId
) : Serializable
