/*
 * Holds four LiveData values for one VIP package, each empty until something is posted. toString
 * prints the current values of three of them and leaves out givingTryOutInfo.
 */
package com.ixvirex.unionvipfusionclientlib.data

import androidx.lifecycle.MutableLiveData

/** The VIP information kept for one VIP package (see CommunicationManager.initVip). */
class RemoteData {
    val mealExpire: MutableLiveData<MealExpire> = MutableLiveData()
    val loginInfo: MutableLiveData<LoginInfo> = MutableLiveData()
    val mealExpireAll: MutableLiveData<String> = MutableLiveData()
    val givingTryOutInfo: MutableLiveData<Boolean> = MutableLiveData()

    override fun toString(): String =
        "RemoteData(mealExpire=${mealExpire.value}, loginInfo=${loginInfo.value}, mealExpireAll=${mealExpireAll.value})"
}
