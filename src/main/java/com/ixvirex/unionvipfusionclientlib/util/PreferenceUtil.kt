/*
 * Wraps one private SharedPreferences file that is looked up through the application context on
 * every call, so any Context, including an Activity, reaches the same store.
 */
package com.ixvirex.unionvipfusionclientlib.util

import android.content.Context
import android.content.SharedPreferences

object PreferenceUtil {
    private val prefsName = "com.ixvirex.unionvipfusionclientlib"
    internal val PREFERENCE_KEY_Server_url = "vip_Server_yurl"


    /**
     * apply() writes to disk in the background, but a read made right after already sees the new
     * value in memory.
     */
    internal fun putString(context: Context, key: String?, value: String?) {
        context.id().edit().putString(key, value).apply()
    }

    internal fun putBoolean(context: Context, key: String?, value: Boolean) {
        context.id().edit().putBoolean(key, value).apply()
    }

    internal fun putLong(context: Context, key: String?, value: Long) {
        context.id().edit().putLong(key, value).apply()
    }


    internal fun getString(context: Context, key: String?, defaultValue: String? = ""): String? {
        return context.id().getString(key, defaultValue)
    }

    internal fun getBoolean(context: Context, key: String?, defaultValue: Boolean = false): Boolean {
        return context.id().getBoolean(key, defaultValue)
    }

    /**
     * With the default, -1 means the key is missing unless the caller passes another fallback.
     */
    internal fun getLong(context: Context, key: String?, defaultValue: Long = -1L): Long {
        return context.id().getLong(key, defaultValue)
    }

    /**
     * Going through applicationContext makes the store the same whichever Context the caller
     * passes in.
     */
    private fun Context.id(): SharedPreferences =
        applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

}
