/*
 * Runs on IO after the server is obtained: it refreshes uncached login info for vipPkg when
 * needRequest allows, then requests the local Huawei open id.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.LoginInfo
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer

class PostLoginInfoWorker(private val vipPkg: String, private val loginInfo: LoginInfo, private val service: ICommunicationServer?) {

    suspend fun run() {
        // Only the result of needRequest, given the context, server URL and two key strings,
        // decides whether this request happens.
        if (Utils.needRequest(CommunicationManager.mContext, CommunicationManager.serverData.mServerUrl, "vip_request_Login_time", "vip_server_request_Login_time")) {
            CommunicationManager.requestLoginInfoNoCache(vipPkg)
        }
        // An empty openID or a null service skips the call.
        if (loginInfo.openID.isNotEmpty()) {
            service?.requestLocalHuaweiOpenId(vipPkg)
        }
    }

}
