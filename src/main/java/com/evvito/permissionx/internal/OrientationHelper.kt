/*
 * Locks the activity to its current portrait or landscape orientation while still following the
 * sensor within it, then puts back the earlier request. Call lockOrientation before
 * restoreOrientation, or restore applies the field's initial value.
 */
package com.evvito.permissionx.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

/**
 * Lock screen orientation
 */
internal class OrientationHelper(private val activity: Activity) {
    private var savedOrientation = 0

    @SuppressLint("SourceLockedOrientationActivity")
    fun lockOrientation() {
        savedOrientation = activity.requestedOrientation
        // Any other orientation leaves the request unchanged, though the old value is still saved.
        when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    fun restoreOrientation() {
        activity.requestedOrientation = savedOrientation
    }
}
