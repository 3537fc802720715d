/*
 * Base for client callbacks keyed by vipPkg; every hook has an empty default body, so subclasses
 * override only the events they need.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.LoginInfo
import com.ixvirex.unionvipfusionclientlib.data.MealExpire

abstract class VipListener(val vipPkg: String) {

    open fun notifyLoginInfoBean(loginInfo: LoginInfo?) {
        // 客户端保留该方法，继承的客户端进行重写

    }

     open fun notifyMealExpireBean(mealExpire: MealExpire?) {
        // 客户端保留该方法，继承的客户端进行重写
    }

   /**
     * @deprecated 服务端已经废弃该接口
     */
    @Deprecated(message = "服务端已经废弃该接口")
    open fun notifyGivingTryOutInfo(result: Boolean) {
    }

}
