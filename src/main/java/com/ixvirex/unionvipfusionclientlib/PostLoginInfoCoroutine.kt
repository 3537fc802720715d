/*
 * Posts login info: requestDefault gets a PostLoginInfoCallback, which later runs
 * PostLoginInfoWorker with the server it receives.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.LoginInfo

class PostLoginInfoCoroutine(private val vipPkg: String, private val loginInfo: LoginInfo) {

    fun run() {
        CommunicationManager.requestDefault(callback = PostLoginInfoCallback(vipPkg, loginInfo))
    }
}
