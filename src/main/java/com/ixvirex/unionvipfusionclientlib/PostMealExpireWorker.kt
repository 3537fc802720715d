/*
 * Runs on IO after the server is obtained: it logs the expiry time, asks for meal-expire info for
 * vipPkg when needRequest allows, then requests the local Huawei open id.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.MealExpire
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer

class PostMealExpireWorker(private val vipPkg: String, private val mealExpire: MealExpire, private val service: ICommunicationServer?) {

    suspend fun run() {
        Utils.logD("postMealExpireData start vipPkg=${vipPkg},vipExpireTime=${mealExpire.vipExpireTime}")
        // Only the result of needRequest, given the context, server URL and two key strings,
        // decides whether requestMealExpireInfo runs.
        if (Utils.needRequest(CommunicationManager.mContext, CommunicationManager.serverData.mServerUrl, "vip_request_mealExpire_time", "vip_server_request_mealExpire_time")) {
            Utils.logD(" postMealExpireData requestMealExpireInfo")
            CommunicationManager.requestMealExpireInfo(vipPkg)
        }
        // An empty openId skips the request, and a null service skips it as well.
        if (mealExpire.openId.isNotEmpty()) {
            service?.requestLocalHuaweiOpenId(vipPkg)
        }
    }
}
