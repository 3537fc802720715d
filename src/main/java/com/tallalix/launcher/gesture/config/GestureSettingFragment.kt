/*
 * Builds the gesture settings list in code, with one entry each for swipe down, swipe up and
 * double tap. Each entry opens GesturePickerPagerFragment and puts the gesture item's name and
 * title into its extras for that screen to read. Its summary tracks the saved handler live: the
 * item's string flow is decoded into a GestureHandlerConfig on the model executor, and the
 * resulting label is written back on the collecting coroutine.
 */
package com.tallalix.launcher.gesture.config

import android.os.Bundle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.DDU.launcher.R
import com.android.launcher3.util.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class GestureSettingFragment : PreferenceFragmentCompat() {

    private lateinit var mPreferenceScreen: PreferenceScreen

    companion object {
        const val GESTURE_TYPE_KEY = "gesture_type"
        /**
         * The picker fragment reads this same constant for its title, so the value only has to
         * stay equal on both sides.
         */
        const val GESTURE_TITLE_KEY = "gesture_tile"
    }

    /**
     * Each call appends one entry to the current screen, so the screen must already be set.
     */
    private fun addPreference(title: String, item: GestureHandlerPreference.GestureHandlerPreferenceItem) {
        preferenceScreen.addPreference(preferenceManager.createPreferenceScreen(requireContext()).apply {
            this.title = title
            fragment = GesturePickerPagerFragment::class.java.name
            extras.putString(GESTURE_TYPE_KEY, item.name)
            extras.putString(GESTURE_TITLE_KEY, title)
            item.getString().map {
                GestureHandlerConfig.decodeFromString(requireContext(), it)
            }.flowOn(Executors.MODEL_EXECUTOR.asCoroutineDispatcher()).onEach {
                summary = it.getLabel(requireContext())
            }.flowWithLifecycle(lifecycle).launchIn(lifecycleScope)
        })
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val instance = GestureHandlerPreference.getInstance(requireContext())
        // The screen is set before any addPreference call, because addPreference writes into
        // preferenceScreen.
        mPreferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
        setPreferenceScreen(mPreferenceScreen)

        // gesture
        activity?.setTitle(getString(R.string.gesture))
        // The entries appear in the order of these calls.
        addPreference(getString(R.string.gesture_swipe_down), instance.swipeDownHandler)
        addPreference(getString(R.string.gesture_swipe_up), instance.swipeUpHandler)
        addPreference(getString(R.string.gesture_double_tap), instance.doubleTapHandler)
    }
}
