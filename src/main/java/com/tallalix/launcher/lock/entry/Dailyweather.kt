/*
 * Immutable, serializable record of one day's weather: day and night conditions, links,
 * temperature ranges, moon and sun times as Long values, pressure and visibility. No field is
 * nullable or has a default, so each constructor call must supply all nineteen values.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class Dailyweather(
        val conditionDay: ConditionDay,
        val conditionNight: ConditionNight,
        val currentlink: String,
        val maxtemp: Int,
        val mintemp: Int,
        val mobilelink: String,
        val moonRise: Long,
        val moonSet: Long,
        val moonphase: String,
        val pressure: Int,
        val publictime: Long,
        val realFeelTempMax: Int,
        val realFeelTempMin: Int,
        val spanDays: Int,
        val spanDaysFull: Int,
        val spanDaysNew: Int,
        val sunRise: Long,
        val sunSet: Long,
        val visibility: Int
) : Serializable
