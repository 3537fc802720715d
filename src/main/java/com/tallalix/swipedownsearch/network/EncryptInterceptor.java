/*
 * OkHttp interceptor that AES-encodes outgoing request bodies and decodes successful response
 * bodies, but only for URLs starting with search_host; every other call passes through untouched.
 * intercept picks the path, encryptRequest reads the body as text and swaps in the encoded text,
 * and decryptResponse does the reverse on the reply. Both helpers log any exception and hand back
 * the object they were given, so a failure sends or returns the unconverted data.
 */
package com.tallalix.swipedownsearch.network;

import android.text.TextUtils;
import android.util.Log;

import com.tallalix.swipedownsearch.utils.AESUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class EncryptInterceptor implements Interceptor {
    /**
     * Matched as a prefix, so the config and getApkDetail endpoints in SearchApi are converted as
     * well.
     */
    public static final String search_host = "https://search-api.example/api/v1/search/deskSearch";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        if (request.url().toString() != null && request.url().toString().startsWith(search_host)) {
            response = chain.proceed(encryptRequest(request));
            return decryptResponse(response);
        }

        response = chain.proceed(request);
        return response;
    }

    public final Request encryptRequest(Request request) {

        try {
            RequestBody requestBody = request.body();

            if (requestBody != null) {
                Charset UTF8 = Charset.forName("UTF-8");
                Buffer requestBuffer = new Buffer();
                requestBody.writeTo(requestBuffer);

                MediaType contentType = requestBody.contentType();

                // The body is decoded with the charset from its content type, falling back to
                // UTF-8 when none is declared.
                String requestData = requestBuffer.readString(contentType != null ? contentType.charset(UTF8) : UTF8);
                // An empty body is not encoded, but the request is still rebuilt with the empty
                // text.
                if (!TextUtils.isEmpty(requestData)) {
                    requestData = AESUtils.encode(requestData);
                }
                RequestBody newBody = RequestBody.create(contentType, requestData);
                // The rebuilt request always uses POST, keeping the original content type with the
                // encoded body.
                request = request.newBuilder().post(newBody).build();
            }
        } catch (Exception e) {
            Log.e("search_crypt", "EncryptInterceptor encrypt error:" + e.getMessage());
        }

        return request;
    }

    public final Response decryptResponse(Response response) {
        try {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();

                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Requesting Long.MAX_VALUE buffers the whole body; reading from a clone
                    // leaves the original buffer untouched.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.getBuffer();
                    Charset UTF8 = Charset.forName("UTF-8");
                    MediaType contentType = responseBody.contentType();
                    Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
                    String responseData = buffer.clone().readString(charset);
                    if (!TextUtils.isEmpty(responseData)) {
                        responseData = AESUtils.decode(responseData);
                    }

                    // The decoded text becomes the new body; error responses skip this and are
                    // returned as they arrived.
                    responseBody = ResponseBody.create(contentType, responseData);
                    response = response.newBuilder().body(responseBody).build();
                }
            }
        } catch (Exception e) {
            Log.e("search_crypt", "EncryptInterceptor decrypt error:" + e.getMessage());
        }

        return response;
    }
}
