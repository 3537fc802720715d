/*
 * Has the callback shape CommunicationManager.request takes: it logs the server, ignores name and
 * value, and skips the call when the server is null.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer

/** Asks a connected [ICommunicationServer] to check the login status. */
internal object CheckLoginStatusAction : (ICommunicationServer?, String, String?) -> Unit {
    override fun invoke(server: ICommunicationServer?, name: String, value: String?) {
        Utils.logD("checkLoginStatus =  $server, ")
        server?.checkLoginStatus()
    }
}
