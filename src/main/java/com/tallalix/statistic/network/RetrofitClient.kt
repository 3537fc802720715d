/*
 * Builds Retrofit services on an OkHttp client with a 30-second limit on the whole call, the
 * header-adding interceptor, and Gson conversion of response bodies. Each createService call, and
 * so each apiService call, builds a new client and service.
 */
package com.tallalix.statistic.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    const val BASE_URL = "https://stats-server.example/"

    fun <T> createService(baseUrl: String, service: Class<T>): T {
        val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(LogsInterceptor()).build()

        return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create()).client(client).build()
            .create(service)
    }

    fun apiService(): ApiService = createService(BASE_URL, ApiService::class.java)
}
