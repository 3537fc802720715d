/*
 * Serializable response with a status code, slot configurations and a productClick value.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class AdConfigResponse(val code: Int, val data: List<AdConfigData>, val productClick: Int) : Serializable
