package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.CityInfo;

import java.util.List;

/**
 * Results of a city search, dispatched by WeatherSearchListenerManager.
 */
public interface WeatherSearchListener {
    void setUpViewWhenFail();

    void setUpViewWhenNoNet();

    void setUpViewWhenSuccessful(List<CityInfo> cityInfoList);

    void setUpViewWhenTimeError();
}
