/*
 * Serializable value holding a customer number, channel name and project name.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class WhiteConfigReqest(
    val cusNo: String,
    val channelName: String,
    val projectName: String,
) : Serializable
