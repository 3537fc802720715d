/*
 * Holds one current weather reading as fixed values; as a data class it gets value-based equals,
 * hashCode and copy, and Serializable lets it go through Java object serialization.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

/**
 * updatetime is a Long, while every other numeric reading here is an Int.
 */
data class Condition(
    // 云覆盖
    val cloudCover : Int,

    val cnweatherid : Int,

    val feelTemperatureShade : Int,

    val humidity : Int,

    val mobilelink : String,

    val pressure : Int,

    val pressureTendency : String,

    val realfeel : Int,

    val temperature : Int,

    val uVIndex : Int,

    val updatetime : Long,

    val visibility : Int,

    val winddir : String,

    val windgustdir : String,

    val windgustlevel : Int,

    val windgustspeed : Int,

    val windlevel : Int,

    val windspeed : Int
) : Serializable
