/*
 * Helpers for location provider state and for the encrypted coordinate strings kept in
 * CommonPreferences. The three enable checks share one LocationManager, cached in a static field
 * from the first context passed. encryptData_ECB and decryptData_ECB wrap WSMConfig's SM4 utility
 * with Base64. getLocation decrypts the coordinate keys written by LocationReceiver back into
 * doubles.
 */
package com.tallalix.freemelite.common.location;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.location.LocationManagerCompat;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.http.WSMConfig;
import com.tallalix.freemelite.common.util.CommonPreferences;

public class LocationUtil {
    public static LocationManager locationManager;

    public static boolean isNetWorkEnable(Context context){
        if(locationManager == null){
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isGpsEnable(Context context){
        if(locationManager == null){
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return  locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationEnable(Context context){
        if(locationManager == null){
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Returns {longitude, latitude}, the reverse of LocationReceiver's order; a missing,
     * undecryptable or unparsable value leaves its slot at 0.0.
     */
    public static double[] getLocation() {
        double[] loc = new double[2];
        String longitude_Str = LocationUtil.decryptData_ECB(CommonPreferences.get().getString("baidu_location_longitude"));
        if (!TextUtils.isEmpty(longitude_Str)) {
            try {
                loc[0] = Double.parseDouble(longitude_Str);
            } catch (Exception e) {
                DebugUtil.debugLocationE("LocationUtil","toJsonStr err:" + e+", longitude="+longitude_Str);
            }
        }

        String latitude_Str = LocationUtil.decryptData_ECB(CommonPreferences.get().getString("baidu_location_latitude"));
        if (!TextUtils.isEmpty(latitude_Str)) {
            try {
                loc[1] = Double.parseDouble(latitude_Str);
            } catch (Exception e) {
                DebugUtil.debugLocationE("LocationUtil","toJsonStr err:" + e+", latitude="+latitude_Str);
            }
        }
        return loc;
    }

    public static String encryptData_ECB(String str) {
        String result = "";
        try {
            // String.valueOf turns a null argument into the text "null", so null input is
            // encrypted rather than rejected.
            byte[] ciphertext = new WSMConfig().getSm4Utils().encryptData_ECB(String.valueOf(str));
            // trim strips the line break that Base64.DEFAULT appends, so the stored value is a
            // single line.
            result = Base64.encodeToString(ciphertext, Base64.DEFAULT).trim();
        } catch (Exception e) {
            DebugUtil.debugWeatherE("LocationUtil", "========encryptData_ECB======err:" + e);
        }
        return result;
    }

    public static String decryptData_ECB(String str) {
        // Any exception leaves the result as empty text, which getLocation skips through
        // TextUtils.isEmpty.
        String result = "";
        try {
            // A null str makes Base64.decode throw, which ends in the catch below.
            byte[] datas = Base64.decode(str,Base64.DEFAULT);
            result = new WSMConfig().getSm4Utils().decryptData_ECB(datas);
        } catch (Exception e) {
            DebugUtil.debugWeatherE("LocationUtil", "=======decryptData_ECB=======err:" + e);
        }
        return result;
    }
}
