/*
 * Exposes the APK check endpoint through one shared AppApiService that forwards checkApk to a
 * Retrofit proxy. The OkHttp client and the Retrofit proxy are each built lazily on the first
 * checkApk call, so no network objects exist until a request is made. HttpClientProvider builds
 * the client once. Requests pass the header interceptor, then QueryEncryptInterceptor, and the
 * network logger sees the result.
 */
package com.tallalix.healthcontrol.external.mode.remote

import com.tallalix.healthcontrol.external.mode.remote.response.ApiResponse
import com.google.gson.Gson
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit

class AppApiService private constructor() : ApkCheckApi {
    companion object {
        /**
         * Synchronized lazy creation means that concurrent first callers all get the same
         * instance.
         */
        val sInstance: AppApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppApiService() }
    }

    /**
     * The provider object is itself the initializer function and is invoked once, on first access.
     */
    private val okHttpClient: OkHttpClient by lazy(HttpClientProvider.instance)

    private val apiService: ApkCheckApi by lazy {
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://api.example/")
            .addConverterFactory(GsonConverterFactory2(Gson()))
            .build()
            .create(ApkCheckApi::class.java)
    }

    override fun checkApk(apkCheckRequest: ApkCheckRequest): Call<ApiResponse<Any>> =
        apiService.checkApk(apkCheckRequest)

    private class HttpClientProvider : () -> OkHttpClient {
        override fun invoke(): OkHttpClient {
            return OkHttpClient().newBuilder()
                .addNetworkInterceptor(HttpLoggingInterceptor(HttpLogger()).apply {
                    level = HttpLoggingInterceptor.Level.HEADERS
                })
                .proxy(Proxy.NO_PROXY)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(Companion::addHeaders)
                .addInterceptor(QueryEncryptInterceptor())
                .build()
        }

        companion object {
            fun addHeaders(chain: Interceptor.Chain): Response {
                return chain.proceed(
                    chain.request().newBuilder()
                        .addHeader("Connection", "close") // 关闭长连接
                        .addHeader("Accept-Encoding", "identity") // 关闭gzip
                        .build()
                )
            }

            val instance = HttpClientProvider()
        }
    }
}
