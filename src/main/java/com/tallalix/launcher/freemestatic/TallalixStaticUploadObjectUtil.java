/*
 * Static helpers that gather the values StatisticInfoOverSea uploads. System properties are read
 * through a reflected, lazily cached SystemProperties.get and wrapped so that callers get a
 * default instead of null. The Android ID and the first-start flag are kept under custom
 * Settings.Secure keys. A "yyyyMMdd" stamp in CommonPreferences lets callers tell whether
 * something has already happened today.
 */
package com.tallalix.launcher.freemestatic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.freemelite.common.util.CommonPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 解析格式后，上传信息封装
 */
public class TallalixStaticUploadObjectUtil {

    public static final String EVENT_NAME = "openApp";
    public static final String SAVE_DATE = "static_save_date";  //上次保存日期
    public static final String SETTING_AID = "launhcer_android";  //Settings.Secure.putString(该变量)
    public static final String SETTING_IS_FIRST = "launhcer_is_frist";  //Settings.Secure.putString(该变量)

    /**
     * Cached reflective handle to SystemProperties.get(String); it stays null while the lookup
     * fails, and the lookup is then retried on every call.
     */
    public static Method systemPropertiesGetter;

    /**
     * Returns the raw property value, or null when the reflective lookup or the invocation fails.
     */
    public static String readSystemProperty(String propertyName) {
        if (systemPropertiesGetter == null) {
            try {
                Class<?> cls = Class.forName("android.os.SystemProperties");
                systemPropertiesGetter = cls.getMethod("get", String.class);
            } catch (ClassNotFoundException dummy) {
            } catch (NoSuchMethodException dummy) {
            }
        }

        if (systemPropertiesGetter != null) {
            try {
                return (String) systemPropertiesGetter.invoke(null, propertyName);
            } catch (IllegalArgumentException e) {
                return null;
            } catch (IllegalAccessException e) {
                return null;
            } catch (InvocationTargetException e) {
                return null;
            }

        }
        return null;
    }

    /**
     * 本地化存储的 androidId
     */
    public static String getAndoidIdFromSetting(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), SETTING_AID);
    }

    /**
     * @return androidId
     */
    public static String getAndroidId(Context context) {
        String aId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Settings.Secure.getString can return null, so the ID is normalised to an empty string.
        return aId == null ? "" : aId;
    }

    /**
     * 获取当前默认的HOME APP
     */
    public static String getHomeLauncher(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // MATCH_DEFAULT_ONLY resolves the activity the system would launch for HOME; if
            // nothing resolves, the null result throws inside the try and the method returns
            // "unmatch".
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return resolveInfo.activityInfo.packageName;
        } catch (Exception e) {
        }
        return "unmatch";
    }

    /**
     * 本地化存储的首次启动标记
     */
    public static String getIsFirstFromSetting(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), SETTING_IS_FIRST);
    }

    /**
     * Combines the language of the configuration locale with the country of the JVM default
     * locale, and the two can differ; language "en" with country "US" gives "en-US", and an empty
     * country gives "en-".
     */
    public static String getLanguage(Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        Locale locale = configuration.locale;
        String language = locale.getLanguage();
        Locale defLoacl = Locale.getDefault();
        String country = defLoacl.getCountry();
        return language + "-" + country;
    }

    /**
     * Never returns null: an unset or empty property passes through getReflectSystemPropertyValue
     * with default "", so the result is "".
     */
    public static String getProperties(String key) {
        Object property = null;
        String res = "";
        try {
            property = TallalixStaticUploadObjectUtil.getReflectSystemPropertyValue(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (property != null) {
            res = property.toString();
        }
        return res;
    }

    /**
     * 反射获取系统属性
     */
    public static String getReflectSystemPropertyValue(String propertyName, String def) {
        // Null and empty values both keep def, so a property set to "" cannot be told apart from a
        // missing one.
        String result = def;
        try {
            String value = TallalixStaticUploadObjectUtil.readSystemProperty(propertyName);

            if (!TextUtils.isEmpty(value)) {
                result = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获取渠道信息
     */
    public static String getRofchno() {
        return getProperties("ro.build.partner.channel_no");
    }

    /**
     * 获取客户分支信息
     */
    public static String getRofcusbr() {
        return getProperties("ro.build.partner.customer_br");
    }

    /**
     * 获取客户编码
     */
    public static String getRofcusno() {
        return getProperties("ro.build.partner.customer_no");
    }

    public static String getVer() {
        String ver = getProperties("ro.build.tallalix_displayid");
        // Falls back to Build.DISPLAY when the custom display-id property is unset.
        return TextUtils.isEmpty(ver) ? Build.DISPLAY : ver;
    }

    /**
     * 本地化存储 androidId
     */
    public static void putAndoidIdToSetting(Context context, String aId) {
        try {
            // Writing secure settings needs a permission that ordinary apps lack; the
            // SecurityException is caught and only printed, so the caller gets no sign of failure.
            Settings.Secure.putString(context.getContentResolver(), SETTING_AID, aId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 本地化存储首次启动标记
     */
    public static void putIsFirstToSetting(Context context, String isfirst) {
        try {
            Settings.Secure.putString(context.getContentResolver(), SETTING_IS_FIRST, isfirst);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断时间是否一天
     */
    public static boolean sameDate() {

        //sharedPreferences 获取当前上次保存的时间
        String saveDate = CommonPreferences.get().getString(SAVE_DATE, "");
        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        // Compares today's date, formatted as yyyyMMdd in the device's default time zone, with the
        // stamp written by saveDate; with no stamp saved the stored value is "" and the result is
        // false.
        return TextUtils.equals(sdf.format(new Date(System.currentTimeMillis())), saveDate);
    }

    public static void saveDate() {

        // Uses the same eight-digit pattern that sameDate compares against, so the two patterns
        // must stay identical.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        CommonPreferences.get().put(SAVE_DATE, date);

    }
}
