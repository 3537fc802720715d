/*
 * Body of phoneLogin. device_id, loginType and client_time have defaults, and client_time defaults
 * to the creation time.
 */
package com.ixvirex.unionvipfusionclientlib.data.remote.model

data class PhoneLoginRequest(
    val phone: String,
    val code: String,
    val device_id: String = "XXXXXX",
    val packageName: String,
    val loginType: Int = 1,
    val client_time: Long = System.currentTimeMillis()
)
