/*
 * Serializable wrapper around a list of Dailyweather records.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class Dailys(
        val dailyweathers: List<Dailyweather>
) : Serializable
