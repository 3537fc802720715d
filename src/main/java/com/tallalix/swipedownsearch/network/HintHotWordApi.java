/*
 * Retrofit interface for a POST that sends a JSON body to an absolute hint hot-word URL and parses
 * the reply as SearchResponsePayload.
 */
package com.tallalix.swipedownsearch.network;

import com.tallalix.swipedownsearch.bean.SearchResponsePayload;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface HintHotWordApi {
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @POST("http://spb.hotword.example/spb/card/newInfo")
    Call<SearchResponsePayload> getHotwords(@Body RequestBody requestBody);
}
