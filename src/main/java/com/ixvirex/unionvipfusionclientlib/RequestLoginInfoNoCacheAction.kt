/*
 * Requests login info through CommunicationManager.requestDefault, recording the request time
 * before the call.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.PreferenceUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils

fun requestLoginInfoNoCacheAction(vipPkg: String) {
    CommunicationManager.requestDefault(vipPkg) { server, vip, _ ->
        Utils.logV("requestLoginInfo =  $server, $vipPkg")
        PreferenceUtil.putLong(CommunicationManager.mContext, "vip_request_Login_time", System.currentTimeMillis())
        // This passes the vip that the handler receives, not vipPkg. A null server still leaves
        // the timestamp written.
        server?.requestLoginInfo(vip)
    }
}
