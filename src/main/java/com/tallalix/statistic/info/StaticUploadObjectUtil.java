/*
 * Static helpers that gather device and build details for a usage report. Sources are system
 * properties read by reflection on android.os.SystemProperties, Settings.Secure, Build, the
 * default home activity's package and the current language tag. Reads of optional values fall back
 * to defaults instead of throwing. The put methods store markers under the SETTING_* keys in
 * Settings.Secure, and the matching get methods read them back on later runs.
 */
package com.tallalix.statistic.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

public class StaticUploadObjectUtil {
    public static final String EVENT_NAME = "openApp";
    public static final String SAVE_DATE = "static_save_date";
    /**
     * These are Settings.Secure key names, and each get and put pair uses the same key, so the
     * strings must not change or stored values will no longer be found.
     */
    public static final String SETTING_CODE = "launhcer_code";
    public static final String SETTING_AID = "launhcer_android";
    public static final String SETTING_IS_FIRST = "launhcer_is_frist";

    public static final String SETTING_IS_IMSI_FIRST = "launhcer_is_imsi_frist";

    /**
     * Reflective handle to SystemProperties.get(String), set on the first successful lookup and
     * reused after that; it stays null when the lookup fails, so the next call tries again.
     */
    public static Method systemPropertyGetter;

    public static String getSystemProperty(String name) {
        if (systemPropertyGetter == null) {
            try {
                Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                systemPropertyGetter = systemProperties.getMethod("get", String.class);
            } catch (ClassNotFoundException | NoSuchMethodException ex) {
            }
        }

        if (systemPropertyGetter != null) {
            try {
                return (String)systemPropertyGetter.invoke(null, name);
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }
        }
        // Null means either the lookup or the call failed; getReflectSystemPropertyValue treats
        // null the same as an empty value.
        return null;
    }

    public static String getAndoidIdFromSetting(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), SETTING_AID);
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            // This random UUID is not stored here, so it differs on every call unless the caller
            // saves it.
            androidId = UUID.randomUUID().toString();
        }
        return androidId;
    }

    public static String getCodeFromSetting(Context context) {

        return Settings.Secure.getString(context.getContentResolver(), SETTING_CODE);
    }

    public static String getHomeLauncher(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            ResolveInfo resolveInfo =
                    context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

            // When no activity resolves, resolveActivity returns null, this line throws, and the
            // catch returns the literal "unmatch".
            return resolveInfo.activityInfo.packageName;
        } catch (Exception e) {
        }
        return "unmatch";
    }

    public static String getIsFirstFromSetting(Context context) {

        return Settings.Secure.getString(context.getContentResolver(), SETTING_IS_FIRST);
    }

    public static String getIsImsiFirstFromSetting(Context context) {

        return Settings.Secure.getString(context.getContentResolver(), SETTING_IS_IMSI_FIRST);
    }

    public static String getLanguage(Context mContext) {
        Configuration config = mContext.getResources().getConfiguration();
        String language = config.locale.getLanguage();
        // The language comes from the resource configuration but the country from the JVM default
        // locale, so the two can disagree; "en" with country "US" gives "en-US", and an empty
        // country gives "en-".
        return language + "-" + Locale.getDefault().getCountry();
    }

    public static String getProperties(String label, String defaultValue) {
        String result = null;
        try {
            result = getReflectSystemPropertyValue(label, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // result is null only when defaultValue is null, because getReflectSystemPropertyValue
        // already puts in the default for a missing property.
        return (result != null) ? result.toString() : defaultValue;
    }

    public static String getReflectSystemPropertyValue(String key, String defaultvalue) {
        try {
            String value = getSystemProperty(key);
            // An empty string counts as missing, so an unset property returns the default rather
            // than "".
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultvalue;
    }

    public static String getRofchno() {
        // For example, with no ro.build.partner.channel_no property set this returns "DDU_DDU".
        return getProperties("ro.build.partner.channel_no", "DDU_DDU");
    }

    public static String getRofcusbr() {
        return getProperties("ro.build.partner.customer_br", "ddu001");
    }

    public static String getRofcusno() {
        return getProperties("ro.build.partner.customer_no", "DDU");
    }

    public static String getVer() {

        return Build.DISPLAY;
    }

    public static void putAndoidIdToSetting(Context context, String aid) {
        try {
            // Writing Settings.Secure needs a system-level permission; without it the
            // SecurityException is printed and nothing is stored.
            Settings.Secure
                    .putString(context.getContentResolver(), SETTING_AID, aid);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void putCodeToSetting(Context context, String code) {
        try {
            Settings.Secure.putString(context.getContentResolver(), SETTING_CODE, code);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void putIsFirstToSetting(Context context, String isFirst) {
        try {
            Settings.Secure
                    .putString(context.getContentResolver(), SETTING_IS_FIRST, isFirst);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void putIsImsiFirstToSetting(Context context, String isFirst) {
        try {
            Settings.Secure
                    .putString(context.getContentResolver(), SETTING_IS_IMSI_FIRST, isFirst);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
