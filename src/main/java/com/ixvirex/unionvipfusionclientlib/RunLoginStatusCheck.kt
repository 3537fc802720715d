/*
 * Asks CommunicationManager to run the login status check through CheckLoginStatusAction.
 */
package com.ixvirex.unionvipfusionclientlib

internal fun runLoginStatusCheck() {
    CommunicationManager.request { server, name, value -> CheckLoginStatusAction(server, name, value) }
}
