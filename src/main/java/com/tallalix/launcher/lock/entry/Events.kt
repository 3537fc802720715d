package com.tallalix.launcher.lock.entry

import e2.KeepClass
import java.io.Serializable

/**
 * Both values are kept as strings; no boolean conversion happens here.
 */
@KeepClass
data class Events(
        val available: String,
        val visible: String
) : Serializable
