/*
 * Request callback that logs out through the server when it reports logout support, and otherwise
 * opens the Huawei account center. A null server does nothing, and both string arguments go
 * unused.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer

internal class LogoutCallback(private val data: String?) :
    (ICommunicationServer?, String, String?) -> Unit{
    override fun invoke(server: ICommunicationServer?, p1: String, p2: String?) {
        if (server != null) {
            // 4: 服务端是否支持logout接口
            if (server.support(4)) {
                server.logout(data)
            } else {
                Utils.startHuaweiAccountCenter(CommunicationManager.mContext)
            }
        }
    }
}
