/*
 * Starts a logout through CommunicationManager.sendRequestDefault, with a
 * LogoutNotCheckSignCallback holding data.
 */
package com.ixvirex.unionvipfusionclientlib

class LogoutNotCheckSignCoroutine(private val data: String?) {

    fun run() {
        CommunicationManager.sendRequestDefault(callback = LogoutNotCheckSignCallback(data))
    }
}
