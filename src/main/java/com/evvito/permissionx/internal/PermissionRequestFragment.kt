package com.evvito.permissionx.internal

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A fragment with no view that asks the system for permissions and hands back its answer; the
 * screen orientation is held meanwhile, so a rotation does not lose the request.
 */
internal class PermissionRequestFragment : Fragment() {
    private var onResult: ((Map<String, Boolean>) -> Unit)? = null
    private var orientationHelper: OrientationHelper? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { answers ->
        orientationHelper?.restoreOrientation()
        onResult?.invoke(answers)
        onResult = null
    }

    fun request(permissions: Array<String>, onResult: (Map<String, Boolean>) -> Unit) {
        this.onResult = onResult
        orientationHelper = OrientationHelper(requireActivity()).also { it.lockOrientation() }
        launcher.launch(permissions)
    }

    companion object {
        const val TAG = "PermissionRequestFragment"
    }
}
