/*
 * Immutable Serializable placement pairing its Events and identifiers with a list of Details.
 */
package com.tallalix.launcher.lock.entry

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Placement(
        val events: Events,
        val id: String,
        val list: List<Details>,
        val name: String,
        val ui: String
) : Serializable
