/*
 * Immutable serializable record describing a city by its codes, local and English names, province,
 * country and timezone, all as strings.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class City(
    val ca: String,
    val citycode: String,
    val co: String,
    val countryCode: String,
    val countryname: String,
    val englishCityName: String,
    val englishCountryName: String,
    val name: String,
    val provincename: String,
    val timezone: String
) : Serializable
