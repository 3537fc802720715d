/*
 * Serializable payload that holds a single list of whitelist strings.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class BlackListData(val whiteList: List<String>) : Serializable
