/*
 * Retrofit response converter that reads the whole body, tries TokenCipher decryption and parses
 * the result as JSON. It falls back to parsing the raw bytes when decryption returns null or
 * parsing gives null. use closes the body, and the decrypted text and the result are logged.
 */
package com.tallalix.healthcontrol.external.mode.remote

import android.util.Log
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

class DecryptedBodyConverter<T> (
    private val gson: Gson,
    private val adapter: TypeAdapter<out T>
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? = value.use { resBody ->
        val bytes = resBody.bytes()

        var result: T? = TokenCipher.decrypt(TokenCipher.key, bytes)?.let {
            val msg = String(it)
            Log.i("HC_NETWORK", msg)
            // An exception thrown here is not caught, so malformed decrypted text never reaches
            // the plain-JSON fallback.
            adapter.fromJson(msg)
        }

        if (result == null) {
            // decrypt failed or gave no result; read the body as plain JSON
            result = adapter.fromJson(String(bytes))
        }

        result
    }.apply {
        Log.i("HC_NETWORK", this?.toString())
    }
}
