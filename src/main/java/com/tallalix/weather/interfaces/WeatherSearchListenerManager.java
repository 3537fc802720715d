/*
 * Holds at most one search listener in a static field and forwards the four search outcomes to it,
 * silently dropping each event when none is registered. Registering replaces the previous listener
 * instead of adding another, and unregistering clears the field no matter which listener is
 * current.
 */
package com.tallalix.weather.interfaces;

import com.tallalix.weather.model.CityInfo;

import java.util.List;

public class WeatherSearchListenerManager {
    public static WeatherSearchListener searchListener;

    public static void registerListener(WeatherSearchListener listener) {
        searchListener = listener;
    }

    public static void setUpViewWhenFail() {
        if (searchListener != null) {
            searchListener.setUpViewWhenFail();
        }
    }

    public static void setUpViewWhenNoNet() {
        if (searchListener != null) {
            searchListener.setUpViewWhenNoNet();
        }
    }

    public static void setUpViewWhenSuccessful(List<CityInfo> cityInfoList) {
        if (searchListener != null) {
            searchListener.setUpViewWhenSuccessful(cityInfoList);
        }
    }

    public static void setUpViewWhenTimeError() {
        if (searchListener != null) {
            searchListener.setUpViewWhenTimeError();
        }
    }
    public static void unRegisterListener(){
        searchListener  = null;
    }
}
