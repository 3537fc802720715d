/*
 * Hands a receive-VIP value to every pending callback, then empties that list and stores the value
 * in serverData.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils

class NotifyReceiveVipCoroutine(private val isReceiveVip: Long) {

    fun run() {
        Utils.logV("notifyReceiveVip isReceiveVip=  ${isReceiveVip}")
        // Loops over a snapshot copy, and the Long is narrowed with toInt, which keeps only the
        // low 32 bits.
        CommunicationManager.callbacks.toList().forEach {
            it(isReceiveVip.toInt())
        }
        CommunicationManager.callbacks.clear()
        CommunicationManager.serverData.isReceiveVip().value = isReceiveVip
    }

}
