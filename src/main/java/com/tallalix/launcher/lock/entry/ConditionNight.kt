/*
 * Has the same six fields and types as ConditionDay, but data class equals checks the type, so it
 * never equals a ConditionDay.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class ConditionNight(
    val cnweatherid: String,
    val humidity: Int,
    val totalLiquid: String,
    val winddir: String,
    val windlevel: Int,
    val windspeed: Int
) : Serializable
