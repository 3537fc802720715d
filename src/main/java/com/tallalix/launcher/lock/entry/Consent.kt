/*
 * Serializable holder of a single gdprApplies flag, which is true unless a caller passes false.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class Consent(
    val gdprApplies: Boolean = true
) : Serializable
