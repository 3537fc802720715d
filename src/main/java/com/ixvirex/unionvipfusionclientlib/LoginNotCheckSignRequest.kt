/*
 * Passes the login data to the server through sendRequestDefault; a null server makes it a no-op.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.util.Utils

/**
 * 接口：华为账号登录选择列表(不参与验签)
 */
internal fun loginNotCheckSignRequest(data: String) {
    CommunicationManager.sendRequestDefault { server, _, _ ->
        Utils.logD("loginNotCheckSign =  $server, $data")
        server?.login(data)
    }
}
