/*
 * OkHttp interceptor that copies each outgoing request, adds a Content-type header of
 * application/json, and passes the copy on down the chain.
 */
package com.tallalix.statistic.network

import java.text.SimpleDateFormat
import okhttp3.Interceptor
import okhttp3.Response

class LogsInterceptor : Interceptor {

    val tag = "Retrofit"

    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder().addHeader("Content-type", "application/json").build()
        return chain.proceed(newRequest)
    }
}
