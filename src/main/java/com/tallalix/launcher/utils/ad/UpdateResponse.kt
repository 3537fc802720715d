/*
 * Serializable, read-only record of six required non-null values, including agreement links,
 * language and an integer version.
 */
package com.tallalix.launcher.utils.ad

import java.io.Serializable

data class UpdateResponse(
    val updateTime: String,
    val agreementContent: String,
    val agreementUrl: String,
    val privacyUrl: String,
    val lang: String,
    val version: Int
) : Serializable
