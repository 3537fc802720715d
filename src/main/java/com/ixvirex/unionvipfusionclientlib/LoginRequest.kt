/*
 * Passes the login data to the server through requestDefault; nothing is sent when the server is
 * null.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils

/**
 * 接口：华为账号登录选择列表
 */
internal fun loginRequest(data: String) {
    CommunicationManager.requestDefault { server, _, _ ->
        Utils.logD("login =  $server, $data")
        server?.login(data)
    }
}
