package com.ixvirex.unionvipfusionclientlib

import kotlin.math.abs

/**
 * Requests the local Huawei OpenId again when more than 10 minutes have passed since the last request.
 */
internal fun checkOpenidForResume(vipPkg: String) {
    val newTime = System.currentTimeMillis()
    // 600000 ms is 10 minutes; abs also triggers a request when the clock moves back that far.
    if (abs(newTime - CommunicationManager.lastOpenidCheckTime) > 600000L) {
        CommunicationManager.lastOpenidCheckTime = newTime
        CommunicationManager.requestLocalHuaweiOpenId(vipPkg)
    }
}
