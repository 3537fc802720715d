/*
 * Holds a pair of integer settings, both defaulting to 1.
 */
package com.tallalix.launcher.lock.utils

import java.io.Serializable

data class Customized(val dailys: Int = 1, val condition: Int = 1) : Serializable
