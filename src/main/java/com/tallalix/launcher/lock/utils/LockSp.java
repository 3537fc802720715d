package com.tallalix.launcher.lock.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The left screen's own preferences: cached weather and location, the refresh time, the stored
 * recent apps and lists, and the left settings switches.
 */
public class LockSp {
    public static final String SP_NAME = "left_screen_sp";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /** A null value is stored as false. */
    public static void putBoolean(Context context, String key, Boolean value) {
        sp(context).edit().putBoolean(key, value != null && value).apply();
    }
}
