/*
 * Asks only for the permissions not already held and reports every requested permission in one
 * ordered result. When all are held, the callback runs at once. Otherwise the rationale set by
 * onRequestRationale goes to a controller from PermissionX.customRationaleFactory, or from the
 * toast default when none is set. A headless PermissionRequestFragment then launches the system
 * request, and its answers are merged into the result.
 */
package com.evvito.permissionx

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evvito.permissionx.internal.PermissionRequestFragment
import com.evvito.permissionx.internal.RationaleController

/**
 * One permission request: the permissions, an optional rationale shown while the system asks, and
 * the callback that gets the granted and denied lists.
 */
class PermissionRationaleBuilder(
    private val activity: FragmentActivity,
    private val fragment: Fragment?,
    private val permissions: Array<out String>,
) {
    private var rationale: String? = null

    fun onRequestRationale(rationale: String?): PermissionRationaleBuilder {
        this.rationale = rationale
        return this
    }

    /**
     * Permissions already granted are reported at once; the others are asked from the system and
     * reported together when it answers.
     */
    fun request(callback: PermissionResultCallback) {
        val result = LinkedHashMap<String, Boolean>()
        val toAsk = permissions.filter { !PermissionX.hasPermissions(activity, it) }
        // Held permissions start true and the rest false until the answers overwrite them: for
        // [CAMERA, MIC] with CAMERA held, result is {CAMERA=true, MIC=false}. A permission listed
        // twice gives one key.
        permissions.forEach { result[it] = it !in toAsk }
        if (toAsk.isEmpty()) {
            callback.onPermissionResult(PermissionResult(result))
            return
        }
        val controller = (PermissionX.customRationaleFactory ?: defaultFactory).create(activity, rationale)
        controller.showRationale(toAsk.toTypedArray())
        val manager = fragment?.childFragmentManager ?: activity.supportFragmentManager
        val requestFragment = PermissionRequestFragment()
        // requestFragment.request calls requireActivity, which throws unless the fragment is
        // attached. commitNow attaches it before that call, and the state-loss variant lets the
        // transaction run after the host saved its state.
        manager.beginTransaction().add(requestFragment, PermissionRequestFragment.TAG).commitNowAllowingStateLoss()
        requestFragment.request(toAsk.toTypedArray()) { answers ->
            result.putAll(answers)
            val permissionResult = PermissionResult(result)
            // Any false value triggers the denied-forever call with the whole map; the default
            // controller does nothing there.
            if (!permissionResult.isAllGranted()) {
                controller.showDeniedForeverRationale(result)
            }
            callback.onPermissionResult(permissionResult)
            // The fragment is removed only after the callback has run.
            manager.beginTransaction().remove(requestFragment).commitAllowingStateLoss()
        }
    }

    /**
     * The default shows a non-empty rationale as a long toast and ignores denied permissions.
     */
    private val defaultFactory = RationaleFactory { activity, rationale ->
        object : RationaleController {
            override fun showRationale(permissions: Array<String>) {
                if (!rationale.isNullOrEmpty()) Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show()
            }

            override fun showDeniedForeverRationale(result: Map<String, Boolean>) {
            }
        }
    }
}
