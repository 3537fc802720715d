package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.WeatherDetailsOverSea;
import com.tallalix.weather.model.WeatherInfo;
import com.tallalix.weather.network.WeatherResp;

/**
 * Callbacks fanned out by WeatherDetailListenerManager to every registered listener; isLocation is
 * passed through unchanged.
 */
public interface WeatherDetailListener {
    void onRefreshFail(boolean isLocation);

    void onRefreshStart();

    void onRefreshSuccessful(WeatherInfo weatherInfo, boolean isLocation);

    void onRefreshWeatherOverSea(WeatherDetailsOverSea weatherDetailsOverSea);

    void onRefreshWeatherResp(WeatherResp weatherResp, boolean isLocation);

    void onRefreshing(boolean refreshing);
}
