/*
 * Wraps one private SharedPreferences file in static methods. Each call looks the file up again by
 * name. Each write is committed synchronously and returns whether it reached storage.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The theme club's own preferences: consent flag, wallpaper in use, downloaded APK paths.
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "themeclub_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // The two-argument read returns null for a missing key.
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit blocks until the write is done, so a caller on the main thread waits for it.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean remove(Context context, String key) {
        // Removing an absent key still commits and reports the result of that write.
        return prefs(context).edit().remove(key).commit();
    }
}
