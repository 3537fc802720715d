package com.ixvirex.unionvipfusionclientlib.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the companion and the VIP server told the library: the server-date URL, the server's clock
 * (-1 until fetched), the companion's version and whether VIP is supported on this device.
 */
class ServerData {
    var mServerUrl: String = ""
    var mServerTime: Long = -1L
    var mServerVersion: Int? = null
    var mSupportHmsAndVip: Boolean = false
    val mSupportHmsAndVipLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    private val receiveVip: MutableLiveData<Long> = MutableLiveData()

    /** The last answer to requestReceiveVip. */
    fun isReceiveVip(): MutableLiveData<Long> = receiveVip

    override fun toString(): String =
        "ServerData(mServerUrl=$mServerUrl, mServerTime=$mServerTime, mServerVersion=$mServerVersion, mSupportHmsAndVip=$mSupportHmsAndVip)"
}
