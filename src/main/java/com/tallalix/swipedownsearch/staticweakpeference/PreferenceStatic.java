/*
 * Reads and writes typed SharedPreferences values through a replaceable PreferencesInterface. Each
 * helper asks get for the current provider's preferences for the given context, so a host can
 * redirect all storage to its own file. Without a provider, the default opens the private file
 * named by PREFERENCE_FILE_NAME. The protocol pair stores one boolean flag under
 * FIRST_PROTOCOL_KEY.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.swipedownsearch.callback.PreferencesInterface;

public class PreferenceStatic {
    // search
    public static final String PREFERENCE_FILE_NAME = "swipe_library_preference_name";
    public static final String SWIPEDOWNSEARCH_LIKEAPP_CONFIG = "launcher_swipedownsearch_likeapp_config";
    public static final String FIRST_PROTOCOL_KEY = "SEARCH_FIRST_PROTOCOL_OK";
    public static final String recentAppSharedPreferences = "swipeDown_search_recentApp"; //最近的应用

    public static PreferencesInterface reference;
    /**
     * The default returns null from getSettingSearchAppShow and needs a non-null context to open
     * its file.
     */
    public static PreferencesInterface defaultReference = new PreferencesInterface() {
        @Override
        public String getSettingSearchAppShow() {
            return null;
        }

        @Override
        public SharedPreferences getSharedPreferences(Context context) {
            return context.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        }
    };

    public static PreferencesInterface get() {
        return reference==null?defaultReference:reference;
    }

    //Common
    public static void putString(Context context, String sp_name, String value) {
        // apply writes to disk asynchronously, but the new value is visible right away to reads on
        // the same preferences object.
        SharedPreferences.Editor editor = get().getSharedPreferences(context).edit();
        editor.putString(sp_name, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defaultVal) {
        SharedPreferences spc = get().getSharedPreferences(context);
        return spc.getString(key, defaultVal);
    }

    public static void putInt(Context context, String sp_name, int value) {
        SharedPreferences.Editor editor = get().getSharedPreferences(context).edit();
        editor.putInt(sp_name, value);
        editor.apply();
    }

    /**
     * value is unboxed when stored, so passing null throws a NullPointerException.
     */
    public static void putBoolean(Context context, String sp_name, Boolean value) {
        SharedPreferences.Editor editor = get().getSharedPreferences(context).edit();
        editor.putBoolean(sp_name, value);
        editor.apply();
    }

    public static Boolean getBoolean(Context context, String sp_name, boolean defValue) {
        SharedPreferences spc = get().getSharedPreferences(context);
        return spc.getBoolean(sp_name, defValue);
    }

    public static int getInt(Context context, String sp_name, int def) {
        SharedPreferences spc = get().getSharedPreferences(context);
        return spc.getInt(sp_name, def);
    }

    //搜索保存是否进入过协议
    public static void setSearchFirstProtocolIsOK(Context context, boolean ok) {
        putBoolean(context, FIRST_PROTOCOL_KEY, ok);
    }
    /**
     * Returns false until setSearchFirstProtocolIsOK has stored a value.
     */
    public static boolean getSearchFirstProtocolIsOK(Context context) {
        return getBoolean(context, FIRST_PROTOCOL_KEY, false);
    }

}
