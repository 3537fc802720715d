/*
 * Provides one process-wide preferences object backed by the private store "freemeweather",
 * created on the first get() call because the holder class loads only then.
 */
package com.tallalix.weather.utils;

import android.content.Context;

import com.tallalix.utils.PreferencesUtil;

public class WeatherPreferences extends PreferencesUtil {

    private static class InstanceHolder {
        private static final WeatherPreferences INSTANCE = new WeatherPreferences();

        public static WeatherPreferences getInstance() {
            return INSTANCE;
        }
    }

    public static WeatherPreferences get() {
        return InstanceHolder.getInstance();
    }

    private WeatherPreferences() {
        super("freemeweather", Context.MODE_PRIVATE);
    }
}
