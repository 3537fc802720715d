/*
 * Serializable response that pairs a status code with a whitelist payload.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class AdBlackDeviceResponse(val code: Int, val data: BlackListData) : Serializable
