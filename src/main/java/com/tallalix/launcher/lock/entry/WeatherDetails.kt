/*
 * Serializable result holding a Data payload, an integer resultCode, resultInfo text and a Long
 * serverTime.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class WeatherDetails(
    val data: Data,
    val resultCode: Int,
    val resultInfo: String,
    val serverTime: Long
):Serializable
