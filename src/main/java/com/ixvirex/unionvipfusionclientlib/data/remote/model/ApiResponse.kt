package com.ixvirex.unionvipfusionclientlib.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Either key spelling fills each field. data is null when the answer has none, as in the
 * placeholder responses of a failed or cancelled login.
 */
@Keep
data class ApiResponse<T>(
    //CHECKSTYLE:OFF MemberName | the following annotation enable gson mapping both "code" and "status".
    @SerializedName(value = "code", alternate = ["status"])
    val code: Int,
    @SerializedName(value = "data")
    val data: T?,
    //CHECKSTYLE:OFF MemberName | the following annotation enable gson mapping both "msg" and "message".
    @SerializedName(value = "msg", alternate = ["message"])
    val msg: String
)
