package com.ixvirex.unionvipfusionclientlib

import android.content.Context
import android.content.Intent
import com.ixvirex.unionvipfusionclientlib.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that closes the channel after a delay, starts and binds the secureguard
 * service (see [BindServiceConnection]), then waits in [awaitClose] until the channel is closed.
 * Body of the callbackFlow in [CommunicationManager.bind].
 */
internal suspend fun ProducerScope<ConnectionData?>.awaitServiceBinding(
    vipPkg: String,
    context: Context,
) {
    val producerScope = this
    Utils.logD("bind111 linkToDeath  bind 2222")
    val intent = Intent().apply {
        action = "com.tallalix.secureguard.ACTION_ABOUT_ACOUNT_NEW"
        setPackage("com.tallalix.secureguard")
    }
    Utils.logV(
        "bind111 onServiceConnected iii isActive " + producerScope.isActive +
            ", thread=" + Thread.currentThread().name + ", vipPkg=" + vipPkg,
    )
    // The timeout runs in CommunicationManager.scope rather than the producer scope, so it can
    // still close the channel 3 seconds later if nothing else did.
    CommunicationManager.scope.launch(Dispatchers.IO) {
        closeChannelAfterDelay(this, producerScope)
    }
    // Starting the service as well as binding it keeps it running after the connection is unbound.
    context.startService(intent)
    val connection = BindServiceConnection(producerScope, vipPkg)
    val bindResult = context.bindService(
        intent,
        connection,
        Context.BIND_AUTO_CREATE,
    )
    Utils.logV("bind111 bind $bindResult")
    // Suspends until a connect, a disconnect or the timeout closes the channel; the action logs
    // and unbinds the connection unless it was delivered (unBinderService releases that one).
    producerScope.awaitClose {
        AwaitCloseLogAction()
        if (bindResult && !connection.delivered) context.unbindService(connection)
    }
}
