/*
 * Backs a Kotlin delegated property with one SharedPreferences entry. The typed getter or setter
 * is chosen from the runtime type of the default on reads and of the new value on writes. The
 * preferences file is opened lazily on first use and then reused by that delegate.
 */
package com.tallalix.statistic.service

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the statistics preferences under [key]; [default] is returned until a value
 * is written. Used for members and for local `var x by SharedPref(...)`.
 */
class SharedPref<T>(private val context: Context, private val key: String, private val default: T) :
    ReadWriteProperty<Any?, T> {

    /**
     * Opened on first read or write, so creating the delegate does not touch the context.
     */
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // The branch follows the runtime type of default, not T; a default of 0 reads through
        // getInt. A null or unlisted default throws, and so does a stored value of another type
        // under the same key.
        when (default) {
            is String -> getString(key, default)
            is Long -> getLong(key, default)
            is Int -> getInt(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            else -> throw IllegalArgumentException("unsupported type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() commits asynchronously, but the in-memory preferences hold the new value at
        // once, so a read right after returns it.
        with(prefs.edit()) {
            when (value) {
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> throw IllegalArgumentException("unsupported type for $key")
            }
        }.apply()
    }

    companion object {
        const val PREFS_NAME = "statistic_shared_pref"
    }
}
