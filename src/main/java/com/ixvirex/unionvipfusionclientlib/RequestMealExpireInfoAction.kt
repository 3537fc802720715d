/*
 * Timestamps a meal-expiry request, then picks the device-based or the account-based server call
 * from the cached login info and the server's support(2) answer.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.MealExpire
import com.ixvirex.unionvipfusionclientlib.util.PreferenceUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils

fun requestMealExpireInfoAction(vipPkg: String) {
    CommunicationManager.requestDefault(vipPkg) { server, vip, _ ->
        Utils.logD("requestMealExpireInfo=  $server, $vipPkg")
        PreferenceUtil.putLong(CommunicationManager.mContext, "vip_request_mealExpire_time", System.currentTimeMillis())
        // The login info is looked up by the handler's vip, while remoteDataMap below is keyed by
        // vipPkg.
        val loginInfo = CommunicationManager.getLoginInfoBeanValue(vip)
        Utils.logV("requestMealExpireInfo loginInfo=  $loginInfo")
        // Without an open id, fall back to the device meal info when the server supports it
        if (loginInfo?.openID.isNullOrEmpty() && server?.support(2) == true) {
            val remoteData = CommunicationManager.remoteDataMap[vipPkg]
            val value = remoteData?.mealExpire?.value
            Utils.logV("requestMealExpireInfo vip=  $value")
            // Device info is requested only when the cache is absent or equals a
            // default-constructed MealExpire.
            if (value == null || value == MealExpire()) {
                server?.requestDeviceMealExpireInfo(vip)
            }
        } else {
            // This branch runs when an open id exists, or when the server is null or reports no
            // support(2).
            server?.requestMealExpireInfo(vip)
        }
    }
}
