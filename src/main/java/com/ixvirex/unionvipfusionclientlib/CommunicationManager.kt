/*
 * Singleton that binds the app to a remote ICommunicationServer and keeps one RemoteData holder of
 * LiveData per VIP package, filled from locally stored data (the "all" entry decrypted) and from
 * server callbacks. Callers run init, then initVip for each package, then initVipData; most
 * getters return null for a package that initVip has not added. Server calls go through request,
 * which runs the callback at once on a live binder or queues it in pendingRequests until the next
 * bind connects, registers a UnionVipChangeListener per package and flushes the queue. The notify
 * methods post results to the LiveData and to registered VipListener objects, and one broadcast
 * receiver rechecks support or rebinds on package, service and unlock events. Most work runs in a
 * main-thread coroutine scope, with storage reads and checks moved to the IO dispatcher.
 */
package com.ixvirex.unionvipfusionclientlib

import android.annotation.SuppressLint
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.util.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.ixvirex.unionvipfusionclientlib.data.LoginInfo
import com.ixvirex.unionvipfusionclientlib.data.LoginRequest
import com.ixvirex.unionvipfusionclientlib.data.MealExpire
import com.ixvirex.unionvipfusionclientlib.data.RemoteData
import com.ixvirex.unionvipfusionclientlib.data.ServerData
import com.ixvirex.unionvipfusionclientlib.data.createLoginFromJson
import com.ixvirex.unionvipfusionclientlib.data.createMealExpireFromJson
import com.ixvirex.unionvipfusionclientlib.data.postSupportHmsAndVipValueExt
import com.ixvirex.unionvipfusionclientlib.data.postValue
import com.ixvirex.unionvipfusionclientlib.data.toJson
import com.ixvirex.unionvipfusionclientlib.receiver.ServiceReceiver
import com.ixvirex.unionvipfusionclientlib.ui.VipExpirationDialog
import com.ixvirex.unionvipfusionclientlib.ui.VipExpirationDialogFragment
import com.ixvirex.unionvipfusionclientlib.ui.VipFreeDialog
import com.ixvirex.unionvipfusionclientlib.ui.VipFreeDialogFragment
import com.ixvirex.unionvipfusionclientlib.util.PreferenceUtil
import com.ixvirex.unionvipfusionclientlib.util.ProviderUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.ixvirex.unionvipfusionclientlib.util.decrypt
import com.zhuoyi.security.lite.huawei.ICommunicationServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import org.json.JSONObject

/**
 * Only the application context from init is stored in mContext, never an Activity.
 */
@SuppressLint("StaticFieldLeak")
object CommunicationManager {

    /**
     * Set once by init; reading it earlier throws UninitializedPropertyAccessException, and so
     * does any call that leaves a default vipPkg of mContext.packageName.
     */
    internal lateinit var mContext: Context

    /** The split-out actions' name for mContext. */
    internal val appContext: Context
        get() = mContext

    private var lastSyncTime = -1L//上次同步时间，小于0表示未同步
    /**
     * Fetches the server time at most once per 180000 ms (3 * 60 * 1000): with the last sync at
     * t=0, a call at t=100000 does nothing and one at t=200000 fetches again. lastSyncTime is
     * stamped before the fetch, so if the fetch throws, the window has still started. Because abs
     * is used, a device clock set back by more than 3 minutes also triggers a fetch.
     */
    internal fun requestSdkServerTime() {
        if (!supportHmsAndVip) {
            Utils.logE("requestSdkServerTime: hms 或 安全不支持，无法请求时间接口")
            return
        }

        // Each call replaces serverTimeJob; the throttle check runs on the main scope and only the
        // network call moves to IO.
        serverTimeJob = scope.launch {
            val nowTimeMillis = System.currentTimeMillis()
            if (lastSyncTime < 0 || abs(nowTimeMillis - lastSyncTime) > 3 * 60 * 1000) {
                lastSyncTime = nowTimeMillis
                withContext(Dispatchers.IO) {
                    serverData.mServerTime =
                        Utils.getSdkServerTime(serverData.mServerUrl, mContext.packageName)
                }
            }
        }
    }

    //这里统一管理绑定最新的sdk服务
    internal var communicationServer: ICommunicationServer? = null
    var serviceConnection: ServiceConnection? = null
    /**
     * Holds the cached support flag, server URL, version and time that the getters below read.
     */
    var serverData: ServerData = ServerData()

    /**
     * Keyed by package; cleared whenever a new bind starts, so every package is registered again
     * on the new server.
     */
    internal val changeListeners: ArrayMap<String, UnionVipChangeListener> = ArrayMap()//如果空着说明未设置监听
    /**
     * Callbacks waiting for a bind, as (vipPkg, data, callback); changed here only from main-scope
     * coroutines and emptied after a successful bind flushes them.
     */
    val pendingRequests = ArrayList<Triple<String, String, (service: ICommunicationServer?, vipPkg: String, extraData: String) -> Unit>>()

