/*
 * Starts a logout by passing a LogoutCallback holding data to CommunicationManager.requestDefault.
 */
package com.ixvirex.unionvipfusionclientlib

class LogoutCoroutine(private val data: String?) {

    fun run() {
        CommunicationManager.requestDefault(callback = LogoutCallback(data))
    }
}
