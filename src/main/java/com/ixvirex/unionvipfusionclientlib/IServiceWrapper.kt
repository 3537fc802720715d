/*
 * Wraps a remote ICommunicationServer so that every call to it is logged with a start time and an
 * elapsed time, and so that exceptions are caught and logged instead of reaching the caller. When
 * a call throws, the wrapper returns a fixed fallback value. Login and logout data go through
 * encrypt before they are sent. hasListener first asks support(1) and only queries the service
 * when that check passes.
 */
package com.ixvirex.unionvipfusionclientlib

import android.os.IBinder
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.ixvirex.unionvipfusionclientlib.util.encrypt
import com.zhuoyi.security.lite.huawei.ICommunicationListener
import com.zhuoyi.security.lite.huawei.ICommunicationServer

/**
 * Implements the same interface as the wrapped service, so callers can use it in place of the raw
 * binder proxy; the service property is a var and can be reassigned.
 */
internal class IServiceWrapper(var service: ICommunicationServer) : ICommunicationServer{
    /** Runs [action] with start/end timing logs; returns null if it throws. */
    inline fun <T>invokeWithLogging(methodName: String, action: () -> T?): T? {
        val start = System.currentTimeMillis()
        Utils.logD("IServiceWrapper wrapper $methodName: start: $start")
        // Only Exception subclasses are caught, so Errors still propagate. A legitimately null
        // result cannot be told apart from a failure, because both come back as null.
        return try {
            val value = action()
            value
        } catch (e: Exception) {
            Utils.logE("IServiceWrapper wrapper $methodName: $e", e)
            null
        } finally {
            // Runs on success and on failure alike, logging the elapsed milliseconds.
            Utils.logD("IServiceWrapper wrapper $methodName: end: ${System.currentTimeMillis() - start}")
        }
    }

    /**
     * Uses the same pattern as invokeWithLogging but is written out by hand, returning null if the
     * proxy throws.
     */
    override fun asBinder(): IBinder? {
        val start = System.currentTimeMillis()
        Utils.logD("IServiceWrapper wrapper asBinder: start: $start")
        return try {
            val value = service.asBinder()
            value
        } catch (e: Exception) {
            Utils.logE("IServiceWrapper wrapper asBinder: $e", e)
            null
        } finally {
            Utils.logD("IServiceWrapper wrapper asBinder: end: ${System.currentTimeMillis() - start}")
        }
    }


    override fun checkLoginStatus() {
        val start = System.currentTimeMillis()
        Utils.logD("IServiceWrapper wrapper checkLoginStatus: start: $start")
        // For this Unit call, the catch branch's value is also Unit, so the method returns
        // normally after a failure.
        return try {
            val value = service.checkLoginStatus()
            value
        } catch (e: Exception) {
            Utils.logE("IServiceWrapper wrapper checkLoginStatus: $e", e)
        } finally {
            Utils.logD("IServiceWrapper wrapper checkLoginStatus: end: ${System.currentTimeMillis() - start}")
        }
    }

    override fun getServerUrl(): String = invokeWithLogging("getServerUrl") { service.serverUrl } ?: ""

    /**
     * Returns -1 when the remote call throws.
     */
    override fun getServerVersion(): Int = invokeWithLogging("getServerVersion") { service.serverVersion } ?: -1

    override fun hasListener(pkg: String): Boolean {
        var bool = false
        // This is two remote calls, each logged separately; if support throws, it yields false, so
        // this method also reports false.
        if (support(1)) {
            bool = invokeWithLogging("hasListener") { service.hasListener(pkg) } ?: false
        }
        return bool
    }

    /**
     * Unlike the other boolean queries, a failed call here falls back to true.
     */
    override fun iSSecurityIsNetConnect(vipPkg: String?): Boolean = invokeWithLogging("requestSecurityIsNetConnect") { service.iSSecurityIsNetConnect(vipPkg) } ?: true

    override fun login(data: String?) {
        val start = System.currentTimeMillis()
        Utils.logD("IServiceWrapper wrapper login: start: $start")
        try {
            // A null data value skips encrypt and is sent to the service as null.
            val encrypted = data?.let { encrypt(it) }
            // Binder liveness is only logged; login is attempted even when the binder is dead or
            // asBinder returns null.
            val isBinderAlive = service.asBinder()?.isBinderAlive ?: false
            Utils.logD("login  $service, isBinderAlive=$isBinderAlive")
            service.login(encrypted)
        } catch (e: Exception) {
            Utils.logE("IServiceWrapper wrapper login: $e", e)
        } finally {
            Utils.logD("IServiceWrapper wrapper login: end: ${System.currentTimeMillis() - start}")
        }
    }
	
    override fun logout(data: String) {
        val start = System.currentTimeMillis()
        Utils.logD("IServiceWrapper wrapper logout: start: $start")
        try {
            // encrypt runs inside the try, so a failure while encrypting is also caught and
            // logged, and nothing is sent.
            service.logout(encrypt(data))
        } catch (e: Exception) {
            Utils.logE("IServiceWrapper wrapper logout: $e", e)
        } finally {
            Utils.logD("IServiceWrapper wrapper logout: end: ${System.currentTimeMillis() - start}")
        }
    }

    override fun needShowVipDialog(vipPkg: String?): Boolean = invokeWithLogging("needShowVipDialog") { service.needShowVipDialog(vipPkg) } ?: false

    /**
     * The ?: Unit turns the nullable result of a failed call back into Unit, which keeps the
     * override's return type.
     */
    override fun registerCallBack(vipPkg: String?, clientSdkVersion: Int, callback: ICommunicationListener?) = invokeWithLogging("registerCallBack") { service.registerCallBack(vipPkg, clientSdkVersion, callback) } ?: Unit

    override fun requestDeviceMealExpireInfo(vipPkg: String?) = invokeWithLogging("requestDeviceMealExpireInfo") { service.requestDeviceMealExpireInfo(vipPkg) } ?: Unit

    override fun requestGivingTryOutInfo(vipPkg: String?) = invokeWithLogging("requestGivingTryOutInfo") { service.requestGivingTryOutInfo(vipPkg) } ?: Unit

    override fun requestLocalHuaweiOpenId(vipPkg: String) = invokeWithLogging("requestLocalHuaweiOpenId") { service.requestLocalHuaweiOpenId(vipPkg) } ?: Unit

    override fun requestLoginInfo(vipPkg: String?) = invokeWithLogging("requestLoginInfo") { service.requestLoginInfo(vipPkg) } ?: Unit

    override fun requestMealExpireInfo(vipPkg: String?) = invokeWithLogging("requestMealExpireInfo") { service.requestMealExpireInfo(vipPkg) } ?: Unit

    override fun requestReceiveVip(vipPkg: String) = invokeWithLogging("requestReceiveVip") { service.requestReceiveVip(vipPkg) } ?: Unit

    override fun support(flag: Int): Boolean {
        return invokeWithLogging("support") { service.support(flag) } ?: false
    }

    override fun unregisterCallBack(vipPkg: String?, callback: ICommunicationListener?) = invokeWithLogging("unregisterCallBack") { service.unregisterCallBack(vipPkg, callback) } ?: Unit

}
