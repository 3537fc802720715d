/*
 * Holds helpers for the client library: package and service checks through PackageManager, channel
 * feature flags, a blocking HTTP GET, a server-time fetch, a refresh throttle and VIP-type checks.
 * The feature flags follow resolveVipService, then getSupportFunctions, then a lookup in the
 * comma-split tokens. getSdkServerTime chains doGetForHttp, decrypt and JSON parsing, and returns
 * -1 on any failure. Shared state is the cached reflective SystemProperties.get Method and the
 * mutable log_msg prefix that goes into every log line.
 */
package com.ixvirex.unionvipfusionclientlib.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.text.TextUtils
import android.util.Log
import com.ixvirex.unionvipfusionclientlib.CommunicationManager
import com.ixvirex.unionvipfusionclientlib.data.MealExpire
import com.ixvirex.unionvipfusionclientlib.data.VipType
import com.ixvirex.unionvipfusionclientlib.data.createMealExpireFromJson
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs
import org.json.JSONObject

/**
 * utils
 *
 */
internal object Utils {
    const val TAG = "UnionVip_Client"

    /**
     * Set lazily on the first getSystemPropertyForReflect call, then reused.
     */
    private var systemPropertyGetter: Method? = null

    /**
     * True only when PackageManager knows the package and its ApplicationInfo is enabled. An empty
     * name or any exception, such as an unknown package, gives false.
     */
    fun isAppInstalledAndEnable(context: Context, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        try {
            val pkgManager = context.packageManager
            val pkgInfo = pkgManager.getPackageInfo(packageName, 0)
            val appInfo = pkgManager.getApplicationInfo(packageName, 0)
            return pkgInfo != null && appInfo.enabled
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 渠道控制,是否支持华为账号、微信和支付宝
     * @param context
     */
    fun isSupportHmsOrWechat(context: Context): Boolean {
        val metaData = getSupportFunctions(context)
        logD("isSupportHmsOrWechat metaData is $metaData")
        // Tokens are not trimmed and must match exactly. For example, "3,5" gives true, while "15"
        // and "3, 5" give false.
        if (metaData.isNullOrEmpty()) {
            //metaData为空,说明为旧参数配置方式,降级华为账号服务
            return isSupportHms(context)
        } else {
            //metaData不为空,采用新参数配置方式
            val metaDataList = metaData.split(",").toList()
            return metaDataList.contains("5")
        }
    }

    /**
     * 渠道控制,是否开启安全账号一键登录
     * @param context
     */
    fun isSupportPhoneLoginBySecurity(context: Context): Boolean {
        val metaData = getSupportFunctions(context)
        logD("isSupportHmsOrWechat metaData is $metaData")
        if (metaData.isNullOrEmpty()) {
            //metaData为空,默认为false
            return false
        } else {
            //metaData不为空,采用新参数配置方式
            val metaDataList = metaData.split(",").toList()
            // Needs an exact "phoneLogin" token. With no metadata string the answer is false and
            // there is no fallback.
            return metaDataList.contains("phoneLogin")
        }
    }

    /**
     * 支持华为账号
     * @param context
     */
    fun isSupportHms(context: Context): Boolean {
        // 支持huawei id
        val hasAbout = isAppInstalledAndEnable(
            context,
            "com.huawei.hwid"
        )
        // Both checks must pass: the hwid app is installed and enabled, and the system property
        // below is non-blank.
        if (!hasAbout) {
            return false
        }
        // Returns null if the reflective lookup fails, so a failure counts as unsupported.
        val sdkDesktop = getSystemPropertyForReflect("ro.build.freemeos_label")
        if (sdkDesktop.isNullOrBlank()) {
            return false
        }
        return true
    }

    fun startHuaweiAccountCenter(context: Context) {
        try {
            val intent = Intent()
            intent.action = "com.huawei.hwid.ACTION_MAIN_SETTINGS"
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context. Errors such as a missing activity are caught and only printed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setPackage("com.huawei.hwid")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isPhoneNumber(phoneNum: String): Boolean {
        // "匹配手机号码规则"
        val regex = "^[1]([3-9])[0-9]{9}$".toRegex()
        // matches needs the whole string to fit the pattern: 11 digits, where "1" comes first and
        // 3–9 second. "13812345678" passes, "12812345678" fails on the second digit and
        // "1381234567" is too short.
        return regex.matches(phoneNum)
    }

    fun getSystemPropertyForReflect(name: String): String? {
        var ret: String? = null
        try {
            // Looks up the static SystemProperties.get(String) once and caches it. The null
            // receiver in invoke fits the static method. Any exception is swallowed and gives
            // null.
            if (null == systemPropertyGetter) {
                systemPropertyGetter = Class.forName("android.os.SystemProperties").getMethod("get",
                        String::class.java)
            }
            if (systemPropertyGetter != null) {
                ret = systemPropertyGetter!!.invoke(null, name) as String
            }
        } catch (e: Exception) {
        }
        return ret
    }

    /**
     * Blocking GET, so it must run off the main thread. It sends the package in header "p" and
     * uses 8 s connect and read timeouts. The body is returned only on a 200 response; any other
     * code, or any exception (a null url included), gives an empty string.
     */
    internal fun doGetForHttp(url: String?, pkg: String): String {
        var urlConnection: HttpURLConnection? = null
        var result = ""
        try {
            val urlObj = URL(url)
            // Open a connection to that URL
            urlConnection = urlObj.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.setRequestProperty("p", pkg)
            urlConnection.connectTimeout = 8000
            urlConnection.readTimeout = 8000
            val code = urlConnection.responseCode
            logD("get*********code=$code")
            //可以根据响应码判定
            if (code == 200) {
                //表示服务端一切都ok
                val inputStream = urlConnection.inputStream
                val outPutStream = ByteArrayOutputStream()
                val bytes = ByteArray(1024)
                var len: Int
                inputStream.use {
                    // Copies the stream in 1024-byte chunks until read returns -1. use closes the
                    // stream afterwards.
                    while (((inputStream.read(bytes)).also { len = it }) != -1) {
                        outPutStream.write(bytes, 0, len)
                    }
                }
                // Decodes with the platform default charset.
                result = String(outPutStream.toByteArray())
                logD("get*********cxxxxxx result =$result")
            }
        } catch (t: Exception) {
            logE("get*********err=$t")
            t.printStackTrace()
        } finally {
            // Runs on success and on failure, releasing the connection either way.
            urlConnection?.disconnect()
        }
        return result

    }

    /**
     * 判断并更新 MealExpire信息
     * @param context
     */
    internal suspend fun needRequest(
        context: Context,
        serverUrl: String,
        localKey: String,
        serverKey: String
    ): Boolean {
        //确保已经请求过一次服务器
        val lastTime = PreferenceUtil.getLong(context, localKey)
        // abs makes a stored time in the future count as well. Anything more than 86,400,000 ms
        // (24 h) away triggers a request, for example a time stored 25 h ago.
        val differ = abs(System.currentTimeMillis() - lastTime)
        var needUpdate = differ > 86400000L
        if (needUpdate) {
            logV(" needRequest 11 = $localKey")
        }
        if (!needUpdate) {
            //上一次延时的情况,超过了限制的时间也更新
            val lastTimeServer = PreferenceUtil.getLong(context, serverKey)
            val differTimeLocal = CommunicationManager.serverTime
            // The second check runs only when a positive server value is stored under serverKey.
            // If CommunicationManager.serverTime is more than 86400 away from it, the request is
            // needed. The new server time is then saved, so the next check measures from it. This
            // branch is the only place the method writes preferences.
            if (lastTimeServer > 0 && abs(differTimeLocal - lastTimeServer) > 86400L) {
                needUpdate = true
                PreferenceUtil.putLong(context, serverKey, differTimeLocal)
                logV("postMealExpireData 222=$differTimeLocal")
            }
        }
        return needUpdate
    }

    fun dip2px(context: Context, dpValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds positive results to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (dpValue * scale + 0.5).toInt()
    }


    /**
     * Convenient method to interpret result as server MealExpire Ex
     *
     * @param mealExpireInfo
     */
    fun decryptMealExpireInfo(mealExpireInfo: String): MealExpire? {

        // return MealExpire
        return createMealExpireFromJson(mealExpireInfo)
    }


    @Deprecated("1.0.7", replaceWith = ReplaceWith("isVipNotCheckLogin"))
    /**
     * 用于判断用户是否VIP会员,当前的MealExpire是否满足以下几种类型,过期或者真假VIP会员都为false
     * @param mealExpire 当前用户的MealExpire数据
     * @return true为vip,false不是vip
     */
    fun isVip(mealExpire: MealExpire): Boolean {
        val vipType = mealExpire.vipType()
        logV("isVip: vipType=$vipType")
        // Only tryOut, normal and lifelong, as reported by vipType(), count as VIP. Every other
        // type gives false.
        return when (vipType) {
            VipType.tryOut,
            VipType.normal,
            VipType.lifelong -> {
                //试用,普通用户,终身会员,可以使用相应的功能
                true
            }
            else -> {
                //其他类型,不让用户使用功能
                false
            }
        }
    }

    /**
     * 用于判断用户是否VIP会员,当前的MealExpire是否满足以下几种类型,过期或者真假VIP会员都为false
     * 实现类似isVip,不需要必须先登录
     * @param mealExpire 当前用户的MealExpire数据
     * @return true为vip,false不是vip
     */
    fun isVipNotCheckLogin(mealExpire: MealExpire): Boolean {
        // Same mapping as isVip, but the type comes from vipTypeNotCheckLogin().
        val vipType = mealExpire.vipTypeNotCheckLogin()
        logV("isVipNotCheckLogin: vipType=$vipType")
        return when (vipType) {
            VipType.tryOut,
            VipType.normal,
            VipType.lifelong -> {
                //试用,普通用户,终身会员,可以使用相应的功能
                true
            }
            else -> {
                //其他类型,不让用户使用功能
                false
            }
        }
    }

    /**
     * 判断SDK服务器是否支持当次请求,该请求用于缓存用户数据,有限期功能
     * @param url 要请求的url,如果非空采用用户指定的,默认采用服务器时间接口去请求时间
     */
    internal fun getSdkServerTime(url:String?,pkg:String): Long {
        logV("getSdkServerTime: url=$url")
        // A null or empty url falls back to the built-in server-date endpoint.
        val choseUrl = if (url.isNullOrEmpty()) {
            "https://vip-server.example/api/v1/unionVip/getServerDate"
        } else {
            url
        }
        return try {
            val serverRes = doGetForHttp(choseUrl, pkg)
            logD("getSdkServerTime:serverDecrypt serverRes= $serverRes")
            val serverDecrypt = decrypt(serverRes)
            logD("getSdkServerTime:serverDecrypt serverDecrypt= $serverDecrypt")
            val json = JSONObject(serverDecrypt)
            // The decrypted text must be a JSON object with data.serverNowTime. An empty body from
            // doGetForHttp, a decrypt failure or a missing field throws, and the catch turns it
            // into -1L.
            json.getJSONObject("data").getLong("serverNowTime")
        } catch (e: Exception) {
            logD("getSdkServerTime:serverDecrypt err= $e")
            -1L
        }.apply { logV("getSdkServerTime:serverNowTime = $this") }

    }

    /**
     * 获取签名
     * @param packageName
     * @param application
     */
    fun getSigning(packageName: String, application: Context): String {
        // Returns the string AppSigning.getMD5 produces for packageName, unchanged.
        val md5Hex = AppSigning.getMD5(application, packageName)
        return md5Hex
    }

    /**
     * 判断是否采用UnionVip iServer Service
     * @param context
     * @return true,采用,false不采用
     */
    fun hasIServerService(context: Context): Boolean {
        val resolveInfo = resolveVipService(context)
        logD("UnionVip_Client hasIServerService: resolveInfo=$resolveInfo")
        // True when resolveVipService finds a matching service, false when the result is null.
        return resolveInfo != null
    }

    /**
     * 获取能够处理Unionvip会员信息的ResolveInfo,通过intent解析出的结果
     */
    fun resolveVipService(context: Context): ResolveInfo? {
        val pm = context.packageManager
        val intent = Intent()
        intent.action = "com.tallalix.secureguard.ACTION_ABOUT_ACOUNT_NEW"
        intent.setPackage("com.tallalix.secureguard")
        // The intent is limited to one package and one action. GET_META_DATA fills
        // serviceInfo.metaData, which getSupportFunctions reads. The result is null when nothing
        // matches.
        val resolveInfo = pm.resolveService(intent, PackageManager.GET_META_DATA)
        logD("resolveVipService resolveInfo=$resolveInfo")
        return resolveInfo
    }

    /**
     * @return: 3方处理某些服务时支持的功能列表
     */
    fun getSupportFunctions(context: Context): String? {
        val resolveInfo = resolveVipService(context)
        // Null if there is no service, no metadata bundle or no such key. Callers read null and
        // empty the same way.
        return resolveInfo?.serviceInfo?.metaData?.getString("unionvip.support.functions")
    }

    /**
     * Goes between "sdk>>" and ">>>" in every log line, so setting it affects all later messages.
     * For example, with "A" set, logE("x") logs "sdk>>A>>>x".
     */
    var log_msg = ""

    /**
     * Always logs, and attaches the throwable when one is given.
     */
    fun logE(mas: String = "", throwable: Throwable? = null) {
        if (throwable == null) {
            Log.e(TAG, "sdk>>$log_msg>>>$mas")
        } else {
            Log.e(TAG, "sdk>>$log_msg>>>$mas", throwable)
        }
    }

    /**
     * Logs only when Log.isLoggable reports VERBOSE enabled for TAG.
     */
    fun logV(mas: String = "") {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "sdk>>$log_msg>>>$mas")
        }
    }

    fun logD(mas: String = "") {
        // Like logV, this writes through Log.v and only when VERBOSE is loggable for TAG.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "sdk>>$log_msg>>>$mas")
        }
    }

}
