/*
 * Body of requestPhoneCode; client_time defaults to the creation time in milliseconds.
 */
package com.ixvirex.unionvipfusionclientlib.data.remote.model

data class PhoneCodeRequest(
    val phone: String,
    val validate: String,
    val client_time: Long = System.currentTimeMillis()
)
