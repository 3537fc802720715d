/*
 * Retrofit endpoints for the server's current time, queried with a udid, and for the country code.
 */
package com.tallalix.statistic.network

import com.tallalix.statistic.model.Results
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("/api/v1/mcp/getServerNowTime/")
    suspend fun getActiveTime(@Query("udid") udid: String): Results

    @GET("api/v1/mcp/getCountryCode/")
    suspend fun getCountryCode(): Results
}
