package com.tallalix.launcher.lock.utils

import android.Manifest
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evvito.permissionx.PermissionX
import com.google.gson.Gson
import com.tallalix.launcher.lock.entry.WeatherDetails
import com.tallalix.weather.WeatherConfig
import com.tallalix.weather.controller.WeatherDetailActivityManager
import com.tallalix.weather.network.WeatherResp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The weather card's access to the weather module: its network Api for the weather at a place,
 * and its code tables for the text and icon of a weather code.
 */
object WeatherUtils {
    private val gson = Gson()

    fun hasPermission(context: Context): Boolean {
        return PermissionX.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionX.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Fetches the weather at lon/lat. An answer with data is cached as JSON in LockSp
     * left_weather_data, which the card shows first on its next start.
     */
    fun getWeather(context: Context, lon: String, lat: String, callback: (Boolean, WeatherDetails?) -> Unit) {
        WeatherDetailActivityManager.getApi().getweatherpub(lon, lat).enqueue(object : Callback<WeatherResp> {
            override fun onResponse(call: Call<WeatherResp>, response: Response<WeatherResp>) {
                val body = response.body()
                if (!response.isSuccessful || body?.data == null) {
                    callback(false, null)
                    return
                }
                try {
                    val json = gson.toJson(body)
                    val details = gson.fromJson(json, WeatherDetails::class.java)
                    LockSp.putString(context, "left_weather_data", json)
                    callback(true, details)
                } catch (e: Exception) {
                    callback(false, null)
                }
            }

            override fun onFailure(call: Call<WeatherResp>, t: Throwable) {
                callback(false, null)
            }
        })
    }

    @StringRes
    fun getWeatherDescription(weatherCode: Int): Int {
        return WeatherConfig.WeatherCode.getWeatherDescription(weatherCode)
    }

    @DrawableRes
    fun getSmallStyleWeatherIcon(weatherCode: Int): Int {
        return WeatherDetailActivityManager().getSmallStyleWeatherIcon(weatherCode)
    }
}
