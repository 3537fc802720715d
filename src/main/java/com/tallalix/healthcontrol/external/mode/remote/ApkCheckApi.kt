/*
 * Declares a Retrofit POST to check/apk that sends an ApkCheckRequest body and returns an
 * ApiResponse with an untyped payload.
 */
package com.tallalix.healthcontrol.external.mode.remote

import com.tallalix.healthcontrol.external.mode.remote.response.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApkCheckApi {

    @POST("check/apk")
    fun checkApk(@Body apkCheckRequest: ApkCheckRequest): Call<ApiResponse<Any>>
}
