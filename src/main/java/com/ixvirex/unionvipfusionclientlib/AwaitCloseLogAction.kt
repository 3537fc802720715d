/*
 * Logs at error level the name of the thread that runs the bind callbackFlow's awaitClose block
 * when its channel closes.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils

/** Lambda body for [kotlinx.coroutines.channels.awaitClose] in [CommunicationManager.bind]. */
internal object AwaitCloseLogAction : () -> Unit {
    override fun invoke() {
        logAwaitCloseThread()
    }

    private fun logAwaitCloseThread() {
        Utils.logE("bind111 callbackFlow awaitClose thread:" + Thread.currentThread().name)
    }
}
