/*
 * Answers device and channel questions for reports and caches each answer in a static field after
 * the first lookup. Channel and customer both go through getChannelValue, which reads a system
 * property when isTallalixOs() finds OS_LABEL_PROP set, and otherwise, or when that property is
 * empty, loads the properties-format "channel" asset and reads the key cp or td. System properties
 * are read through SystemProperties, with any failure giving the caller's default. getImei falls
 * back to DEFAULT_IMEI when no id can be read.
 */
package com.tallalix.freemelite.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.SystemProperties;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Device and channel facts for reports. On the vendor OS the channel and customer come from
 * system properties, elsewhere from the "channel" asset (keys cp and td).
 */
public class DeviceInfoUtil {
    /**
     * Read only when isTallalixOs() is true; see getChannelValue.
     */
    public static final String CHANNEL_PROP = "ro.build.freemeos_channel_no";
    public static final String CUSTOMER_NO_PROP = "ro.build.freemeos_customer_no";
    public static final String CUSTOMER_BR_PROP = "ro.build.freemeos_customer_br";
    public static final String OS_LABEL_PROP = "ro.build.freemeos_label";
    public static final String CHANNEL_KEY = "cp";
    public static final String CUSTOMER_KEY = "td";
    public static final String CHANNEL_ASSET_NAME = "channel";
    /**
     * Returned by getImei whenever no device id can be read.
     */
    public static final String DEFAULT_IMEI = "012345678912345";

    /**
     * Static caches; an empty channel or customer is not treated as cached, so those two are
     * looked up again on each call until a non-empty value is found.
     */
    private static String sChannel;
    private static String sCustomer;
    private static String sPhoneModel;
    private static String sImei;

    /**
     * Catches Throwable rather than Exception, so that an inaccessible SystemProperties class,
     * which surfaces as a linkage error, also falls back to defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            return SystemProperties.get(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static int getSystemProperty(String key, int defaultValue) {
        try {
            return SystemProperties.getInt(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Any non-empty OS_LABEL_PROP value counts; the value itself is not examined.
     */
    public static boolean isTallalixOs() {
        return !TextUtils.isEmpty(getSystemProperty(OS_LABEL_PROP, ""));
    }

    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(sChannel)) {
            sChannel = getChannelValue(context, CHANNEL_KEY, CHANNEL_PROP);
        }
        return sChannel;
    }

    public static String getCustomer(Context context) {
        if (TextUtils.isEmpty(sCustomer)) {
            sCustomer = getChannelValue(context, CUSTOMER_KEY, CUSTOMER_NO_PROP);
        }
        return sCustomer;
    }

    /**
     * Null, not empty, marks "not yet looked up", so once a model string is stored it is returned
     * without reading properties again.
     */
    public static String getPhoneModel() {
        if (sPhoneModel == null) {
            // On that OS the customer brand property wins; when it is empty, or the OS check
            // fails, Build.MODEL is used instead.
            if (isTallalixOs()) {
                sPhoneModel = getSystemProperty(CUSTOMER_BR_PROP, "");
            }
            if (TextUtils.isEmpty(sPhoneModel)) {
                sPhoneModel = Build.MODEL;
            }
        }
        return sPhoneModel;
    }

    /** The device id, or DEFAULT_IMEI when it can't be read (no permission, no telephony). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        if (sImei != null) {
            return sImei;
        }
        // Any exception, for example a SecurityException without the phone-state permission, is
        // swallowed and leads to DEFAULT_IMEI; that default is cached like a real id, so later
        // calls return it without asking again.
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception ignored) {
        }
        sImei = TextUtils.isEmpty(imei) ? DEFAULT_IMEI : imei;
        return sImei;
    }

    private static String getChannelValue(Context context, String key, String prop) {
        // Example: on that OS with CHANNEL_PROP set to "x", getChannel returns "x"; with it empty,
        // or off that OS, the value comes from the asset's cp entry.
        String value = isTallalixOs() ? getSystemProperty(prop, "") : "";
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        Properties p = new Properties();
        // A missing or unreadable asset leaves p empty, so the result is "" rather than an
        // exception; try-with-resources closes the stream either way.
        try (InputStream in = context.getAssets().open(CHANNEL_ASSET_NAME)) {
            p.load(in);
        } catch (IOException ignored) {
        }
        return p.getProperty(key, "");
    }
}
