package com.evvito.permissionx

import androidx.fragment.app.FragmentActivity
import com.evvito.permissionx.internal.RationaleController

/**
 * Makes the controller that shows the rationale of one request; set with
 * PermissionX.setRationaleFactory to replace the default toast.
 */
fun interface RationaleFactory {
    fun create(activity: FragmentActivity, rationale: String?): RationaleController
}
