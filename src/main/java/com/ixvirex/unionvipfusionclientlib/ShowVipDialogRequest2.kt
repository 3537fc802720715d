/*
 * Starts a default CommunicationManager request whose result is handled by showVipDialogCallback2
 * for vipPkg.
 */
package com.ixvirex.unionvipfusionclientlib

internal fun showVipDialogRequest2(vipPkg: String, action: (c: Boolean) -> Unit) {
    CommunicationManager.requestDefault(
        callback = showVipDialogCallback2(vipPkg, action)
    )
}
