package com.tallalix.launcher.lock.entry

import e2.KeepClass
import java.io.Serializable

/**
 * Placement and User must be Serializable too, or writing this throws.
 */
@KeepClass
data class NewsResponse(
        val placements: List<Placement>,
        val user: User
) : Serializable
