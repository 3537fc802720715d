/*
 * Payload of checkLoginStatus, with Gson filling isLogin from the JSON.
 */
package com.ixvirex.unionvipfusionclientlib.data.remote.model

data class CheckLoginResponse(
    val isLogin: Boolean
)
