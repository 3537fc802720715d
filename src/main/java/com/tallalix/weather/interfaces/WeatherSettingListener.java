/*
 * Callbacks a settings screen implements to follow positioning: start, failure, and success with
 * the found city's name and id.
 */
package com.tallalix.weather.interfaces;

/**
 * Positioning events, dispatched by WeatherSettingListenerManager.
 */
public interface WeatherSettingListener {
    void onPositioningFail();

    void onPositioningStart();

    void onPositioningSuccessful(String cityName, String cityId);
}
