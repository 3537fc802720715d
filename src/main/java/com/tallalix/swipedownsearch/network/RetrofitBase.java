/*
 * Process-wide Retrofit setup shared by every API interface here. One RetrofitBase is created
 * lazily through InstanceHolder and configures an OkHttp client with 10-second timeouts,
 * EncryptInterceptor and a Gson converter. The static factories build API proxies from that one
 * Retrofit, and the getRequestBody helpers turn objects into JSON bodies for the POST calls.
 */
package com.tallalix.swipedownsearch.network;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBase {
    /**
     * Retrofit requires a base URL, but every endpoint shown uses an absolute URL that overrides
     * it.
     */
    private static final String HOT_TALK_URL = "http://tsearch.snssdk.com/search/suggest/m_hotboard/?";
    public Retrofit retrofit;

    public RetrofitBase() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(HOT_TALK_URL);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        clientBuilder.connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS);
        // Added to every call, though it only changes requests whose URL starts with
        // EncryptInterceptor.search_host.
        clientBuilder.addInterceptor(new EncryptInterceptor());
        builder.client(clientBuilder.build());

        retrofit = builder.addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.e("Hot_world_TAG_NETWORK", message);
        }
    }

    /**
     * Serialises the map with Gson into an application/json body; the Object overload does the
     * same for any bean.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
    }

    public static RequestBody getRequestBody(Object data) {
        return RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(data));
    }
    /**
     * The instance is built when this holder class is first initialised, which is the first
     * getRetrofit call.
     */
    public static class InstanceHolder {
        public static RetrofitBase instance = new RetrofitBase();

        public static RetrofitBase getInstance() {
            return instance;
        }
    }

    public static Retrofit getRetrofit() {
        return InstanceHolder.getInstance().retrofit;
    }

    /**
     * Each call creates a new proxy over the shared Retrofit.
     */
    public static HotWordApi hotWordApi() {
        return getRetrofit().create(HotWordApi.class);
    }

    public static HintHotWordApi hintHotWordApi() {
        return getRetrofit().create(HintHotWordApi.class);
    }

    public static SearchApi searchApi() {
        return getRetrofit().create(SearchApi.class);
    }
}
