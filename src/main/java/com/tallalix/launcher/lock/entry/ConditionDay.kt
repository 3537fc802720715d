/*
 * Holds daytime weather values; unlike Condition, the weather id here is a String rather than an
 * Int.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class ConditionDay(
    val cnweatherid: String,
    val humidity: Int,
    val totalLiquid: String,
    val winddir: String,
    val windlevel: Int,
    val windspeed: Int
) : Serializable
