/*
 * Declares one Retrofit GET call that adds lon and lat query parameters and yields a WeatherResp.
 */
package com.tallalix.weather.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {
    @GET("https://pub.zuimeitianqi.com/pubDataServer/getweatherpub?apikey=YOUR_API_KEY&language=zh_CN")
    Call<WeatherResp> getweatherpub(@Query("lon") String lon, @Query("lat") String lat);
}
