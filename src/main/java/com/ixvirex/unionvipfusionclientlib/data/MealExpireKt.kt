@file:JvmName("MealExpireKt")

package com.ixvirex.unionvipfusionclientlib.data

import androidx.lifecycle.MutableLiveData
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.ixvirex.unionvipfusionclientlib.util.decrypt
import org.json.JSONObject

/**
 * Decrypts the companion's record and reads it; an empty or undecryptable record is MealExpire().
 * Malformed JSON still throws JSONException, as in createLoginFromJson.
 */
fun createMealExpireFromJson(mealExpireInfo: String): MealExpire {
    val decrypt = decrypt(mealExpireInfo)
    Utils.logD("createMealExpireFromJson: decrypt=$decrypt")
    val info = decrypt?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: return MealExpire()
    return MealExpire(
        info.optString("openId", ""),
        info.optString("vipType", ""),
        info.optLong("vipExpireTime", 0L),
        info.optString("mealExpireName", ""),
    )
}

/** Hands value to the LiveData's observers from any thread. */
fun <T> postValue(liveData: MutableLiveData<T>, value: T, vipPkg: String) {
    Utils.logV("postValue vipPkg=$vipPkg value=$value")
    liveData.postValue(value)
}

/**
 * Stores the support flag in serverData and its LiveData, then runs onSuccess.
 */
fun Boolean.postSupportHmsAndVipValueExt(serverData: ServerData, onSuccess: () -> Unit = {}) {
    serverData.mSupportHmsAndVip = this
    serverData.mSupportHmsAndVipLiveData.postValue(this)
    onSuccess()
}
