/*
 * Bridges the location broadcasts to the weather code. A success broadcast tells the positioning
 * listeners that positioning has started and then requests the weather at the reported position; a
 * fail broadcast reports failure to both listener managers right away, with no request.
 */
package com.tallalix.weather.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.location.LocationReceiver;
import com.tallalix.weather.interfaces.WeatherDetailListenerManager;
import com.tallalix.weather.interfaces.WeatherSettingListenerManager;

/**
 * The settings screen's link to positioning. LocationBroadcast, registered by WeatherApplication,
 * turns a located position into the located city's weather (WeatherDetailActivityManager), and a
 * failed positioning into the fail events.
 */
public class WeatherSettingActivityManager {
    public static final String TAG = "WeatherSettingActivityManager";

    public static class LocationBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugUtil.debugWeatherD(TAG, "LocationBroadcast onReceive: " + action);
            if (WeatherApplication.ACTION_LOCATION_SUCCESSFUL_OVERSEA.equals(action)) {
                // A missing extra reads as 0, so a success broadcast without coordinates requests
                // the weather at 0, 0.
                double latitude = intent.getDoubleExtra(LocationReceiver.LATITUDE_TAG, 0);
                double longitude = intent.getDoubleExtra(LocationReceiver.LONGITUDE_TAG, 0);
                // positioningStart is sent before the request; its result arrives later, posted
                // from the async thread.
                WeatherSettingListenerManager.positioningStart();
                new WeatherDetailActivityManager().getWeatherInfoByLocation(longitude, latitude);
            } else if (WeatherApplication.ACTION_LOCATION_FAIL.equals(action)) {
                WeatherSettingListenerManager.positioningFail();
                WeatherDetailListenerManager.refreshFail(true);
            }
        }
    }
}
