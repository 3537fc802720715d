/*
 * Posts meal-expiry data: requestDefault gets a PostMealExpireCallback, which later runs
 * PostMealExpireWorker with the server it receives.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.MealExpire

class PostMealExpireCoroutine(private val vipPkg: String, private val mealExpire: MealExpire) {

    fun run() {
        CommunicationManager.requestDefault(callback = PostMealExpireCallback(vipPkg, mealExpire))
    }
}
