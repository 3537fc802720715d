/*
 * Builds one Retrofit client for the VipService endpoints and exposes each call as a suspend
 * function that forwards to it. EncryptInterceptor is added as an application interceptor and the
 * body logger as a network interceptor. As a result, the logger sees the encrypted, signed
 * traffic, while Gson sees the decrypted text. getInstance hands out one shared instance.
 */
package com.ixvirex.unionvipfusionclientlib.data.remote

import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneCodeRequest
import com.ixvirex.unionvipfusionclientlib.data.remote.model.PhoneLoginRequest
import com.ixvirex.unionvipfusionclientlib.util.Utils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Proxy
import java.util.concurrent.TimeUnit

class NetworkService {

    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.example")
        .client(createHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    private val vipService = retrofit.create(VipService::class.java)

    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        val loggingInterceptor = HttpLoggingInterceptor { message -> logMessage(message) }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addNetworkInterceptor(loggingInterceptor)
        // Bypasses any system proxy, so requests go straight to the host.
        builder.proxy(Proxy.NO_PROXY)


        builder
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
        builder.addInterceptor(EncryptInterceptor())
        return builder.build()
    }

    // create an instance of retrofit &vipService singletons
    companion object {
        @Volatile
        private var instance: NetworkService? = null
        fun getInstance(): NetworkService =
            instance ?: synchronized(this) {
                instance ?: NetworkService().also { instance = it }
            }

        private fun logMessage(message: String) {
            Utils.logD(message)
        }
    }

    suspend fun checkLoginStatus(openId: String, deviceId: String) =
        vipService.checkLoginStatus(openId, deviceId)

    suspend fun loginOut(openId: String) =
        vipService.loginOut(openId)

    suspend fun phoneLogin(phoneLoginRequest: PhoneLoginRequest) =
        vipService.phoneLogin(phoneLoginRequest)

    suspend fun sendPhone(phoneNum: String, validate: String) =
        vipService.requestPhoneCode(PhoneCodeRequest(phoneNum, validate))
}
