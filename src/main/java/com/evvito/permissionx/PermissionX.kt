/*
 * Static entry point that checks whether permissions are already held, keeps one global rationale
 * factory, and builds a PermissionMediator for an activity or fragment. Setting the factory
 * replaces it for every caller.
 */
package com.evvito.permissionx

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.CheckResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * PermissionX Facade that provides api to request permission
 */
object PermissionX {

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        permissions.forEach {
            // Stops at the first permission not granted; passing no permissions returns true.
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    /**
     * customize rationale display handler factory in runtime
     */
    @JvmField
    var customRationaleFactory: RationaleFactory? = null

    @JvmStatic
    fun setRationaleFactory(rationaleFactory: RationaleFactory?): PermissionX {
        customRationaleFactory = rationaleFactory
        // Returns this object so calls can be chained.
        return this
    }

    @JvmStatic
    @CheckResult
    fun with(activity: FragmentActivity): PermissionMediator = PermissionMediator(activity)

    @JvmStatic
    @CheckResult
    fun with(fragment: Fragment): PermissionMediator = PermissionMediator(fragment)
}
