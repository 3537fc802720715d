/*
 * Callback that logs out on the communication server it is given, using the held data.
 */
package com.ixvirex.unionvipfusionclientlib

import com.zhuoyi.security.lite.huawei.ICommunicationServer

class LogoutNotCheckSignCallback(private val data: String?) :
        Function3<ICommunicationServer?, String, String?, Unit> {

    /**
     * Both string arguments are ignored, and a null server means no logout call.
     */
    override fun invoke(server: ICommunicationServer?, s: String, u: String?) {
        server?.logout(data)
    }
}
