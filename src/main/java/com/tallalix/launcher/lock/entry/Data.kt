/*
 * Serializable record joining a City, a Condition and the Dailys list into one value.
 */
package com.tallalix.launcher.lock.entry

import java.io.Serializable

data class Data(
        val city: City,
        val condition: Condition,
        val dailys: Dailys
) : Serializable
