/*
 * Request body for the APK check, serialized by Gson under the four key names given; checkMode is
 * a plain integer.
 */
package com.tallalix.healthcontrol.external.mode.remote

import com.google.gson.annotations.SerializedName

data class ApkCheckRequest(
    @SerializedName("certificateSha1")
    val certificateSha1: String,
    @SerializedName("certificateMd5")
    val certificateMd5: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("checkMode")
    val checkMode: Int,
)
