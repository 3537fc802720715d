/*
 * Receives location broadcasts and, on the success action, stores city, province, latitude and
 * longitude in CommonPreferences, each encrypted through LocationUtil.encryptData_ECB.
 * OverseaLocationManager sends this action with only coordinates, so on that path the city and
 * province keys keep their earlier values. LocationUtil.getLocation reads the two coordinate keys
 * back and decrypts them. The failure action is matched but does nothing.
 */
package com.tallalix.freemelite.common.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;

public class LocationReceiver extends BroadcastReceiver {
    public static final String TAG = "LocationReceiver";
    /**
     * SP_ constants name preference keys; the unprefixed ones name intent extras.
     */
    public static final String SP_CITY_NAME_TAG = "baidu_location_cityName";
    public static final String CITY_NAME_TAG = "cityName";
    public static final String SP_PROVINCE_TAG = "baidu_location_province";
    public static final String PROVINCE_TAG = "province";
    public static final String SP_LATITUDE_TAG = "baidu_location_latitude";
    public static final String LATITUDE_TAG = "latitude";
    public static final String SP_LONGITUDE_TAG = "baidu_location_longitude";
    public static final String LONGITUDE_TAG = "longitude";

    public static final String LOCATION_SUCCESSFUL_ACTON = "tallalix.intent.action.LOCATION.SUCCESSFUL_OVERSEA";
    public static final String LOCATION_FAILED_ACTION = "tallalix.intent.action.LOCATION.FAIL";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        DebugUtil.debugLocationD(TAG, "onReceive: action=" + action);
        if (LOCATION_SUCCESSFUL_ACTON.equals(action)) {
            String cityName = intent.getStringExtra(CITY_NAME_TAG);
            String province = intent.getStringExtra(PROVINCE_TAG);
            // A missing coordinate extra becomes 0 and is stored like a real value, so it cannot
            // be told apart from a true 0.0 when read back.
            double latitude = intent.getDoubleExtra(LATITUDE_TAG, 0);
            double longitude = intent.getDoubleExtra(LONGITUDE_TAG, 0);
            DebugUtil.debugLocationD(TAG, " onReceive: cityName=" + cityName +
                    ", province=" + province + ", latitude=" + latitude + ", longitude=" + longitude);
            // A null city or province skips the write so the stored value survives, while both
            // coordinates are written on every success.
            if (cityName != null) {
                CommonPreferences.get().put(SP_CITY_NAME_TAG, LocationUtil.encryptData_ECB(cityName));
            }
            if (province != null) {
                CommonPreferences.get().put(SP_PROVINCE_TAG, LocationUtil.encryptData_ECB(province));
            }
            // String.valueOf gives the text that getLocation later parses, for example 31.23
            // becomes "31.23".
            String latitude_En = LocationUtil.encryptData_ECB(String.valueOf(latitude));
            String longitude_En = LocationUtil.encryptData_ECB(String.valueOf(longitude));
            CommonPreferences.get().put(SP_LATITUDE_TAG, latitude_En);
            CommonPreferences.get().put(SP_LONGITUDE_TAG, longitude_En);
        } else if (LOCATION_FAILED_ACTION.equals(action)) {

        }
    }
}
