/*
 * Adapts the shared analytics interface to Firebase Analytics and offers static helpers that build
 * a device identity JSON string. Each lifecycle or event callback fetches the Firebase instance
 * for the given context. onCreate reports the activity's class name as the current screen, and
 * events are sent with string parameters in a bundle. The identity helpers chain together:
 * getDeviceInfo tries the telephony ID, then getMac, then the secure Android ID. getMac tries
 * network interfaces before WifiManager. Permission checks guard the telephony and Wi-Fi reads,
 * and the helpers catch their failures, returning empty or null values instead.
 */
package com.tallalix.launcher.firebase;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.analytics.AbsAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class FireBaseAnalytics extends AbsAnalytics {
    public static final String TAG = "FireBaseAnalytics";

    /**
     * Returns true only when the call reports PERMISSION_GRANTED. A null context, a denied
     * permission, or any throwable from the lookup or invocation yields false.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        try {
            // Context.checkSelfPermission is looked up reflectively
            Class contextClass = Class.forName("android.content.Context");
            Method method = contextClass.getMethod("checkSelfPermission", String.class);
            int rawRet = (Integer) method.invoke(context, new Object[]{permission});

            return rawRet == PackageManager.PERMISSION_GRANTED;

        } catch (Throwable e) {
        }
        return false;
    }

    @NonNull
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject object = new JSONObject();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;

            // Without READ_PHONE_STATE, device_id stays null, so the fallbacks below decide it.
            if (checkPermission(context, permission.READ_PHONE_STATE)) {
                device_id = telephonyManager.getDeviceId();
            }

            String mac = getMac(context);
            // The MAC is stored before the fallback chain, so it appears in the JSON next to
            // whichever ID is finally chosen.
            object.put("mac", mac);

            // Fallback order is telephony ID, then MAC, then ANDROID_ID. For example, without
            // phone permission and with an empty MAC, device_id ends up as the secure Android ID.
            if (TextUtils.isEmpty(device_id))
                device_id = mac;
            if (TextUtils.isEmpty(device_id))
                device_id = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);

            object.put("device_id", device_id);

            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();

            // If anything above throws, callers get an empty string rather than partial JSON.
            return "";
        }
    }

    public static String getMac(Context context) {
        if (context == null) {
            return "";
        }
        // WifiManager is consulted only when the interface lookup yields null or an empty string.
        String mac = getNetworkMac();
        if (TextUtils.isEmpty(mac))
            mac = getWifiMac(context);

        return mac;
    }

    @TargetApi(9)
    public static String getNetworkMac() {
        try {
            Enumeration e = NetworkInterface.getNetworkInterfaces();

            // The outer loop body runs once. The inner loop either returns on the first wlan0 or
            // eth0 interface or exhausts the enumeration, after which null is returned.
            while (true) {
                while (e.hasMoreElements()) {
                    NetworkInterface network = (NetworkInterface) e.nextElement();

                    // Only the first interface named wlan0 or eth0 is examined. If it has no
                    // hardware address, null is returned without looking for the other name.
                    if ("wlan0".equals(network.getName()) || "eth0".equals(network.getName())) {
                        byte[] mac = network.getHardwareAddress();
                        if (mac == null || mac.length == 0) {
                            return null;
                        }

                        StringBuilder buf = new StringBuilder();
                        for (int i = 0; i < mac.length; ++i) {
                            byte b = mac[i];
                            // Each byte becomes two upper-case hex digits plus a colon, so bytes
                            // 0x0A and 0x1B give "0A:1B:".
                            buf.append(String.format("%02X:", new Object[]{Byte.valueOf(b)}));
                        }

                        if (buf.length() > 0) {
                            // Drops the trailing colon, turning "0A:1B:" into "0A:1B", which the
                            // return lowercases to "0a:1b".
                            buf.deleteCharAt(buf.length() - 1);
                        }

                        return buf.toString().toLowerCase(Locale.getDefault());
                    }
                }

                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getWifiMac(Context context) {
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Without ACCESS_WIFI_STATE, an empty string is returned instead of reading connection
            // info.
            return !checkPermission(context, permission.ACCESS_WIFI_STATE) ? "" : wifiManager.getConnectionInfo().getMacAddress();
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public void initialize(Context context) {
        // Obtaining the instance is enough to set Firebase up; the returned object is not kept.
        FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onAppStart(Context context) {

    }

    @Override
    public void onCreate(Activity activity) {
        // The activity's class name serves as both the screen name and the screen class.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, activity.getClass().getName(), activity.getClass().getName());
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onEvent(Context context, String eventId) {
        Bundle bundle = new Bundle();
        // eventId is used both as the event name and as its "value" parameter.
        bundle.putString("value", eventId);
        FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle);
    }

    @Override
    public void onKeyValueEvent(Context context, String eventId, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle);
    }

    @Override
    public void onEventWithParams(Context context, String eventId, Map<String, String> map) {
        Bundle bundle = new Bundle();
        // A null map logs the event with an empty bundle; otherwise each entry becomes a string
        // parameter.
        if (map != null) {
            for (String key : map.keySet()) {
                bundle.putString(key, map.get(key));
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle);
    }
}
