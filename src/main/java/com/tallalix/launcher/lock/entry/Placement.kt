package com.tallalix.launcher.lock.entry

import e2.KeepClass
import java.io.Serializable

/**
 * Events and Details are Serializable, so a whole placement can be written.
 */
@KeepClass
data class Placement(
        val events: Events,
        val id: String,
        val list: List<Details>,
        val name: String,
        val ui: String
) : Serializable
