/*
 * Payload of phoneLogin; Gson fills userInfo from the data object.
 */
package com.ixvirex.unionvipfusionclientlib.data.remote.model

data class PhoneLoginResponse(
    val userInfo: UserInfo
)
