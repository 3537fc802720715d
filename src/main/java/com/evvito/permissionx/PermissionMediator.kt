/*
 * Holds an activity, or a fragment and its host activity, and passes them with the permission
 * names into PermissionRationaleBuilder.
 */
package com.evvito.permissionx

import androidx.annotation.CheckResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionMediator {

    constructor(activity: FragmentActivity) {
        this.fragment = null
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        this.activity = fragment.requireActivity()
    }

    var fragment: Fragment? = null
    val activity: FragmentActivity

    @CheckResult
    fun permissions(vararg permissions: String): PermissionRationaleBuilder {
        return PermissionRationaleBuilder(activity, fragment, permissions)
    }
}
