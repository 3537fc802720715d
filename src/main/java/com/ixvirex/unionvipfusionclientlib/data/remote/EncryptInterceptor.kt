/*
 * Wraps every outgoing call so that a GET query string or a POST body is replaced by its encrypted
 * form and signed in a "sign" header, then turns the reply body back into plain text. intercept
 * rewrites the request, hands it to chain.proceed, and passes the reply to decryptResponse. If
 * decryption throws, the reply is returned as it came. Other HTTP methods go out unchanged apart
 * from a log line.
 */
package com.ixvirex.unionvipfusionclientlib.data.remote

import com.ixvirex.unionvipfusionclientlib.util.EncryptUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.ixvirex.unionvipfusionclientlib.util.decrypt
import com.ixvirex.unionvipfusionclientlib.util.encrypt
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.nio.charset.Charset

class EncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        //加密请求
        var request = chain.request()
        when (request.method) {
            "GET" -> {
                val originalQuery = request.url.query ?: ""
                Utils.logD("NETWORK encrypt request before: $originalQuery")
                // A GET with no query is sent as it is, with no sign header. With a query such as
                // openId=a&deviceId=b, the whole string is encrypted as one value.
                if (originalQuery.isNotEmpty()) {  // 加密后的非空查询
                    val encryptQueryStr = encrypt(originalQuery)
                    // Cuts the URL at the first '?' and appends the encrypted text as the entire
                    // new query.
                    val targetURL =
                        request.url.toString().replace("\\?.*".toRegex(), "") + "?" + encryptQueryStr
                    // 构建加密后的请求
                    val signStr = EncryptUtil.sign(encryptQueryStr)
                    request = request
                        .newBuilder()
                        .header("sign", signStr)
                        .url(targetURL)
                        .build()
                }
            }

            "POST" -> {
                // 加密request body
                val requestBody = request.body!!
                // Copies the body into a buffer so it can be read as UTF-8 text.
                val buffer = okio.Buffer()
                requestBody.writeTo(buffer)
                val originalRequestData = buffer.readString(Charsets.UTF_8)
                Utils.logD("NETWORK encrypt request before: $originalRequestData")

                //非固定内容加密
                val encryptEncodeData = encrypt(originalRequestData)
                Utils.logD("NETWORK request encryptEncodeData: $encryptEncodeData")

                // The sign is computed over the encrypted text, not the original.
                val signStr = EncryptUtil.sign(encryptEncodeData)
                request = request
                    .newBuilder()
                    .header("sign", signStr)
                    .post(encryptEncodeData.toRequestBody("text/plain".toMediaType()))
                    .build()
            }

            else -> {
                Utils.logE("unhandled")
            }
        }

        val response = chain.proceed(request)
        //解密响应
        return try {
            decryptResponse(response)
        } catch (e: Exception) {
            response
        }
    }

    private fun decryptResponse(response: Response): Response {
        val responseBody = response.body!!
        val responseSource = responseBody.source()
        // Loads the whole body into the source's buffer. The clone read below leaves that buffer
        // intact.
        responseSource.request(Long.MAX_VALUE)
        val responseBuffer = responseSource.buffer
        var charset: Charset? = Charset.defaultCharset()
        val contentType = responseBody.contentType()
        // The charset comes from the Content-Type header and falls back to the platform default.
        if (contentType != null) {
            charset = contentType.charset(charset)
        }

        val responseDataBefore = responseBuffer.clone().readString(charset!!)
        Utils.logD("NETWORK response decrypt before:$responseDataBefore ")
        val responseDataAfter =
            if (responseDataBefore.trim().isNotEmpty()) {
                // A null result from decrypt becomes an empty body. A blank body is passed through
                // untouched.
                decrypt(responseDataBefore) ?: ""
            } else {
                responseDataBefore
            }
        Utils.logD("NETWORK response decrypt end:$responseDataAfter ")
        // The rebuilt body keeps the reply's original content type.
        val toResponseBody = responseDataAfter.toResponseBody(contentType)
        return response.newBuilder().body(toResponseBody).build()
    }
}
