/*
 * Requests the SDK server time and restores the package's VIP data from SP when a RemoteData entry
 * exists. It sends a default request only when no change listener is registered for that package.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.RemoteData
import com.ixvirex.unionvipfusionclientlib.util.Utils

/**
 * 初始化: vip数据、sdk 时间
 */
internal fun initVipDataWithRequest(vipPkg: String, request: Boolean) {
    Utils.logV("initVipData: mSupportHmsAndVip=${CommunicationManager.serverData.mSupportHmsAndVip}")
    CommunicationManager.requestSdkServerTime()
    CommunicationManager.remoteDataMap[vipPkg]?.let { remoteData: RemoteData ->
        // 初始化vip数据
        CommunicationManager.initDataFromSp(vipPkg, remoteData, request)
    }
    if (CommunicationManager.changeListeners[vipPkg] == null) {
        CommunicationManager.requestDefault(vipPkg)
    }
}
