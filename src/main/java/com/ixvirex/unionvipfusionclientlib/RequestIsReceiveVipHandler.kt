/*
 * A callable with the (server, vip, extra) request-handler shape. On invocation it launches on
 * CommunicationManager.scope, asks the server on the IO dispatcher to request the vip for vipPkg,
 * and then queues its callback.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequestIsReceiveVipHandler(
    private val vipPkg: String,
    private val callback: (receiveVip: Int) -> Unit
) :
    (ICommunicationServer?, String, String?) -> Unit {
    override fun invoke(server: ICommunicationServer?, vip: String, extra: String?) {
        Utils.logV("requestIsReceiveVip =  $server")
        CommunicationManager.scope.launch(Dispatchers.IO) {
            // A null server skips the request, but the callback is still added.
            server?.requestReceiveVip(vipPkg)
            // The callback list is only touched on the main thread
            withContext(Dispatchers.Main) {
                CommunicationManager.callbacks.add(callback)
            }
        }
    }

}
