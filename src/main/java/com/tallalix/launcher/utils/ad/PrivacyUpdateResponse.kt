/*
 * Serializable response pairing an integer code with an UpdateResponse payload.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class PrivacyUpdateResponse(
    val code: Int,
    val data: UpdateResponse
) : Serializable
