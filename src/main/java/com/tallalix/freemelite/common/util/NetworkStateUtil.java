/*
 * Classifies the device's active network through ConnectivityManager. getNetworkState maps the
 * active network's type to STATE_WIFI, STATE_MOBILE or STATE_NONE, and the three is-connected
 * helpers compare against that result. isNetworkConnectedForSecurity and isNetworkAvailable answer
 * separately, using NetworkCapabilities and NetworkInfo.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class NetworkStateUtil {

    /**
     * Only these three ints are ever returned by getNetworkState, and they are not consecutive, so
     * compare against the constants rather than ranges.
     */
    public static final int STATE_MOBILE = 4;
    public static final int STATE_NONE = 0;
    public static final int STATE_WIFI = 1;


    public static boolean isMobileConnected(Context context) {
        return getNetworkState(context) == STATE_MOBILE;
    }

    /**
     * True only for Wi-Fi or mobile; an active network of another type counts as not connected
     * here.
     */
    public static boolean isNetworkConnected(Context context) {
        return getNetworkState(context) != STATE_NONE;
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkState(context) == STATE_WIFI;
    }

    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = manager.getActiveNetworkInfo();
        // No active network, or any type other than Wi-Fi and mobile (for example TYPE_ETHERNET),
        // falls through to STATE_NONE.
        if (ni != null) {
            int type = ni.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return STATE_WIFI;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return STATE_MOBILE;
            }
        }
        return STATE_NONE;
    }

    public static boolean isNetworkConnectedForSecurity(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager
                        .getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Requires the active network to advertise internet capability; a null
                    // capabilities object or any exception yields false.
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            } else {
                return isNetworkAvailable(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isNetworkAvailable(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
