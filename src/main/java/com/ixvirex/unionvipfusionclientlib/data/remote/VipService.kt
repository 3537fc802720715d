/*
 * Declares the account endpoints that Retrofit turns into suspend calls, each answering with an
 * ApiResponse envelope. The two GETs carry their arguments as query parameters, which
 * EncryptInterceptor encrypts as one string. The two POSTs send a request object as the JSON body,
 * which is encrypted before it is sent.
 */
package com.ixvirex.unionvipfusionclientlib.data.remote

import com.ixvirex.unionvipfusionclientlib.data.remote.model.ApiResponse
import com.ixvirex.unionvipfusionclientlib.data.remote.model.CheckLoginResponse
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneCodeRequest
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginRequest
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VipService {

    @GET("/api/v1/unionVip/vipAccount/checkLoginStatus")
    suspend fun checkLoginStatus(
        @Query("openId") openId: String,
        @Query("deviceId") deviceId: String
    ): ApiResponse<CheckLoginResponse>

    /**
     * The data payload is typed Any, so Gson leaves it as whatever generic structure the JSON
     * holds.
     */
    @GET("/api/v1/unionVip/vipAccount/hwLoginOut")
    suspend fun loginOut(
        @Query("openId") openId: String,
    ): ApiResponse<Any>

    @POST("/api/v1/unionVip/vipAccount/phone/login")
    suspend fun phoneLogin(
        @Body phoneLoginRequest: PhoneLoginRequest
    ): ApiResponse<PhoneLoginResponse>

    @POST("/api/v1/unionVip/vipAccount/send")
    suspend fun requestPhoneCode(
        @Body phoneCodeRequest: PhoneCodeRequest
    ): ApiResponse<Any>

}
