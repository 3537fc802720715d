/*
 * Gets the HMS-and-VIP support state and passes it, with serverData, to
 * postSupportHmsAndVipValueExt. That function's block requests the package's receive-VIP result
 * for callback.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.postSupportHmsAndVipValueExt

/**
 * 用于请求，SDK vip包名的匹配结果
 */
internal suspend fun receiveVipCheck(vipPkg: String, callback: (Int) -> Unit) {
    CommunicationManager.supportHmsAndVip().postSupportHmsAndVipValueExt(CommunicationManager.serverData) {
        CommunicationManager.requestIsReceiveVip(vipPkg, callback)
    }
}
