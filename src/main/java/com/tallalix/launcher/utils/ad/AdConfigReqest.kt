/*
 * Serializable request that carries customer, channel, project, package and udid identifiers.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class AdConfigReqest(
    val cusNo: String,
    val channelName: String,
    val projectName: String,
    val packageName: String,
    val udid: String
) : Serializable
