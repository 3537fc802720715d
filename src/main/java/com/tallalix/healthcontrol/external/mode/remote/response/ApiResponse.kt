/*
 * Gson-mapped response wrapper in which isSuccessful is true only when code is 0, so any other
 * code counts as failure.
 */
package com.tallalix.healthcontrol.external.mode.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse<T>(
    @SerializedName("code") val code: Int = 1,
    @SerializedName("data") val data: T,
    @SerializedName("msg") val msg: String = ""
) {
    val isSuccessful: Boolean get() = code == 0
}
