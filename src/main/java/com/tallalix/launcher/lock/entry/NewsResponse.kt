/*
 * Immutable Serializable response holding a list of placements and a user.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewsResponse(
        val placements: List<Placement>,
        val user: User
) : Serializable
