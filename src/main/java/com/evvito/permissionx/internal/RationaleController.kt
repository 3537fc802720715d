package com.evvito.permissionx.internal

/**
 * Controller responsible for showing rationale from developer
 */
interface RationaleController {
    /**
     * show rationale for permissions the user denied forever
     */
    fun showDeniedForeverRationale(result: Map<String, Boolean>)

    /**
     * implements it to show user rationale for granting permission
     */
    fun showRationale(permissions: Array<String>)
}
