/*
 * OkHttp interceptor that replaces the query string of GET requests with its encrypted Base64
 * form; requests using any other method pass through unchanged.
 */
package com.tallalix.healthcontrol.external.mode.remote

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class QueryEncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var newRequest: Request

        if (TextUtils.equals(request.method, "GET")) {
            // The whole decoded query is encrypted as one value; a GET without a query gets an
            // empty one, so its URL ends with a bare question mark.
            val query = request.url.query?.encrypt() ?: ""
            // The regex drops everything from the first question mark onward, so /p?a=1 becomes
            // /p? followed by the encrypted text of a=1.
            newRequest = request.url.toString().replace("\\?.*".toRegex(), "")
                .plus("?")
                .plus(query).let {
                    request.newBuilder()
                        .url(it)
                        .build()
                }

            request = newRequest
        }

        return chain.proceed(request)
    }
}
