/*
 * Retrofit asks this factory for body converters; for each declared type it looks up Gson's
 * adapter and pairs it with the shared Gson in a converter for that direction.
 */
package com.tallalix.healthcontrol.external.mode.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Gson converters that encrypt request bodies and decrypt answers (see TokenCipher). */
class GsonConverterFactory2(private val gson: Gson) : Converter.Factory() {

    /**
     * Never returns null, so factories added after this one are never asked about answers.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = DecryptedBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        EncryptedBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
}
