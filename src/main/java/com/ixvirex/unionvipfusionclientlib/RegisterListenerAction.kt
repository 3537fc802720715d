/*
 * Forwards the listener's package and initData to CommunicationManager.initDataFromSp, with the
 * flag set to true.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.RemoteData

fun registerListenerAction(vipListener: VipListener, initData: RemoteData) {
    CommunicationManager.initDataFromSp(vipListener.vipPkg, initData, true)
}
