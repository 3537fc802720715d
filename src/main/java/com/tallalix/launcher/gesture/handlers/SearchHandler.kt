/*
 * Gesture handler that opens one of two activities, choosing between them by a feature flag.
 */
package com.tallalix.launcher.gesture.handlers

import android.content.Context
import android.content.Intent
import com.tallalix.launcher.TallalixLauncher
import com.tallalix.launcher.config.TallalixFeatureFlags
import com.tallalix.launcher.gesture.GestureHandler
import com.tallalix.launcher.lock.LeftActivity
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity

class SearchHandler(context: Context) : GestureHandler(context) {

    override fun onTrigger(launcher: TallalixLauncher) {
        // The flag is read on every trigger, so changing it switches the destination without
        // recreating the handler: enabled opens SearchLibraryActivity, disabled opens
        // LeftActivity.
        val intent = if (TallalixFeatureFlags.ENABLE_MINUS_ONE_TALLALIX.get()) {
            Intent(launcher, SearchLibraryActivity::class.java)
        } else {
            Intent(launcher, LeftActivity::class.java)
        }
        launcher.startActivity(intent)
    }

}
