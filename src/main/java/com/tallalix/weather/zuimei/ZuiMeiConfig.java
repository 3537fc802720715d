/*
 * Constants that identify the partner weather app: its package, the content URI for located-city
 * weather, and the action that opens its home screen.
 */
package com.tallalix.weather.zuimei;

public class ZuiMeiConfig {
    public static final String ZUIMEI_WEATHER_PACKAGE_NAME = "com.ddu.android.weather";
    public static final String ZUIMEI_WEATHER_CONTENT_PROVIDER_URL =
            "content://com.ddu.android.weather.ExternalProvider/LocCityWeather";
    public static final String ACTION_TO_ZUI_MEI = "com.ddu.android.weather.action.HomeActivity";
}
