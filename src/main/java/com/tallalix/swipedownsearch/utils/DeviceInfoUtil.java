/*
 * Gathers device and build details: brand, model, OS release, project, channel and customer codes,
 * IMEI and IMSI. Values come from Build fields, from hidden system properties read by reflection
 * through getSystemProperty, from a properties file in assets, or from TelephonyManager. Results
 * are cached in static fields. Channel and customer are reused only once non-empty, and IMEI and
 * IMSI are read again while they still equal their placeholder.
 */
package com.tallalix.swipedownsearch.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceInfoUtil {

    public static final String TAG = "DeviceInfoUtil";

    public static final String CHANNEL_PROP = "ro.build.freemeos_channel_no";
    public static final String CUSTOMER_NO_PROP = "ro.build.freemeos_customer_no";
    public static final String CUSTOMER_BR_PROP = "ro.build.freemeos_customer_br";

    public static final String UNKNOWN = "unknown";
    public static final String DEFAULT_IMEI = "012345678912345";
    public static final String DEFAULT_IMSI = "012345678912345";
    public static final String DEFAULT_CODE = "000";
    public static final String CHANNEL_KEY = "cp";
    public static final String CUSTOMER_KEY = "td";
    public static final String CHANNEL_ASSET_NAME = "channel";
    public static String channel;
    public static String imei = DEFAULT_IMEI;
    public static String imsi = DEFAULT_IMSI;
    public static String defaultPlaceholder = DEFAULT_CODE;

    public static String phoneModel;
    public static String customer;

    /**
     * Reads one key from a properties-format file in assets and returns an empty string when the
     * file is missing or unreadable or lacks the key.
     */
    public static String loadPropertyFromAssets(AssetManager am, String assetName, String channelKey) {
        String channelValue = "";
        InputStream inputStream = null;
        Properties p = new Properties();
        try {
            inputStream = new DataInputStream(am.open(assetName));
            p.load(inputStream);
            channelValue = p.getProperty(channelKey, "");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when load throws.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return channelValue;
    }

    public static String getChannelValue(Context context, String key) {
        String channelValue = "";
        // System properties are consulted only when the OS label property is non-empty, and only
        // the cp and td keys map to a property; any other key goes straight to the assets file.
        if (isTallalixOs()) {
            if (CHANNEL_KEY.equals(key)) {
                channelValue = getSystemProperty(CHANNEL_PROP, null);
            } else if (CUSTOMER_KEY.equals(key)) {
                channelValue = getSystemProperty(CUSTOMER_NO_PROP, null);
            }
        }

        // TextUtils.isEmpty treats the null default from getSystemProperty as empty, so an unset
        // property also falls back to the assets file.
        return TextUtils.isEmpty(channelValue)
                ? loadPropertyFromAssets(context.getAssets(), CHANNEL_ASSET_NAME, key)
                : channelValue;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getChannel(Context context) {
        // An empty cached value is not reused, so on a device with no channel the lookup repeats
        // on each call.
        if (!TextUtils.isEmpty(channel))
            return channel;
        channel = getChannelValue(context, CHANNEL_KEY);
        return channel;
    }

    public static String getCustomer(Context context) {
        if (!TextUtils.isEmpty(customer))
            return customer;
        customer = getChannelValue(context, CUSTOMER_KEY);
        return customer;
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // The placeholder also marks "not yet read", so a real value is fetched once and then
        // reused.
        if (!imei.equals(DEFAULT_IMEI))
            return imei;

        // Any exception, such as a SecurityException when the phone permission is not granted, is
        // printed, and the check below then restores the placeholder.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Turns a null or empty result back into the placeholder, so the method always returns
        // non-empty text and the next call tries again.
        if (TextUtils.isEmpty(imei)) {
            imei = DEFAULT_IMEI;
        }
        return imei;
    }

    @SuppressLint("MissingPermission")
    public static String getImsi(Context context) {
        // Same caching rule as getImei, keyed on the IMSI placeholder.
        if (!imsi.equals(DEFAULT_IMSI)) {
            return imsi;
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(imsi)) {
            imsi = DEFAULT_IMSI;
        }
        return imsi;
    }

    public static String getPhoneModel() {

        // Cached once non-null; the system property is tried first and Build.MODEL fills in when
        // it is absent or empty.
        if (phoneModel == null) {
            if (isTallalixOs()) {
                phoneModel = getSystemProperty(CUSTOMER_BR_PROP, null);
            }

            if(TextUtils.isEmpty(phoneModel)){
                phoneModel = Build.MODEL;
            }
        }

        return phoneModel;
    }

    public static String getProject() {
        String project = "";
        String hw_version = getSystemProperty("ro.build.tyd.custom.hw_version", "");
        // Uses the hardware version property when it is set, otherwise a fixed fallback name.
        if (!TextUtils.isEmpty(hw_version)) {
            project = getSystemProperty("ro.build.tyd.custom.hw_version", "");;
        } else {
            project = "tallalix";
        }

        return project;
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Calls the hidden static android.os.SystemProperties.get(String, String) by reflection; since
     * the method is static, the Class object passed as receiver is ignored.
     */
    public static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method getStringProperty = SystemProperties.getMethod("get", new Class[]{String.class, String.class});
            Object result = getStringProperty.invoke(SystemProperties, new Object[]{new String(propName), defaultValue});
            // Any failure, including a missing class or method, leaves defaultValue as the result;
            // Throwables that are not Exceptions are swallowed without printing.
            value = (String) result;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return value;
    }

    public static boolean isTallalixOs() {
        String freemeosLabel = getSystemProperty("ro.build.freemeos_label", "");
        // A non-empty label property is the only test this method uses.
        if (!TextUtils.isEmpty(freemeosLabel)) {
            return true;
        } else {
            return false;
        }
    }

}