    /**
     * Queues function1, then starts a bind unless one started within the last 3 s. A null data is
     * stored as an empty string, so a deferred callback sees "" where a direct call on a live
     * binder passes null. If the bind yields no connection the queue is kept, and the first
     * request after the 3 s window binds again and then runs old and new entries together.
     */
    fun requestNotCheckSign(
        function1: ((service: ICommunicationServer?, vipPkg: String, extraData: String) -> Unit)?,
        vipPkg: String,
        data: String?
    ) {
        scope.launch {
            //累加请求
            function1?.let {
                pendingRequests.add(Triple(vipPkg, data ?: "", it))
            }
            if (isRecentlyChecked()) {//最近做过一次判断就不用判断了
            } else {
                // Stamped before binding so calls during the next 3 s only add to the queue
                // instead of binding again.
                lastCheckTime = System.currentTimeMillis()
                //重新绑定服务后需要重新监听
                changeListeners.clear()
                //重新绑定服务
                mContext.bind(vipPkg).catch {

                }.collect {
                    Utils.logD("request=collect= $it")
                    // A null emission means no connection was made; the queue and the
                    // lastCheckTime stamp are then left as they are. On success lastCheckTime goes
                    // back to -1, so if this binder later dies the next request can bind at once
                    // instead of waiting out the 3 s window.
                    if (it != null) {
                        //重置检查时间
                        lastCheckTime = -1L
                        communicationServer = it.service
                        // The connection of an earlier bind is released before this one replaces it.
                        serviceConnection?.takeIf { old -> old !== it.connection }
                            ?.let { old -> runCatching { mContext.unbindService(old) } }
                        serviceConnection = it.connection
                        // bindTime is volatile so readers on other threads see the time of the
                        // latest connect.
                        bindTime = System.currentTimeMillis()

                        //为还没有监听的vip包注册回调
                        remoteDataMap.keys.forEach { vipPkg ->
                            if (changeListeners[vipPkg] == null) {
                                communicationServer?.apply {
                                    val changeListener = UnionVipChangeListener(vipPkg, this@CommunicationManager)
                                    registerCallBack(
                                        vipPkg,
                                        BuildConfig.ClientVersion,
                                        changeListener
                                    )
                                    changeListeners[vipPkg] = changeListener
                                }
                            }
                        }
                        Utils.logD("request: bindService functions=" + pendingRequests.size)
                        //执行累加的请求
                        pendingRequests.forEach {
                            Utils.logD(
                                "request: bindService it.first=" + it.first + ", " + changeListeners[it.first] + ", mIService=" +
                                        communicationServer + ", third=" + it.third
                            )
                            it.third.invoke(communicationServer, it.first, it.second)
                        }
                        pendingRequests.clear()

                        // After the flush, support is rechecked on IO. In the onSuccess callback
                        // the server version and URL are read from the new binder, the time sync
                        // starts, and the URL is saved so initVip can restore it on the next
                        // start.
                        scope.launch(Dispatchers.IO) {
                            val msg = supportHmsAndVip()
                            msg.postSupportHmsAndVipValueExt(serverData, onSuccess = {
                                serverData.mServerVersion = communicationServer?.serverVersion ?: null
                                serverData.mServerUrl = communicationServer?.serverUrl ?: ""
                                Utils.logV("request mServerUrl = ${serverData.mServerUrl}")
                                //同步时间
                                requestSdkServerTime()
                                PreferenceUtil.putString(
                                    mContext,
                                    PreferenceUtil.PREFERENCE_KEY_Server_url,
                                    serverData.mServerUrl
                                )
                                remoteDataMap[vipPkg]?.apply {
                                    // Here vipPkg is the package of the request that started this
                                    // bind, not the loop variable above; noCache false means
                                    // stored data is posted and no further server request starts
                                    // from here.
                                    initDataFromSp(vipPkg, this, false)
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * MainScope: coroutines launched without a dispatcher run on the main thread, and one failing
     * child does not cancel the others.
     */
    internal val scope: CoroutineScope = MainScope()
    private var serverTimeJob: Job? = null
    /**
     * One entry per VIP package, created only by initVip; most public getters return null for a
     * missing key, and the private loaders use !! on it.
     */
    internal val remoteDataMap: MutableMap<String, RemoteData> = mutableMapOf()
    /**
     * Chooses which second check supportHmsAndVip applies and whether notifyLocalHuaweiOpenId
     * compares meal-expire data as well as login data.
     */
    private var useUnion = true

    @Volatile
    private var bindTime: Long = -1L

    /**
     * Must run first: keeps the application context rather than the passed Application object, and
     * tags logs with the package name.
     */
    fun init(context: Application, isUseUnion: Boolean) {
        this.mContext = context.applicationContext
        Utils.log_msg = mContext.packageName
        this.useUnion = isUseUnion
    }

    /**
     * Restores the server URL saved after the last successful bind (empty when none was saved) and
     * adds an empty RemoteData for the package; an existing entry is kept, so repeated calls do
     * not replace its LiveData.
     */
    fun initVip(vipPkg: String = mContext.packageName) {
        serverData.mServerUrl =
            PreferenceUtil.getString(mContext, PreferenceUtil.PREFERENCE_KEY_Server_url) ?: ""
        if (remoteDataMap[vipPkg] == null) {
            remoteDataMap[vipPkg] = RemoteData()
        }
    }

    /**
     * Same as initVipDataWithRequest with request = true, so empty storage leads to server
     * requests.
     */
    fun initVipData(vipPkg: String = mContext.packageName) {
        initVipDataWithRequest(vipPkg, true)
    }

    /**
     * 先读本地缓存，缓存为空且 noCache = true 时才跟服务端通信
     */
    internal fun initDataFromSp(
        vipPkg: String = mContext.packageName,
        remoteData: RemoteData,
        noCache: Boolean
    ) {
        // Checks the cached support flag only; when it is false no storage is read and nothing is
        // posted.
        if (!supportHmsAndVip) {
            Utils.logE("initDataFromSp: hms 或 安全不支持，请确认后在尝试绑定服务")
            return
        }
        // Set when a cached meal-expire or login entry parses with an empty open id; after both
        // are read it triggers a single requestLocalHuaweiOpenId. Example: cached meal openId "a"
        // with login openID "" sets it.
        var openIdIsEmpty = false
        //VIP相关信息获取
        val valueVip = ProviderUtil.getVipFromSecuritySP(mContext, vipPkg)
        Utils.logV("initVip>>>>>>mealExpire>>vipPkg:$vipPkg")
        // With noCache false and nothing stored, neither branch posts anything and the LiveData
        // keeps its current value.
        if (valueVip.isNullOrEmpty() && noCache) {
            //获取mealExpire信息
            requestMealExpireInfo(vipPkg)
        } else {
            valueVip?.let {
                val mealExpire = createMealExpireFromJson(it)
                Utils.logD("initVip>>>>>>mealExpire>>>" + mealExpire + "》》》" + vipPkg)
                postMealExpireData(vipPkg, mealExpire, remoteData)
                openIdIsEmpty = mealExpire.openId.isEmpty()
            }
        }
        //bean登录信息
        val valueLogin = ProviderUtil.getLoginInfoFromSecuritySP(mContext)
        if (valueLogin.isNullOrEmpty() && noCache) {
            requestLoginInfoNoCache(vipPkg)
        } else {
            valueLogin?.let {
                val loginBean = createLoginFromJson(it)
                Utils.logD("initVip>>>>>>loginInfo>>>" + loginBean)
                postLoginInfoData(vipPkg, loginBean, remoteData)
                if (loginBean.openID.isEmpty()) {
                    openIdIsEmpty = true
                }
            }
        }
        //所有VIP信息
        val vipAllStr =
            ProviderUtil.getVipFromSecuritySP(mContext, "all")?.let {
                decrypt(it)
            }
        Utils.logD("initVip>>>>>>mealExpire>>>$vipAllStr》》》$vipPkg")
        vipAllStr?.let {
            postValue(remoteData.mealExpireAll, vipAllStr, vipPkg)
        }

        if (openIdIsEmpty) {
            requestLocalHuaweiOpenId(vipPkg)
        }
    }

    /**
     * 初始化 vip
     * @param vipPkg vip包的packageName
     * @param request true 时本地缓存为空则跟服务端通信
     */
    fun initVipDataWithRequest(vipPkg: String = mContext.packageName, request: Boolean) {
        // Returns without doing any work if initVip was not called for this package.
        if (remoteDataMap[vipPkg] == null) {
            Utils.logV("查看是否调用了initVip方法")
            return
        }

        // Blocks the calling thread until the support check finishes; the background init runs
        // only when it passes, while the receiver registrations below happen either way.
        if (supportHmsAndVipSync()) {
            scope.launch(Dispatchers.IO) {
                // Server time, the stored data, and a bind when no listener is registered yet.
                com.ixvirex.unionvipfusionclientlib.initVipDataWithRequest(vipPkg, request)
            }
        }

        Utils.logD("initVipData registerReceiver====$vipPkg")
        // unregisterReceiver removes all earlier registrations of this receiver, so repeated calls
        // leave it registered once per filter; the exception when it was never registered is
        // ignored.
        try {
            mContext.unregisterReceiver(vipReceiver)
        } catch (e: Exception) {
        }
        val km = mContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // unlocked starts from the current keyguard state and becomes true again on
        // ACTION_USER_PRESENT.
        unlocked = !km.isKeyguardLocked

        val vipFilter = IntentFilter()
        vipFilter.addAction("ACTION_VIP_SERVICE_START")
        vipFilter.addAction("ACTION_VIP_FUNCTION_ENABLE")
        // Exported: these custom actions come from the secureguard app.
        mContext.registerReceiver(vipReceiver, vipFilter, Context.RECEIVER_EXPORTED)

        val sysFilter = IntentFilter()
        sysFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        sysFilter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        sysFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry the package name in a package: data URI, so the filter needs
        // this scheme to match them.
        sysFilter.addDataScheme("package")
        sysFilter.priority = Int.MAX_VALUE
        mContext.registerReceiver(vipReceiver, sysFilter)

        val lrFilter = IntentFilter()
        lrFilter.addAction(Intent.ACTION_USER_PRESENT)
        lrFilter.priority = Int.MAX_VALUE
        mContext.registerReceiver(vipReceiver, lrFilter)
    }

    private fun Context.bind(vipPkg: String): Flow<ConnectionData?> {
        Utils.logD("bind111 linkToDeath  bind 1111")
        // The flow ends when the connection, a disconnect or the 3 s timeout closes it (see
        // awaitServiceBinding); it emits the connection when one was made.
        return callbackFlow {
            awaitServiceBinding(vipPkg, this@bind)
        }
    }

    /**
     * Runs scheduleLinkToDeathCheck on IO; the unlock broadcast calls this with the app's own
     * package.
     */
    internal fun checkForLinkToDeath(vipPkg: String) {
        scope.launch(Dispatchers.IO) {
            scheduleLinkToDeathCheck(vipPkg)
        }
    }

    internal fun checkVipDialog(function: (Boolean) -> Unit) {
        scope.launch(Dispatchers.IO) {
            checkVipDialogWorker(function)
        }
    }

    /**
     * Skips entirely when requestLoginInfoNoCache started within the last 3 s; otherwise the login
     * check runs and then a login request starts for a snapshot of every package key.
     */
    fun checkLoginStatus() {
        scope.launch {
            // 刚请求过登录信息时不再重复请求
            if (isRecentRequest()) return@launch
            runLoginStatusCheck()
            remoteDataMap.keys.toList().forEach { requestLoginInfoNoCache(it) }
        }
    }

    fun checkOpenidForResume(vipPkg: String) {
        scope.launch {
            com.ixvirex.unionvipfusionclientlib.checkOpenidForResume(vipPkg)
        }
    }

    internal var lastOpenidCheckTime: Long = -1L

    /**
     * Calls function directly only when the current binder is alive, after making sure the package
     * has a change listener on it; otherwise hands off to the queueing overload, which also starts
     * a bind when none is under way.
     */
    private fun requestNotCheckSign(
        vipPkg: String = mContext.packageName,
        data: String? = null,
        function: ((ICommunicationServer?, String, String?) -> Unit)? = null
    ) {
        // A null server counts as not alive.
        val isBinderAlive = communicationServer?.asBinder()?.isBinderAlive ?: false
        Utils.logV("request: bindService isBinderAlive=$isBinderAlive, mIService=$communicationServer")
        // With no live binder, the function joins the pending requests and runs after the next
        // bind connects (see the queue above), with the new server.
        if (communicationServer == null || !isBinderAlive) {
            requestNotCheckSign(function, vipPkg, data)
            return
        }
        Utils.logV("request: service is alive  =  $vipPkg,  ${changeListeners[vipPkg]}")
        if (changeListeners[vipPkg] == null) communicationServer?.let {
            UnionVipChangeListener(vipPkg, this@CommunicationManager).let { listener ->
                it.registerCallBack(vipPkg, BuildConfig.ClientVersion.toInt(), listener)
                changeListeners[vipPkg] = listener
            }
        }
        function?.invoke(communicationServer, vipPkg, data)
    }

    /**
     * Gate for server calls: with the cached support flag false it returns at once and function is
     * dropped without being invoked.
     */
    internal fun request(
        vipPkg: String = mContext.packageName,
        data: String? = null,
        function: ((ICommunicationServer?, String, String?) -> Unit)? = null
    ) {
        if (!supportHmsAndVip) {
            Utils.logE("request: hms 或 安全不支持，请确认后在尝试绑定服务")
            return
        }
        requestNotCheckSign(vipPkg, data, function)
    }

    /** request, for the split-out actions. */
    internal fun requestDefault(
        vipPkg: String = mContext.packageName,
        callback: ((ICommunicationServer?, String, String?) -> Unit)? = null
    ) = request(vipPkg, null, callback)

    /** requestNotCheckSign, for the split-out actions. */
    internal fun sendRequestDefault(
        vipPkg: String = mContext.packageName,
        callback: ((ICommunicationServer?, String, String?) -> Unit)? = null
    ) = requestNotCheckSign(vipPkg, null, callback)

    /**
     * Starts receiveVipCheck on IO for the package and hands it the callback.
     */
    fun isReceiveVip(vipPkg: String = mContext.packageName, callback: (Int) -> Unit) {
        Utils.logD("isReceiveVip:")
        scope.launch(Dispatchers.IO) {
            receiveVipCheck(vipPkg, callback)
        }
    }

    internal fun requestIsReceiveVip(vipPkg: String, callback: (Int) -> Unit) {
        // The callback is queued once the server was asked. notifyReceiveVip later delivers one
        // result to every queued callback. If the support flag is false, request returns first and
        // the callback is never queued or invoked.
        request(vipPkg, function = RequestIsReceiveVipHandler(vipPkg, callback))
    }

    /**
     * The action is built on the calling thread; the support check runs in a main-scope coroutine,
     * and showVipDialogRequest is called only when it passes, otherwise nothing is shown.
     */
    fun showVipDialog(context: Context, vipPkg: String = "", mealExpireName: String = "") {
        val action = ActivityVipDialogAction(context, vipPkg, mealExpireName)
        scope.launch {
            if (supportHmsAndVip(0)) showVipDialogRequest(vipPkg, action)
        }
    }

    /**
     * Same flow as the Context overload, through showVipDialogRequest2 and a fragment-bound
     * action.
     */
    fun showVipDialog(fragment: Fragment, vipPkg: String = "", mealExpireName: String = "") {
        val action = FragmentVipDialogAction(vipPkg, mealExpireName, fragment)
        scope.launch {
            if (supportHmsAndVip(0)) showVipDialogRequest2(vipPkg, action)
        }
    }

    /**
     * A FragmentActivity gets the fragment dialog through its supportFragmentManager; any other
     * context gets a plain dialog. onSuccess runs only when building and showing did not throw,
     * and a thrown exception is dropped.
     */
    fun showFreeVipDialog(
        context: Context,
        vipPkg: String = "",
        mealExpireName: String = "",
        onSuccess: () -> Unit = {}
    ) {
        runCatching {
            if (context is FragmentActivity) {
                VipFreeDialogFragment.newInstance(vipPkg, mealExpireName)
                    .show(context.supportFragmentManager, "VipFreeDialogFragment")
            } else {
                VipFreeDialog.newInstance(context, vipPkg, mealExpireName).show()
            }
        }.onSuccess { onSuccess() }
    }

    /**
     * Shows through the child FragmentManager so the dialog is attached to the fragment; a failure
     * is swallowed and onSuccess is skipped.
     */
    fun showFreeVipDialog(
        fragment: Fragment, vipPkg: String = "",
        mealExpireName: String = "",
        onSuccess: () -> Unit = {}
    ) {
        runCatching {
            VipFreeDialogFragment.newInstance(vipPkg, mealExpireName)
                .show(fragment.childFragmentManager, "VipFreeDialogFragment")
        }.onSuccess { onSuccess() }
    }

    fun showExpirationVipDialog(
        context: Context,
        vipPkg: String = "",
        mealExpireName: String = ""
    ) {
        // Without privacy consent the && skips the intent and the local dialog is used. With
        // consent, the dialog activity is started by action with vipDialogTypeExtra 2; success
        // means startActivity did not throw, for example no ActivityNotFoundException.
        val hasAgreePrivacy = ProviderUtil.getIsAgreePrivacyFromSP(mContext)
        val success = hasAgreePrivacy && run {
            runCatching {
                val intent = Intent("com.tallalix.vip.DIALOG")
                intent.putExtra("vipDialogTypeExtra", 2)
                intent.putExtra("vipPkg", vipPkg)
                intent.putExtra("mealExpireName", mealExpireName)
                context.startActivity(intent)
            }.onFailure {
                Utils.logE("showExpirationVipDialog: err:$it")
            }.isSuccess
        }

        // Fallback for missing consent or a failed start.
        if (!success) {
            if (context is FragmentActivity) {
                VipExpirationDialogFragment.newInstance(vipPkg, mealExpireName)
                    .show(context.supportFragmentManager, "VipExpirationDialogFragment")
            } else {
                VipExpirationDialog.newInstance(context, vipPkg, mealExpireName).show()
            }
        }
    }

    fun showExpirationVipDialog(
        fragment: Fragment,
        vipPkg: String = "",
        mealExpireName: String = ""
    ) {
        // Same as the Context overload, but the activity starts from the fragment and the fallback
        // is always a fragment dialog under childFragmentManager.
        val hasAgreePrivacy = ProviderUtil.getIsAgreePrivacyFromSP(mContext)
        val success = hasAgreePrivacy && run {
            runCatching {
                val intent = Intent("com.tallalix.vip.DIALOG")
                intent.putExtra("vipDialogTypeExtra", 2)
                intent.putExtra("vipPkg", vipPkg)
                intent.putExtra("mealExpireName", mealExpireName)
                fragment.startActivity(intent)
            }.onFailure {
                Utils.logE("showExpirationVipDialog: err:$it")
            }.isSuccess
        }

        if (!success) {
            VipExpirationDialogFragment.newInstance(vipPkg, mealExpireName)
                .show(fragment.childFragmentManager, "VipExpirationDialogFragment")
        }
    }

    /**
     * Rechecks support on IO; called for the function-enable broadcast and for install, change or
     * removal of either package named in the receiver.
     */
    private fun supportChanged() {
        scope.launch(Dispatchers.IO) {
            com.ixvirex.unionvipfusionclientlib.supportChanged()
        }
    }

    /**
     * Unbinds through the application context and ignores any failure; afterwards the server is
     * null, so the next request binds again. Every registered VipListener is dropped as well.
     */
    fun unBinderService(context: Context) {
        try {
            serviceConnection?.let { mContext.applicationContext.unbindService(it) }
        } catch (e: Exception) {
        }
        communicationServer = null
        mListeners.clear()
    }

    /**
     * 当前时间
     */
    internal val serverTime: Long
        get() {
            // Starts a throttled, asynchronous sync and returns the cached value at once, so a
            // read can return the value from before that sync.
            requestSdkServerTime()
            return serverData.mServerTime
        }

    /**
     * 服务端版本号
     */
    val serverVersion: Int
        get() = serverData.mServerVersion ?: -1

    /**
     * Returns the cached flag and runs no check; supportHmsAndVip(flag) below computes a fresh
     * answer without storing it.
     */
    val supportHmsAndVip: Boolean
        get() {
            Utils.logV("getSupportHmsAndVip: ${serverData.mSupportHmsAndVip}, this=${CommunicationManager::class.java.hashCode()}")
            return serverData.mSupportHmsAndVip
        }

    val supportHmsAndVipLiveData: LiveData<Boolean>
        get() = serverData.mSupportHmsAndVipLiveData

    /**
     * 获取赠试信息
     * @param vipPkg
     */
    @Deprecated("服务端接口不再使用")
    fun getGivingTryOutInfo(vipPkg: String): LiveData<Boolean>? {
        return if (remoteDataMap[vipPkg] == null) {
            Utils.logV("查看是否调用了initVip方法")
            null
        } else {
            remoteDataMap[vipPkg]!!.givingTryOutInfo
        }
    }

    /**
     * The request becomes JSON on the calling thread; sending runs later in a main-scope coroutine
     * through loginNotCheckSignRequest rather than loginRequest.
     */
    fun loginNotCheckSign(loginRequest: LoginRequest) {
        Utils.logV("loginNotCheckSign: loginRequest=$loginRequest")
        val data = loginRequest.toJson()
        Utils.logD("loginNotCheckSign: data=$data")
        scope.launch {
            loginNotCheckSignRequest(data)
        }
    }

    /**
     * login
     */
    fun login(loginRequest: LoginRequest) {
        Utils.logV("login: loginRequest=$loginRequest")
        val data = loginRequest.toJson()
        Utils.logD("login: data=$data")
        scope.launch {
            com.ixvirex.unionvipfusionclientlib.loginRequest(data)
        }
    }

    /**
     * False both when no open id is stored and when initVip was not called for the package; may
     * read storage to fill an empty LiveData.
     */
    fun isLogin(vipPkg: String = mContext.packageName): Boolean {
        return !getLoginInfoBeanValue(vipPkg)?.openID.isNullOrEmpty()
    }


    /**
     * When params is given, that same Bundle receives justLogin = "1" and is attached, so the
     * caller's Bundle is changed.
     */
    fun justLogin(vipPkg: String, params: Bundle? = null) {
        val loginRequest = LoginRequest(true, false, vipPkg, "", true)
        val bundle = params ?: Bundle()
        bundle.putString("justLogin", "1")
        loginRequest.params = bundle
        login(loginRequest)
    }


    /**
     * loginOut
     */
    fun logout(data: String = "{}") {
        // Each call runs a new LogoutCoroutine in the main scope; data defaults to an empty JSON
        // object.
        scope.launch {
            LogoutCoroutine(data).run()
        }
    }


    fun logoutNotCheckSign(data: String = "{}") {
        scope.launch {
            LogoutNotCheckSignCoroutine(data).run()
        }
    }

    /**
     * Fills the LiveData from storage when it is empty or equal to MealExpire(), then returns it;
     * null when initVip was not called.
     */
    fun getUserAndDeviceMealExpireInfo(vipPkg: String): LiveData<MealExpire>? {
        return if (remoteDataMap[vipPkg] == null) {
            Utils.logE("查看是否调用了initVip方法")
            null
        } else {
            loadMealExpire(vipPkg)
            Utils.logV(">>>>>>getUserAndDeviceMealExpireInfo>>>" + remoteDataMap[vipPkg]!!.mealExpire.value.toString() + "》》" + vipPkg)
            remoteDataMap[vipPkg]!!.mealExpire
        }
    }

    /**
     * When mealExpireAll has no value, the decrypted "all" entry is read and posted to it. For a
     * package without initVip, storage is still read but nothing is posted, and the result is
     * null.
     */
    fun getAllMealExpire(vipPkg: String): LiveData<String>? {
        val remoteData = remoteDataMap[vipPkg]
        var result = remoteData?.mealExpireAll?.value
        if (result == null) {
            Utils.logD("getAllMealExpire 11requestMealExpireInfo=$vipPkg")
            var vipInfoStr =
                ProviderUtil.getVipFromSecuritySP(mContext, "all")
                    ?.let { decrypt(it) }
            Utils.logV("getAllMealExpire>>>>>>mealExpire>>vipStr:$vipInfoStr")
            vipInfoStr?.let {
                remoteData?.let { data -> postValue(data.mealExpireAll, it, vipPkg) }
            }
        }
        return remoteDataMap[vipPkg]?.mealExpireAll
    }

    /**
     * When the LiveData has no value, returns the decrypted string just read from storage (null
     * when nothing is stored) rather than reading it back from the LiveData; a present value is
     * returned as it is.
     */
    fun getAllMealExpireValue(vipPkg: String): String? {
        val remoteData = remoteDataMap[vipPkg]
        var result = remoteData?.mealExpireAll?.value
        if (result == null) {
            Utils.logD("getAllMealExpireValue 11requestMealExpireInfo=$vipPkg")
            var vipInfoStr =
                ProviderUtil.getVipFromSecuritySP(mContext, "all")
                    ?.let { decrypt(it) }
            Utils.logV("getAllMealExpireValue>>>>>>mealExpire>>vipStr:$vipInfoStr")
            vipInfoStr?.let {
                remoteData?.let { data -> postValue(data.mealExpireAll, it, vipPkg) }
            }
            return vipInfoStr
        } else {
            return remoteDataMap[vipPkg]?.mealExpireAll?.value
        }
    }

    /**
     * 获取本地存储登录信息（实体类）
     * @return
     */
    fun getLoginInfoBean(vipPkg: String): LiveData<LoginInfo>? {
        return if (remoteDataMap[vipPkg] == null) {
            Utils.logV("查看是否调用了initVip方法")
            null
        } else {
            loadLoginInfo(vipPkg)
            remoteDataMap[vipPkg]!!.loginInfo
        }
    }

    /**
     * The caller must first check that the package has an entry, since !! throws otherwise.
     * Storage is read only when the LiveData has no value; an empty LoginInfo already posted
     * counts as a value and is returned without reading.
     */
    private fun loadLoginInfo(vipPkg: String): LoginInfo? {
        val remoteData = remoteDataMap[vipPkg]!!
        var mealInfo = remoteData.loginInfo.value
        if (mealInfo == null) {
            val valueLogin = ProviderUtil.getLoginInfoFromSecuritySP(mContext)

            valueLogin?.let {
                mealInfo = createLoginFromJson(it)
                Utils.logD("getLoginInfoBean>>>>>>loginInfo>>>" + mealInfo + "》》》" + vipPkg)
                postValue(remoteDataMap[vipPkg]!!.loginInfo, mealInfo!!, vipPkg)
            }
        }
        return mealInfo
    }

    fun getLoginInfoBeanValue(vipPkg: String): LoginInfo? {
        val remoteData = remoteDataMap[vipPkg]
        return if (remoteData == null) {
            Utils.logV("查看是否调用了initVip方法")
            null
        } else {
            loadLoginInfo(vipPkg)
        }
    }

    fun getMealExpireInfoValue(vipPkg: String): MealExpire? {
        return if (remoteDataMap[vipPkg] == null) {
            Utils.logE("查看是否调用了initVip方法")
            null
        } else {
            loadMealExpire(vipPkg)
        }
    }

    /**
     * Unlike loadLoginInfo, a value equal to MealExpire() also counts as empty, so data reset by
     * clearInvalidValues is read from storage again. The parsed value is returned directly, not
     * read back from the LiveData.
     */
    private fun loadMealExpire(vipPkg: String): MealExpire? {
        val remoteData = remoteDataMap[vipPkg]!!
        var result = remoteData.mealExpire.value
        if (result == null || result == MealExpire()) {
            //VIP相关信息获取
            val valueVip = ProviderUtil.getVipFromSecuritySP(mContext, vipPkg)
            Utils.logD("getMealExpireInfoValue>>>>>>mealExpire>>vipPkg:$vipPkg")
            valueVip?.let {
                val mealExpire = createMealExpireFromJson(it)
                Utils.logD("getMealExpireInfoValue>>>>>>mealExpire>>>" + mealExpire + "》》》" + vipPkg)
                result = mealExpire

                postValue(remoteDataMap[vipPkg]!!.mealExpire, mealExpire, vipPkg)
            }
        }
        return result
    }

    /**
     * Posts to the package's LiveData, notifies VipListeners for the same package on IO, then runs
     * PostLoginInfoCoroutine. With remoteData null, only the listeners and the coroutine get the
     * data.
     */
    private fun postLoginInfoData(
        vipPkg: String,
        loginInfo: LoginInfo,
        remoteData: RemoteData? = remoteDataMap[vipPkg]
    ) {
        Utils.logV("postLoginInfoData loginInfo=$loginInfo")
        remoteData?.loginInfo?.let { postValue(it, loginInfo, vipPkg) }
        scope.launch(Dispatchers.IO) {
            // mListeners is copy-on-write, so filter walks a snapshot and concurrent register or
            // unregister calls do not throw here.
            mListeners.filter { it.vipPkg == vipPkg }.forEach { it.notifyLoginInfoBean(loginInfo) }
        }
        PostLoginInfoCoroutine(vipPkg, loginInfo).run()
    }

    /**
     * Same three steps as postLoginInfoData, for meal-expire data.
     */
    private fun postMealExpireData(
        vipPkg: String,
        mealExpire: MealExpire,
        remoteData: RemoteData? = remoteDataMap[vipPkg]
    ) {
        Utils.logV("postMealExpireData mealExpire=$mealExpire")
        remoteData?.mealExpire?.let { postValue(it, mealExpire, vipPkg) }
        scope.launch(Dispatchers.IO) {
            mListeners.filter { it.vipPkg == vipPkg }.forEach { it.notifyMealExpireBean(mealExpire) }
        }
        PostMealExpireCoroutine(vipPkg, mealExpire).run()
    }

    internal var handled = false

    /**
     * One receiver serves all three filters; the action alone decides the work.
     */
    private val vipReceiver: ServiceReceiver = object : ServiceReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Utils.logV("ServiceReceiver,onReceive action=" + intent.action)
            when (intent.action) {
                "ACTION_VIP_FUNCTION_ENABLE" -> {
                    supportChanged()
                }

                "ACTION_VIP_SERVICE_START" -> {
                    // Calls request for every initialized package, which registers listeners on a
                    // live binder or queues a bind.
                    remoteDataMap.keys.forEach { request(it) }
                }

                Intent.ACTION_PACKAGE_ADDED,
                Intent.ACTION_PACKAGE_CHANGED,
                Intent.ACTION_PACKAGE_REMOVED -> {
                    val packageName = intent.data?.schemeSpecificPart
                    Utils.logD("ServiceReceiver,onReceive packageName=$packageName")
                    // Only these two packages affect support; events for any other package are
                    // ignored.
                    if (packageName == "com.tallalix.secureguard" || packageName == "com.huawei.hwid") {
                        supportChanged()
                    }
                }

                // After unlock, retryCount restarts at 0 and the binder check runs again for the
                // app's own package, not for each VIP package.
                Intent.ACTION_USER_PRESENT -> {
                    unlocked = true
                    retryCount = 0
                    checkForLinkToDeath(context.packageName)
                }
            }
        }
    }
    internal val callbacks: MutableList<(Int) -> Unit> = mutableListOf()

    /**
     * Runs NotifyReceiveVipCoroutine on the main thread with the given code.
     */
    fun notifyReceiveVip(errCode: Long) {
        scope.launch(Dispatchers.Main) {
            NotifyReceiveVipCoroutine(errCode).run()
        }
    }

    /**
     * A null info is posted as an empty LoginInfo(), which clears the login state; the meal-expire
     * handling below runs only for a non-null info.
     */
    internal fun notifyLoginInfoBean(vipPkg: String, info: LoginInfo?) {
        Utils.logD("notifyLoginInfoBean: vipPkg=$vipPkg, loginInfo=${info.toString()} ${remoteDataMap[vipPkg]}")
        postLoginInfoData(vipPkg, info ?: LoginInfo(), remoteDataMap[vipPkg])
        if (info != null) {
            Utils.logD("notifyLoginInfoBean: vipPkg=$vipPkg, isNotifyMealExpire=${info.isNotifyMealExpire}")
            if (info.isNotifyMealExpire) {
                // Blank open id: a new request starts and an empty meal-expire (openId "") is
                // posted at once, without waiting for that request.
                if (info.openID.isNullOrBlank()) {
                    val mealExpire = MealExpire(openId = "")
                    requestMealExpireInfo(vipPkg)
                    notifyMealExpire(vipPkg, mealExpire)
                } else {
                    // Example: cached meal openId "a" and login openID "b" start a request; equal
                    // values start none.
                    if (info.openID != remoteDataMap[vipPkg]?.mealExpire?.value?.openId) {
                        Utils.logV("notifyLoginInfoBean 11requestMealExpireInfo=$vipPkg")
                        requestMealExpireInfo(vipPkg)
                    }
                }
            }
        }
    }

    internal fun notifyMealExpire(vipPkg: String, mealExpireInfo: MealExpire) {
        Utils.logD("notifyMealExpire: vipPkg=$vipPkg, mealExpireInfo=$mealExpireInfo ${remoteDataMap[vipPkg]}")
        postMealExpireData(vipPkg, mealExpireInfo)
    }

    @Deprecated("服务端1.0版本 废弃该接口")
    internal fun notifyGivingTryOutInfo(vipPkg: String, result: Boolean) {
        Utils.logD("notifyGivingTryOutInfo: vipPkg=$vipPkg, result=$result ")
        // The !! requires an initialized package; a true result also starts a meal-expire request.
        remoteDataMap[vipPkg]!!.givingTryOutInfo.postValue(result)
        if (result) {
            Utils.logV("notifyGivingTryOutInfo 11requestMealExpireInfo")
            requestMealExpireInfo(vipPkg)
        }
    }

    /**
     * vipPkg defaults to "", so a call without it posts only if a RemoteData exists under that
     * key.
     */
    internal fun notifyAllMealExpire(vipPkg: String = "", vip: String) {
        Utils.logD("notifyAllMealExpire: vipPkg=$vipPkg, vip=$vip")
        val remoteData = remoteDataMap[vipPkg]
        if (remoteData != null) {
            remoteData.mealExpireAll?.let {
                Utils.logV("notifyAllMealExpire: vip=$vip")
                postValue(it, vip, vipPkg)
            }
        }
    }

    /**
     * Works on a copy of the map so changes during the loop do not affect it. A meal-expire with
     * an open id is replaced through postMealExpireData, which also notifies listeners; one
     * without is reset in the LiveData only. Login info is reset, with notification, only when it
     * has an open id, and a non-empty mealExpireAll becomes "{}".
     */
    internal fun clearInvalidValues() {
        val copy = remoteDataMap.toMap()
        Utils.logV("action copy=$copy")
        for (action in copy) {
            val vipPkg = action.key
            val remoteData = action.value
            //mealExpire
            var mealExpire = remoteData.mealExpire.value
            Utils.logD("action mealExpire=$mealExpire")
            if (!mealExpire?.openId.isNullOrEmpty()) {
                mealExpire = MealExpire()
                postMealExpireData(vipPkg, mealExpire, remoteData)
            } else {
                remoteDataMap[vipPkg]?.mealExpire?.let { postValue(it, MealExpire(), vipPkg) }
            }
            //loginInfo
            val loginInfo = remoteData.loginInfo.value
            Utils.logD("action loginInfo=$loginInfo")
            if (!loginInfo?.openID.isNullOrEmpty()) {
                postLoginInfoData(vipPkg, LoginInfo(), remoteData)
            }

            val result: String? = remoteData.mealExpireAll.value
            if (!result.isNullOrEmpty()) {
                postValue(remoteData.mealExpireAll, JSONObject().toString(), mContext.packageName)
            }
        }
    }

    internal var retryCount: Int = 0
    internal var unlocked = true

    // 重新绑定服务的退避间隔（秒）
    internal val backoffDelays = listOf(0L, 0L, 0L, 10L, 20L, 30L, 30L, 60L, 120L, 240L, 480L, 960L)

    /**
     * Set when requestLoginInfoNoCache starts; -1 means never, which isRecentRequest treats as
     * long ago.
     */
    private var lastRequestTime: Long = -1L
    private var lastCheckTime: Long = -1L

    // 距上次请求不超过 3 秒
    private fun isRecentRequest(): Boolean {
        // Example: with lastRequestTime -1 the difference is about the current epoch time, far
        // above 3000, so this is false; 2000 ms after a request it is true.
        return abs(System.currentTimeMillis() - lastRequestTime) <= 3000L
    }

    /**
     * A bind started less than 3 s ago (the bind timeout, see closeChannelAfterDelay) is still
     * under way: new requests wait in the queue for it instead of binding again.
     */
    private fun isRecentlyChecked(): Boolean {
        return lastCheckTime > 0 && abs(System.currentTimeMillis() - lastCheckTime) <= 3000L
    }

    /**
     * Each call launches its own request; repeated calls are not merged here.
     */
    internal fun requestMealExpireInfo(vipPkg: String = mContext.packageName) {
        Utils.logV("requestMealExpireInfo $vipPkg")
        scope.launch {
            requestMealExpireInfoAction(vipPkg)
        }
    }

    internal fun requestLoginInfoNoCache(vipPkg: String = mContext.packageName) {
        scope.launch {
            // Stamped before the action runs, so a checkLoginStatus within 3 s of this start is
            // skipped.
            lastRequestTime = System.currentTimeMillis()
            requestLoginInfoNoCacheAction(vipPkg)
        }
    }

    internal fun requestLocalHuaweiOpenId(vipPkg: String) {
        scope.launch {
            requestLocalHuaweiOpenIdAction(vipPkg)
        }
    }

    /**
     * Walks the packages in map order, comparing the local open id with each package's cached ids;
     * the first package that differs gets new meal-expire and login requests and the loop stops,
     * so at most one package is refreshed per call.
     */
    internal fun notifyLocalHuaweiOpenId(localHuaweiOpenId: String?) {
        Utils.logD("notifyLocalHuaweiOpenId localHuaweiOpenId=$localHuaweiOpenId")
        if (!useUnion) {
            notifyLocalHuaweiOpenIdNotUseUnion(localHuaweiOpenId)
            return
        }
        val copy = remoteDataMap.toMap()
        for (action in copy) {
            val vipPkg = action.key
            val remoteData = action.value
            var mealExpire = remoteData.mealExpire.value
            Utils.logD("notifyLocalHuaweiOpenId mealExpire=$mealExpire")
            val loginInfo = remoteData.loginInfo.value
            Utils.logV("notifyLocalHuaweiOpenId loginInfo=$loginInfo")

            // All three empty means there is nothing to compare, so the package is skipped.
            if (localHuaweiOpenId.isNullOrEmpty() && mealExpire?.openId.isNullOrEmpty() && loginInfo?.openID.isNullOrEmpty()) {
                continue
            }
            // Example: local "x", meal "x", login "" differ, so requests start; meal and login
            // both "x" are skipped.
            if ((mealExpire?.openId ?: "") == localHuaweiOpenId && (loginInfo?.openID ?: "") == localHuaweiOpenId) {
                continue
            }

            requestMealExpireInfo(vipPkg)
            requestLoginInfoNoCache(vipPkg)
            break
        }
    }

    /**
     * Same walk as notifyLocalHuaweiOpenId, comparing login data only and requesting only login
     * info.
     */
    internal fun notifyLocalHuaweiOpenIdNotUseUnion(localHuaweiOpenId: String?) {
        Utils.logD("notifyLocalHuaweiOpenIdNotUseUnion localHuaweiOpenId=$localHuaweiOpenId")
        val copy = remoteDataMap.toMap()
        for (action in copy) {
            val vipPkg = action.key
            val remoteData = action.value
            val loginInfo = remoteData.loginInfo.value
            Utils.logV("notifyLocalHuaweiOpenIdNotUseUnion loginInfo=$loginInfo")

            if (localHuaweiOpenId.isNullOrEmpty() && loginInfo?.openID.isNullOrEmpty()) {
                continue
            }
            if ((loginInfo?.openID ?: "") == localHuaweiOpenId) {
                continue
            }
            requestLoginInfoNoCache(vipPkg)
            break
        }
    }

    /**
     * Three device checks must all pass, evaluated in order with short-circuiting; useUnion then
     * picks the signature check or the phone-login check. The result is returned, not stored in
     * the cached flag.
     */
    suspend fun supportHmsAndVip(flag: Int = 0): Boolean {
        val hasService = Utils.isSupportHmsOrWechat(mContext) &&
                Utils.hasIServerService(mContext) &&
                ProviderUtil.isVipFunctionEnable(mContext)
        val hasSignature = if (useUnion) {
            hasService && ProviderUtil.isSignatureSupport(mContext)
        } else {
            hasService && Utils.isSupportPhoneLoginBySecurity(mContext)
        }

        Utils.logV("supportHmsAndVip: supportHmsAndVip=$hasSignature")
        return hasSignature
    }

    fun supportHmsAndVipSync(): Boolean {
        // Blocks the caller until the check completes on IO; the result is also stored as the
        // cached flag.
        return runBlocking(Dispatchers.IO) {
            com.ixvirex.unionvipfusionclientlib.supportHmsAndVipSync()
        }
    }

    fun unRegisterListener(listener: VipListener) {
        mListeners.remove(listener)
    }

    /**
     * Copy-on-write, so IO coroutines can iterate it while the main thread adds or removes
     * listeners.
     */
    internal val mListeners = CopyOnWriteArrayList<VipListener>()

    /**
     * 注册 VIP 信息监听
     * @see VipListener
     */
    fun registerListener(listener: VipListener) {
        // The listener is added even for a package without initVip; current data is pushed to it
        // on IO only when the package already has an entry.
        mListeners.add(listener)
        Utils.logV("registerListener vipPkg=${listener.vipPkg} ")
        val remoteData = remoteDataMap[listener.vipPkg]
        if (remoteData != null) {
            scope.launch(Dispatchers.IO) {
                registerListenerAction(listener, remoteData)
            }
        }
    }
}
