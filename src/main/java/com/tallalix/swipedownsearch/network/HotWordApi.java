/*
 * Retrofit interface for two hot-word GET calls, each with an absolute URL that replaces the
 * client's base URL.
 */
package com.tallalix.swipedownsearch.network;

import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordResBean;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWorldResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface HotWordApi {
    /**
     * The caller supplies the Agw-Auth header, and the query string is fixed in the annotation.
     */
    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET("http://tsearch.snssdk.com/search/suggest/m_hotboard/?traffic_source=BM1120&in_tfs=ZY&original_source=31&in_ogs=31&count=50")
    Call<HotWordResBean> getHotTalk(@Header("Agw-Auth") String header);

    @Headers({"Content-Type: application/json; charset=utf-8"})
    @GET("http://search.hotword.example:8091/category?ptag=百度")
    Call<HotWorldResponse> getHotWorld();
}
