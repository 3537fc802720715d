/*
 * Exposes user-chosen handlers for three gestures (double tap, swipe up and swipe down), each
 * backed by one string entry in a shared preferences DataStore. Each item reads its entry as a
 * Flow, turns the stored string into a handler through GestureHandlerConfig, and falls back to a
 * fixed default when the entry is absent or cannot be parsed. Writing stores a config's string
 * form, which later reads parse back. Callers reach a single shared instance through getInstance.
 */
package com.tallalix.launcher.gesture.config

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.android.launcher3.Partner
import com.android.launcher3.util.MainThreadInitializedObject
import com.tallalix.launcher.config.TallalixPartner
import com.tallalix.launcher.gesture.GestureHandler
import com.tallalix.launcher.gesture.NoOpGestureHandler
import com.tallalix.launcher.gesture.handlers.SearchHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GestureHandlerPreference(context: Context) {
    val doubleTapHandler =
        GestureHandlerPreferenceItem(context, DOUBLE_TAP_GESTURE_HANDLER, NoOpGestureHandler(context))

    val swipeUpHandler =
        GestureHandlerPreferenceItem(context, SWIPE_UP_GESTURE_HANDLER, NoOpGestureHandler(context))

    /**
     * Declared before swipeDownHandler because property initializers run top to bottom, and that
     * item's default depends on this value.
     */
    val partner = Partner.get(context.packageManager)

    val swipeDownHandler = GestureHandlerPreferenceItem(
        context,
        SWIPE_DOWN_GESTURE_HANDLER,
        if (partner == null || (partner is TallalixPartner && partner.isSearchEnable())) {
            SearchHandler(context)
        } else {
            NoOpGestureHandler(context)
        }
    )

    class GestureHandlerPreferenceItem(
        private val context: Context,
        val name: String,
        val defaultValue: GestureHandler,
    ) {
        private val dataStore = context.preferencesDataStore
        private val key = stringPreferencesKey(name)

        private fun resolveHandler(value: String?): GestureHandler {
            if (value != null) {
                // A stored string that the config cannot turn into a handler yields the default
                // instead.
                return GestureHandlerConfig.createHandlerFromString(context, value)
                    ?: defaultValue
            }
            return defaultValue
        }


        fun get(): Flow<GestureHandler> {
            return dataStore.data.map {
                return@map resolveHandler(it[key])
            }
        }

        fun getString(): Flow<String> {
            return dataStore.data.map {
                // Emits the resolved handler's text rather than the raw stored string, so an
                // unknown stored value shows up as the default.
                return@map resolveHandler(it[key]).toString()
            }
        }

        suspend fun set(value: GestureHandlerConfig) {
            dataStore.edit {
                it[key] = value.toString()
            }
        }

        companion object {
            // Shared by all items so that only one DataStore is opened for the file
            val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(
                name = "preferences"
            )
        }
    }


    companion object {

        @JvmField
        val INSTANCE = MainThreadInitializedObject(::GestureHandlerPreference)

        @JvmStatic
        fun getInstance(context: Context): GestureHandlerPreference {
            // The non-null assertion throws if the shared object yields null.
            return INSTANCE.get(context)!!
        }

        private const val DOUBLE_TAP_GESTURE_HANDLER = "double_tap_gesture_handler"
        private const val SWIPE_UP_GESTURE_HANDLER = "swipe_up_gesture_handler"
        private const val SWIPE_DOWN_GESTURE_HANDLER = "swipe_down_gesture_handler"
    }
}
