/*
 * Receives VIP-related callbacks from a remote service as a binder stub, turns their string
 * payloads into beans, and forwards them to the CommunicationManager tagged with vipPkg. Most
 * callbacks run inside logAndInvoke, which logs the call and its duration and swallows exceptions.
 * Login JSON is parsed into LoginInfo, and meal-expiry payloads are decrypted into MealExpire, or
 * into the raw decrypted string for notifyAllMealExpire. The open bean methods are the single
 * forwarding point, so subclasses can intercept parsed values before the manager sees them.
 * notifyGivingTryOutInfo skips the wrapper and also fans out to manager.mListeners registered for
 * the same package.
 */
package com.ixvirex.unionvipfusionclientlib

import com.ixvirex.unionvipfusionclientlib.data.LoginInfo
import com.ixvirex.unionvipfusionclientlib.data.MealExpire
import com.ixvirex.unionvipfusionclientlib.data.createLoginFromJson
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.ixvirex.unionvipfusionclientlib.util.decrypt
import com.zhuoyi.security.lite.huawei.ICommunicationListener

internal open class UnionVipChangeListener(
    @Suppress("MemberVisibilityCanBePrivate")
    val vipPkg: String,
    val manager: CommunicationManager,
    val createTime: Long = System.currentTimeMillis()
) :
    ICommunicationListener.Stub() {

    /**
     * Runs action and logs the method name, its parameters, the listener's createTime and the
     * elapsed milliseconds; any Exception is logged and not rethrown, so the result is null on
     * failure.
     */
    inline fun <T> logAndInvoke(methodName: String, params: String, params2: String = "", action: () -> T): T? {
        var rlt: T? = null
        val start = System.currentTimeMillis()
        Utils.logD("UnionVipChangeListener wrapper $methodName, params=$params, params2=$params2: start: $start, createTime=$createTime")
        try {
            rlt = action()
        } catch (e: Exception) {
            Utils.logE("UnionVipChangeListener wrapper $methodName: $e", e)
        } finally {
            Utils.logD("UnionVipChangeListener wrapper $methodName: end: ${(System.currentTimeMillis() - start)}")
        }
        return rlt
    }

    override fun notifyLoginInfo(loginInfo: String?) {
        logAndInvoke("notifyLoginInfo", "$loginInfo") {
            // A null or blank payload is forwarded as a null LoginInfo rather than being parsed.
            notifyLoginInfoBean(if (loginInfo.isNullOrBlank()) null else createLoginFromJson(loginInfo))
        }
    }

    open fun notifyLoginInfoBean(loginInfo: LoginInfo?) {
        Utils.logD("notifyLoginInfoBean: loginInfo=$loginInfo")
        manager.notifyLoginInfoBean(vipPkg, loginInfo)
    }

    override fun notifyServerStringData(key: String?, data: String?) {
        logAndInvoke("notifyServerStringData", "$key", "$data") {
            // Only the key "requestLocalHuaweiOpenId" is handled; any other key, including null,
            // is ignored silently.
            when (key) {
                "requestLocalHuaweiOpenId" -> {
                    manager.notifyLocalHuaweiOpenId(data)
                }
            }
        }
    }

    override fun notifyServerLongData(key: String?, data: Long) {
        logAndInvoke("notifyServerLongData", "$key", "$data") {
            // Only "requestReceiveVip" is handled; other keys are dropped without logging beyond
            // the wrapper.
            when (key) {
                "requestReceiveVip" -> {
                    manager.notifyReceiveVip(data)
                }
            }
        }
    }

    @Deprecated(message = "1.0.7", replaceWith = ReplaceWith("notifyUserAndDeviceMealExpire"))
    override fun notifyMealExpire(mealExpireInfo: String?) {
        logAndInvoke("notifyMealExpire", "$mealExpireInfo") {
            // Empty input or a null decryption result falls back to a default MealExpire, so
            // notifyMealExpireBean always receives a non-null value.
            val mealExpire = mealExpireInfo.takeUnless { it.isNullOrBlank() }?.let { Utils.decryptMealExpireInfo(it) } ?: MealExpire()
            notifyMealExpireBean(mealExpire)
        }
    }

    open fun notifyMealExpireBean(mealExpire: MealExpire) {
        Utils.logD("notifyMealExpireBean: mealExpire=$mealExpire")
        manager.notifyMealExpire(vipPkg, mealExpire)
    }

    /**
     * @deprecated 服务器1.0版本 废弃该接口
     */
    @Deprecated(message = "服务器1.0版本 废弃该接口")
    override fun notifyGivingTryOutInfo(result: Boolean) {
        // Not wrapped in logAndInvoke, so an exception from the manager or a listener escapes this
        // method.
        Utils.logD("notifyGivingTryOutInfo: $result")
        // 单个listener分发，兼容
        manager.notifyGivingTryOutInfo(vipPkg, result)
        // 全局listener分发
        manager.mListeners.forEach {
            // Only global listeners registered for this listener's package receive the result.
            if (it.vipPkg == vipPkg) {
                it.notifyGivingTryOutInfo(result)
            }
        }
    }

    override fun notifyUserAndDeviceMealExpire(mealExpireInfo: String?) {
        logAndInvoke("notifyUserAndDeviceMealExpire", "$mealExpireInfo") {
            val mealExpire = mealExpireInfo.takeUnless { it.isNullOrBlank() }?.let { Utils.decryptMealExpireInfo(it) } ?: MealExpire()
            notifyMealExpireBean(mealExpire)
        }
    }

    override fun notifyAllMealExpire(mealExpireInfo: String?) {
        logAndInvoke("notifyAllMealExpire", "$mealExpireInfo") {
            // Unlike the per-user path, blank input or a null decryption sends nothing, with no
            // default value.
            if (!mealExpireInfo.isNullOrBlank()) {
                val decrypted = decrypt(mealExpireInfo)
                Utils.logD("decryptMealExpireInfo: decrypt=${decrypted}")
                if (decrypted != null) {
                    manager.notifyAllMealExpire(vipPkg, decrypted)
                }
            }
        }
    }
}
