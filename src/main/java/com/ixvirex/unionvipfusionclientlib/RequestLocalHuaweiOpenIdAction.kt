/*
 * Asks the server that CommunicationManager.requestDefault supplies to request the local open id
 * for the given package.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils

fun requestLocalHuaweiOpenIdAction(vipPkg: String) {
    CommunicationManager.requestDefault(vipPkg) { server, _, _ ->
        Utils.logV("requestLocalHuaweiOpenId =  $server, $vipPkg")
        server?.requestLocalHuaweiOpenId(vipPkg)
    }
}
