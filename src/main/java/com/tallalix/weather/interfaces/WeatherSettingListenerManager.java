/*
 * Sends positioning start, success and failure events to every registered settings listener, in
 * registration order, on the caller's thread. The backing list is a plain ArrayList, so
 * registering or unregistering from inside a callback during dispatch can throw
 * ConcurrentModificationException. A listener registered twice receives each event twice.
 */
package com.tallalix.weather.interfaces;

import java.util.ArrayList;
import java.util.List;

public class WeatherSettingListenerManager {
    public static List<WeatherSettingListener> settingListeners = new ArrayList<>();

    public static void positioningFail() {
        for (WeatherSettingListener settingListener : settingListeners) {
            settingListener.onPositioningFail();
        }
    }

    public static void positioningStart() {
        for (WeatherSettingListener settingListener : settingListeners) {
            settingListener.onPositioningStart();
        }
    }

    public static void positioningSuccessful(String cityName, String cityId) {
        for (WeatherSettingListener settingListener : settingListeners) {
            settingListener.onPositioningSuccessful(cityName, cityId);
        }
    }

    public static void registerListener(WeatherSettingListener listener) {
        settingListeners.add(listener);
    }

    public static void unRegisterListener(WeatherSettingListener listener) {
        settingListeners.remove(listener);
    }
}
