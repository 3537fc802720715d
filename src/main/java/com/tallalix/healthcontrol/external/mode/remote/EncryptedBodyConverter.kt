/*
 * Retrofit request converter that serializes the value with Gson, encrypts the JSON with
 * String.encrypt and sends the Base64 text as the body under a JSON media type.
 */
package com.tallalix.healthcontrol.external.mode.remote

import android.util.Log
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import retrofit2.Converter

class EncryptedBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        // This pass only logs the encrypted bytes; the returned body comes from a second
        // serialization and encryption below.
        gson.toJson(value).encrypt().toByteArray().let {
            Log.i("HC_NETWORK", String(it))
        }

        return gson.toJson(value).encrypt()
            .also { Log.i("HC_NETWORK", it) }
            .toByteArray()
            .let { RequestBody.create(JSON_MEDIA_TYPE, it) }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
