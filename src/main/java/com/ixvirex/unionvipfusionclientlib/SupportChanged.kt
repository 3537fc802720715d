/*
 * Refreshes the support flag and posts it when it differs from the cached value. On the first true
 * result, it initializes VIP data for every key in remoteDataMap.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.postSupportHmsAndVipValueExt
import com.ixvirex.unionvipfusionclientlib.util.Utils

internal suspend fun supportChanged() {
    val newValue = CommunicationManager.supportHmsAndVip()
    Utils.logV("action newSupport=$newValue, supportHmsAndVip=${CommunicationManager.supportHmsAndVip}");
    if (newValue != CommunicationManager.supportHmsAndVip) {
        newValue.postSupportHmsAndVipValueExt(
            CommunicationManager.serverData,
            onSuccess = { CommunicationManager.clearInvalidValues() })
    }
    // Setting handled before the loop keeps later calls from repeating the initialization.
    if (!CommunicationManager.handled && newValue) {
        CommunicationManager.handled = true
        CommunicationManager.remoteDataMap.keys.forEach {
            CommunicationManager.initVipData(it)
        }
    }
}
