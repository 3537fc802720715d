/*
 * Retrofit interface for the desk-search config and APK-detail POST endpoints, both taking a JSON
 * RequestBody.
 */
package com.tallalix.swipedownsearch.network;

import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.bean.SearchTotalResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SearchApi {

    /**
     * Both URLs start with EncryptInterceptor.search_host, so request bodies are encoded and
     * successful responses are decoded.
     */
    @Headers({"Content-Type: application/json"})
    @POST("https://search-api.example/api/v1/search/deskSearch/config")
    Call<SearchConfig> getConfig(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json"})
    @POST("https://search-api.example/api/v1/search/deskSearch/getApkDetail")
    Call<SearchTotalResponse> getSearchResult(@Body RequestBody requestBody);
}
