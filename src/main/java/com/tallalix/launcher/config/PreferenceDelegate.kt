/*
 * Backs a property with one SharedPreferences entry. Reads pick the typed getter from the runtime
 * type of the default value, and writes pick it from the type of the new value. Every get and set
 * goes straight to the preference file with no cached copy, so a value written elsewhere shows on
 * the next read.
 */
package com.tallalix.launcher.config

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T> (
    private val propName: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {
    /**
     * Opened lazily, so LauncherConfig.context only has to be set before the first property
     * access, not when the delegate is built.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        LauncherConfig.context.getSharedPreferences("SP_NAME", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> readPreference(key: String, defaultValue: T): T? {
        val sp = sharedPreferences
        if (defaultValue is String) {
            return sp.getString(key, defaultValue) as T?
        }
        if (defaultValue is Int) {
            return sp.getInt(key, defaultValue) as T?
        }
        if (defaultValue is Long) {
            return sp.getLong(key, defaultValue) as T?
        }
        if (defaultValue is Float) {
            return sp.getFloat(key, defaultValue) as T?
        }
        if (defaultValue is Boolean) {
            return sp.getBoolean(key, defaultValue) as T?
        }
        // Only String, Int, Long, Float and Boolean defaults are handled; for any other type null
        // comes back and getValue returns the default itself.
        return null
    }

    private fun <T> writePreference(key: String, value: T) {
        val editor = sharedPreferences.edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
        }
        // apply() updates the in-memory map at once and writes to disk in the background, so an
        // immediate read already sees the new value.
        editor.apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value = readPreference<T>(propName, defaultValue)
        return value ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // A null assignment is ignored, so the stored entry keeps its previous value.
        if (value == null) return
        writePreference(propName, value)
    }
}
