package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;

/**
 * Callbacks fanned out by WeatherDetailListenerManager to every registered listener; showToast is
 * passed through unchanged.
 */
public interface WeatherDetailListener {
    void onRefreshFail(boolean showToast);

    void onRefreshStart();

    void onRefreshSuccessful(WeatherInfo weatherInfo, boolean showToast);

    void onRefreshWeatherOverSea(WeatherDetailsOverSea weatherDetailsOverSea);

    void onRefreshWeatherResp(WeatherResp weatherResp, boolean showToast);

    void onRefreshing(boolean showToast);
}
