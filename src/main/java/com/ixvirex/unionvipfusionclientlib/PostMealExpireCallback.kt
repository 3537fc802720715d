/*
 * Callback that, once given the communication server, launches PostMealExpireWorker on the IO
 * dispatcher in CommunicationManager.scope and returns without waiting for it.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.MealExpire
import com.zhuoyi.security.lite.huawei.ICommunicationServer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostMealExpireCallback(private val vipPkg: String, private val mealExpire: MealExpire)
    : Function3<ICommunicationServer?, String, String?, Unit> {

    /**
     * The string arguments are unused, and a null service is passed to the worker as is.
     */
    override fun invoke(service: ICommunicationServer?, s: String, u: String?) {
        CommunicationManager.scope.launch(Dispatchers.IO) {
            PostMealExpireWorker(vipPkg, mealExpire, service).run()
        }
    }

}
