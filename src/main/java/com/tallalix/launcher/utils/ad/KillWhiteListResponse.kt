/*
 * Serializable response pairing an integer code with a WhiteListData payload.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class KillWhiteListResponse(
    val code: Int,
    val data: WhiteListData
) : Serializable
