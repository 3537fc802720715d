/*
 * Starts a default CommunicationManager request whose result is handled by showVipDialogCallback
 * for vipPkg.
 */
package com.ixvirex.unionvipfusionclientlib

internal fun showVipDialogRequest(vipPkg: String, action: (c: Boolean) -> Unit) {
    CommunicationManager.requestDefault(
        callback = showVipDialogCallback(vipPkg, action)
    )
}
