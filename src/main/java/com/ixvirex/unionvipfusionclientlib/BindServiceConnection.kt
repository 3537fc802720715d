/*
 * Receives the outcome of binding to the secureguard service and reports it through the
 * callbackFlow channel. On connect with a live binder, it wraps the server, stores it in
 * CommunicationManager, hands the connection to the collector, closes the channel and routes
 * binder death to checkForLinkToDeath. On disconnect, it clears the shared server and listeners
 * and sends null before closing.
 */
package com.ixvirex.unionvipfusionclientlib

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer
import kotlinx.coroutines.channels.ProducerScope

/**
 * Anonymous [ServiceConnection] used when binding to the secureguard service.
 * Sends [ConnectionData] through [channel], closes it once connected, and registers
 * binder-death recovery via [CommunicationManager.checkForLinkToDeath].
 */
internal class BindServiceConnection(
    private val channel: ProducerScope<ConnectionData?>,
    private val vipPkg: String,
) : ServiceConnection {

    /** True once the connection went to the collector, which keeps it to unbind later. */
    var delivered = false
        private set

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            val communicationServer = ICommunicationServer.Stub.asInterface(service)
            val iService = IServiceWrapper(communicationServer)
            Utils.logD("bind111 onServiceConnected iService = $iService, isBinderAlive=${service.isBinderAlive}")
            if (service.isBinderAlive) {
                CommunicationManager.communicationServer = iService
                delivered = channel.trySend(ConnectionData(this, iService)).isSuccess
                // Closing happens only after delivered is set, because closing ends awaitClose,
                // whose action reads delivered to decide whether to unbind.
                channel.close()
                // 使用 linkToDeath 监听绑定进程死亡
                service.linkToDeath({ onBinderDied(service, vipPkg) }, 0)
                Utils.logD("bind111 onServiceConnected close")
            }
        } catch (t: Throwable) {
            Utils.logE("bind111 onServiceConnected onFailure $t")
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        Utils.logD("bind111 onServiceDisconnected name = $name")
        CommunicationManager.communicationServer = null
        CommunicationManager.changeListeners.clear()
        // The collector sees null for a lost connection; if the channel is already closed, the
        // send simply fails.
        channel.trySend(null)
        Utils.logV("bind111 onServiceDisconnected close")
        channel.close()
        CommunicationManager.communicationServer = null
    }

    companion object {
        /**
         * Death of the remote process leads to a recovery attempt for the same vipPkg through
         * checkForLinkToDeath.
         */
        private fun onBinderDied(service: IBinder, vipPkg: String) {
            Utils.logV("bind111 linkToDeath isBinderAlive=" + service.isBinderAlive)
            CommunicationManager.checkForLinkToDeath(vipPkg)
        }
    }
}
