package com.ixvirex.unionvipfusionclientlib

import android.annotation.SuppressLint
import android.app.Application
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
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
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import org.json.JSONObject

/**
 * mContext only ever holds the application context assigned in init, never an Activity.
 */
@SuppressLint("StaticFieldLeak")
object CommunicationManager {

    /**
     * init must run before any member reading mContext, including the default vipPkg arguments.
     * Otherwise access throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    private var serviceConnection: ServiceConnection? = null

    private var communicationServer: ICommunicationServer? = null

    private val serverData: ServerData = ServerData()

    /**
     * MainScope defaults to the main dispatcher, so launches without a dispatcher run on the main
     * thread.
     */
    private val scope: CoroutineScope = MainScope()
    private var serverTimeJob: Job? = null
    private val remoteDataMap: MutableMap<String, RemoteData> = mutableMapOf()
    private var useUnion = true

    @Volatile
    private var bindTime: Long = -1L

    fun init(context: Application, isUseUnion: Boolean) {
        this.mContext = context.applicationContext
        Utils.log_msg = mContext.packageName
        this.useUnion = isUseUnion
    }

    fun initVip(vipPkg: String = mContext.packageName) {
        serverData.mServerUrl =
            PreferenceUtil.getString(mContext, PreferenceUtil.PREFERENCE_KEY_Server_url) ?: ""
        // Idempotent. An existing RemoteData is kept, so LiveData already being observed is not
        // replaced.
        if (remoteDataMap[vipPkg] == null) {
            remoteDataMap[vipPkg] = RemoteData()
        }
    }

    fun initVipData(vipPkg: String = mContext.packageName) {
        initVipDataWithRequest(vipPkg, true)
    }

    /**
     * 先读本地缓存，缓存为空且 noCache = true 时才跟服务端通信
     */
    private fun initDataFromSp(
        vipPkg: String = mContext.packageName,
        remoteData: RemoteData,
        noCache: Boolean
    ) {
        if (!supportHmsAndVip) {
            Utils.logE("initDataFromSp: hms 或 安全不支持，请确认后在尝试绑定服务")
            return
        }
        var openIdIsEmpty = false
        //VIP相关信息获取
        val valueVip = ProviderUtil.getVipFromSecuritySP(mContext, vipPkg)
        Utils.logV("initVip>>>>>>mealExpire>>vipPkg:$vipPkg")
        // Asks the server only when the cache is empty and noCache is true. With an empty cache
        // and noCache false, nothing is posted for this record.
        if (valueVip.isNullOrEmpty() && noCache) {
            //获取mealExpire信息
            requestMealExpireInfo(vipPkg)
        } else {
            valueVip?.let {
                val mealExpire = createMealExpireFromJson(it)
                Utils.logD("initVip>>>>>>mealExpire>>>" + mealExpire + "》》》" + vipPkg)
                postMealExpireData(vipPkg, mealExpire, remoteData)
                // An empty open id in either cached record triggers the local open-id request at
                // the end.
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
                // The "all" entry goes through decrypt before posting. The per-package entries go
                // straight to the JSON parsers.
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
        // initVip must run first for this package. Otherwise no data is loaded and no receivers
        // are registered.
        if (remoteDataMap[vipPkg] == null) {
            Utils.logV("查看是否调用了initVip方法")
            return
        }

        // supportHmsAndVipSync blocks the calling thread until the device checks finish on IO.
        if (supportHmsAndVipSync()) {
            scope.launch(Dispatchers.IO) {
                // The non-null assertion holds because entries are only ever added to
                // remoteDataMap, never removed.
                initDataFromSp(vipPkg, remoteDataMap[vipPkg]!!, request)
            }
        }

        Utils.logD("initVipData registerReceiver====$vipPkg")
        // Unregistering first keeps repeated calls from registering vipReceiver twice. The
        // exception thrown when it was not registered is ignored.
        try {
            mContext.unregisterReceiver(vipReceiver)
        } catch (e: Exception) {
        }
        val km = mContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Seeds unlocked from the current keyguard state, so rebind checks wait for the unlock
        // broadcast.
        unlocked = !km.isKeyguardLocked

        val vipFilter = IntentFilter()
        vipFilter.addAction("ACTION_VIP_SERVICE_START")
        vipFilter.addAction("ACTION_VIP_FUNCTION_ENABLE")
        // Not exported, so these custom actions are not received from other apps.
        mContext.registerReceiver(vipReceiver, vipFilter, Context.RECEIVER_NOT_EXPORTED)

        val sysFilter = IntentFilter()
        sysFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        sysFilter.addAction(Intent.ACTION_PACKAGE_CHANGED)
        sysFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: data URI. Without this scheme the filter matches
        // none of them.
        sysFilter.addDataScheme("package")
        sysFilter.priority = Int.MAX_VALUE
        mContext.registerReceiver(vipReceiver, sysFilter)

        val lrFilter = IntentFilter()
        lrFilter.addAction(Intent.ACTION_USER_PRESENT)
        sysFilter.priority = Int.MAX_VALUE
        mContext.registerReceiver(vipReceiver, lrFilter)
    }

    private fun bind(context: Context, vipPkg: String): Flow<ConnectionData> {
        Utils.logD("bind111 linkToDeath  bind 1111")
        // The flow stays open until the collector cancels. Callers take first(), which resumes
        // once onServiceConnected sends, then closes the flow. If the service never connects,
        // first() suspends indefinitely.
        return callbackFlow {
            val connection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    communicationServer = ICommunicationServer.Stub.asInterface(service)
                    bindTime = System.currentTimeMillis()
                    trySend(ConnectionData(vipPkg, service))
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    communicationServer = null
                }
            }
            // Only the most recent connection is kept, and unBinderService unbinds only that one.
            serviceConnection = connection
            val intent = Intent(ICommunicationServer::class.java.name)
            intent.setPackage("com.tallalix.secureguard")
            context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            // The close block is empty, so closing the flow does not unbind. The connection stays
            // bound until unBinderService.
            awaitClose { }
        }
    }

    private fun checkForLinkToDeath(vipPkg: String) {
        scope.launch(Dispatchers.IO) {
            // Does nothing while the keyguard is locked. The next ACTION_USER_PRESENT sets
            // unlocked and calls this again.
            if (!unlocked) return@launch
            val isBinderAlive = communicationServer?.asBinder()?.isBinderAlive ?: false
            // retryCount indexes backoffDelays, so at most 12 rebind attempts are made (indices
            // 0..11). After that it gives up until ACTION_USER_PRESENT resets the count. The delay
            // is in seconds, so index 3 waits 10 × 1000 = 10000 ms.
            if (isBinderAlive || retryCount > backoffDelays.lastIndex) return@launch
            delay(backoffDelays[retryCount] * 1000)
            retryCount++
            bind(mContext, vipPkg).first()
            // Each successful rebind arms a new death recipient that re-runs this check, so a
            // service crash starts the next backoff step.
            communicationServer?.asBinder()?.linkToDeath(IBinder.DeathRecipient {
                checkForLinkToDeath(vipPkg)
            }, 0)
        }
    }

    private fun checkVipDialog(function: (Boolean) -> Unit) {
        scope.launch(Dispatchers.IO) {
            function(supportHmsAndVip())
        }
    }

    fun checkLoginStatus() {
        scope.launch {
            // 刚请求过登录信息时不再重复请求
            if (isRecentRequest()) return@launch
            // Iterates a snapshot of the keys so the map can change while requests are launched.
            remoteDataMap.keys.toList().forEach { requestLoginInfoNoCache(it) }
        }
    }

    fun checkOpenidForResume(vipPkg: String) {
        scope.launch {
            lastCheckTime = System.currentTimeMillis()
            requestLocalHuaweiOpenId(vipPkg)
        }
    }

    private fun requestNotCheckSign(
        vipPkg: String = mContext.packageName,
        data: String? = null,
        function: ((ICommunicationServer?, String, String?) -> Unit)? = null
    ) {
        val isBinderAlive = communicationServer?.asBinder()?.isBinderAlive ?: false
        Utils.logV("request: bindService isBinderAlive=$isBinderAlive, mIService=$communicationServer")
        // With no live binder, binding happens in a coroutine and this method returns at once. The
        // function then runs later, after connection, with the new server. If the server is still
        // null after connecting, the function is not called.
        if (communicationServer == null || !isBinderAlive) {
            scope.launch {
                bind(mContext, vipPkg).first()
                val server = communicationServer ?: return@launch
                // changeListeners keeps registerCallBack to one listener per package, checked on
                // both the rebind and alive paths.
                if (changeListeners[vipPkg] == null) {
                    val listener = UnionVipChangeListener(vipPkg, this@CommunicationManager)
                    server.registerCallBack(vipPkg, BuildConfig.ClientVersion.toInt(), listener)
                    changeListeners[vipPkg] = listener
                }
                function?.invoke(server, vipPkg, data)
            }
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
     * Same as requestNotCheckSign, but it returns without calling function when the cached support
     * flag is false.
     */
    private fun request(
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

    fun isReceiveVip(vipPkg: String = mContext.packageName, callback: (Int) -> Unit) {
        Utils.logD("isReceiveVip:")
        scope.launch(Dispatchers.IO) {
            requestIsReceiveVip(vipPkg, callback)
        }
    }

    private fun requestIsReceiveVip(vipPkg: String, callback: (Int) -> Unit) {
        // The callback is queued before the server call. notifyReceiveVip later delivers one
        // result to every queued callback. If the support flag is false, request returns first and
        // the callback is never queued or invoked.
        request(function = { server, _, _ ->
            callbacks.add(callback)
            server?.isReceiveVip(vipPkg)
        })
    }

    fun showVipDialog(context: Context, vipPkg: String = "", mealExpireName: String = "") {
        val action: () -> Unit = {
            showFreeVipDialog(context, vipPkg, mealExpireName)
        }
        scope.launch {
            // Support is recomputed from device state on every call, not taken from the cached
            // flag.
            if (supportHmsAndVip(0)) action()
        }
    }

    fun showVipDialog(fragment: Fragment, vipPkg: String = "", mealExpireName: String = "") {
        val action: () -> Unit = {
            showFreeVipDialog(fragment, vipPkg, mealExpireName)
        }
        scope.launch {
            if (supportHmsAndVip(0)) action()
        }
    }

    fun showFreeVipDialog(
        context: Context,
        vipPkg: String = "",
        mealExpireName: String = "",
        onSuccess: () -> Unit = {}
    ) {
        // Failures while showing are swallowed, and onSuccess runs only when show did not throw.
        runCatching {
            if (context is FragmentActivity) {
                VipFreeDialogFragment.newInstance(vipPkg, mealExpireName)
                    .show(context.supportFragmentManager, "VipFreeDialogFragment")
            } else {
                VipFreeDialog.newInstance(context, vipPkg, mealExpireName).show()
            }
        }.onSuccess { onSuccess() }
    }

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
        val hasAgreePrivacy = ProviderUtil.getIsAgreePrivacyFromSP(mContext)
        // The external dialog activity is tried only after privacy agreement. If it was not agreed
        // or startActivity throws, the in-app dialog is shown instead.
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

    private fun supportChanged() {
        scope.launch(Dispatchers.IO) {
            if (supportHmsAndVip()) {
                requestSdkServerTime()
                remoteDataMap.keys.toList().forEach { request(it) }
            } else {
                clearInvalidValues()
            }
        }
    }

    fun unBinderService(context: Context) {
        // Unbind errors, such as when nothing is bound, are ignored. Registered VipListeners are
        // dropped.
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
            requestSdkServerTime()
            return serverData.mServerTime
        }

    /**
     * 服务端版本号
     */
    val serverVersion: Int
        get() = serverData.mServerVersion ?: -1

    /**
     * This is the cached flag from serverData. The suspend supportHmsAndVip(flag) recomputes
     * support from device state instead.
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

    fun loginNotCheckSign(loginRequest: LoginRequest) {
        Utils.logV("loginNotCheckSign: loginRequest=$loginRequest")
        val data = loginRequest.toJson()
        Utils.logD("loginNotCheckSign: data=$data")
        scope.launch {
            requestNotCheckSign(data = data) { server, vipPkg, json ->
                server?.loginNotCheckSign(vipPkg, json)
            }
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
            request(data = data) { server, vipPkg, json ->
                server?.login(vipPkg, json)
            }
        }
    }

    fun isLogin(vipPkg: String = mContext.packageName): Boolean {
        // False when initVip was not called for the package or the open id is null or empty. It
        // may read storage on the calling thread.
        return !getLoginInfoBeanValue(vipPkg)?.openID.isNullOrEmpty()
    }


    fun justLogin(vipPkg: String, params: Bundle? = null) {
        val loginRequest = LoginRequest(true, false, vipPkg, "", true)
        // A caller-supplied Bundle is modified in place: "justLogin" is added to it.
        val bundle = params ?: Bundle()
        bundle.putString("justLogin", "1")
        loginRequest.params = bundle
        login(loginRequest)
    }


    /**
     * loginOut
     */
    fun logout(data: String = "{}") {
        scope.launch {
            request(data = data) { server, vipPkg, json ->
                server?.logOut(vipPkg, json)
            }
        }
    }


    fun logoutNotCheckSign(data: String = "{}") {
        scope.launch {
            requestNotCheckSign(data = data) { server, vipPkg, json ->
                server?.logOutNotCheckSign(vipPkg, json)
            }
        }
    }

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
                postValue(remoteDataMap[vipPkg]!!.mealExpireAll, it, vipPkg)
            }
        }
        // Null when initVip was not called for the package.
        return remoteDataMap[vipPkg]?.mealExpireAll
    }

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
                postValue(remoteDataMap[vipPkg]!!.mealExpireAll, it, vipPkg)
            }
            // Returns the freshly decrypted value, or null when storage has no "all" entry.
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

    private fun loadLoginInfo(vipPkg: String): LoginInfo? {
        val remoteData = remoteDataMap[vipPkg]!!
        // Storage is read only when the LiveData holds no value. The parsed object is returned
        // directly rather than read back from the LiveData.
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

    private fun loadMealExpire(vipPkg: String): MealExpire? {
        val remoteData = remoteDataMap[vipPkg]!!
        var result = remoteData.mealExpire.value
        // An all-default MealExpire, such as the one posted by clearInvalidValues, counts as empty
        // and is reloaded from storage.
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

    private fun postLoginInfoData(
        vipPkg: String,
        loginInfo: LoginInfo,
        remoteData: RemoteData? = remoteDataMap[vipPkg]
    ) {
        Utils.logV("postLoginInfoData loginInfo=$loginInfo")
        remoteData?.loginInfo?.let { postValue(it, loginInfo, vipPkg) }
        // Listeners are notified on IO separately from the LiveData update, and only those
        // registered for this package.
        scope.launch(Dispatchers.IO) {
            mListeners.filter { it.vipPkg == vipPkg }.forEach { it.onLoginInfoChange(loginInfo) }
        }
    }

    private fun postMealExpireData(
        vipPkg: String,
        mealExpire: MealExpire,
        remoteData: RemoteData? = remoteDataMap[vipPkg]
    ) {
        Utils.logV("postMealExpireData mealExpire=$mealExpire")
        remoteData?.mealExpire?.let { postValue(it, mealExpire, vipPkg) }
        scope.launch(Dispatchers.IO) {
            mListeners.filter { it.vipPkg == vipPkg }.forEach { it.onMealExpireChange(mealExpire) }
        }
    }

    internal var handled = false

    private val vipReceiver: ServiceReceiver = object : ServiceReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Utils.logV("ServiceReceiver,onReceive action=" + intent.action)
            when (intent.action) {
                "ACTION_VIP_FUNCTION_ENABLE" -> {
                    supportChanged()
                }

                "ACTION_VIP_SERVICE_START" -> {
                    remoteDataMap.keys.forEach { request(it) }
                }

                Intent.ACTION_PACKAGE_ADDED,
                Intent.ACTION_PACKAGE_CHANGED,
                Intent.ACTION_PACKAGE_REMOVED -> {
                    val packageName = intent.data?.schemeSpecificPart
                    Utils.logD("ServiceReceiver,onReceive packageName=$packageName")
                    if (packageName == "com.tallalix.secureguard" || packageName == "com.huawei.hwid") {
                        supportChanged()
                    }
                }

                Intent.ACTION_USER_PRESENT -> {
                    unlocked = true
                    retryCount = 0
                    checkForLinkToDeath(context.packageName)
                }
            }
        }
    }
    private val callbacks: MutableList<(Int) -> Unit> = mutableListOf()

    /**
     * Runs on Main, invokes every pending callback with the same code, then empties the list so
     * each callback fires at most once.
     */
    fun notifyReceiveVip(errCode: Long) {
        scope.launch(Dispatchers.Main) {
            for (callback in callbacks) {
                callback(errCode.toInt())
            }
            callbacks.clear()
        }
    }

    internal fun requestSdkServerTime() {
        if (!supportHmsAndVip) {
            Utils.logE("requestSdkServerTime: hms 或 安全不支持，无法请求时间接口")
            return
        }

        val job = serverTimeJob
        // Cancels a still-active previous time request so only the latest launch proceeds.
        if (job != null && job.isActive) job.cancel()
        serverTimeJob = scope.launch(Dispatchers.Main) {
            request { server, vipPkg, _ ->
                server?.getSdkServerTime(vipPkg)
            }
        }
    }

    internal fun notifyLoginInfoBean(vipPkg: String, info: LoginInfo?) {
        Utils.logD("notifyLoginInfoBean: vipPkg=$vipPkg, loginInfo=${info.toString()} ${remoteDataMap[vipPkg]}")
        // A null info is posted as an empty LoginInfo so observers and listeners see a logged-out
        // state.
        postLoginInfoData(vipPkg, info ?: LoginInfo(), remoteDataMap[vipPkg])
        if (info != null) {
            Utils.logD("notifyLoginInfoBean: vipPkg=$vipPkg, isNotifyMealExpire=${info.isNotifyMealExpire}")
            if (info.isNotifyMealExpire) {
                // A blank open id posts an empty MealExpire and requests fresh data. A different
                // open id only requests. The same open id requests nothing.
                if (info.openID.isNullOrBlank()) {
                    val mealExpire = MealExpire(openId = "")
                    requestMealExpireInfo(vipPkg)
                    notifyMealExpire(vipPkg, mealExpire)
                } else {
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
        remoteDataMap[vipPkg]!!.givingTryOutInfo.postValue(result)
        if (result) {
            Utils.logV("notifyGivingTryOutInfo 11requestMealExpireInfo")
            requestMealExpireInfo(vipPkg)
        }
    }

    internal fun notifyAllMealExpire(vipPkg: String = "", vip: String) {
        Utils.logD("notifyAllMealExpire: vipPkg=$vipPkg, vip=$vip")
        // Posts only for packages already set up by initVip. Other packages are ignored.
        val remoteData = remoteDataMap[vipPkg]
        if (remoteData != null) {
            remoteData.mealExpireAll?.let {
                Utils.logV("notifyAllMealExpire: vip=$vip")
                postValue(it, vip, vipPkg)
            }
        }
    }

    /**
     * Works on a snapshot, so the loop is unaffected by concurrent additions.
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
            // Listeners are told about the reset only when an open id was present. Otherwise only
            // the LiveData is reset.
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
            // A non-empty "all" value is replaced by an empty JSON object.
            if (!result.isNullOrEmpty()) {
                postValue(remoteData.mealExpireAll, JSONObject().toString(), mContext.packageName)
            }
        }
    }

    private var retryCount: Int = 0
    private var unlocked = true

    // 重新绑定服务的退避间隔（秒）
    private val backoffDelays = listOf(0L, 0L, 0L, 10L, 20L, 30L, 30L, 60L, 120L, 240L, 480L, 960L)

    private var lastRequestTime: Long = -1L
    private var lastCheckTime: Long = -1L

    // 距上次请求不超过 3 秒
    private fun isRecentRequest(): Boolean {
        // abs also treats a clock moved backward within 3 s as recent. The initial -1 is never
        // within the window.
        return abs(System.currentTimeMillis() - lastRequestTime) <= 3000L
    }

    internal fun requestMealExpireInfo(vipPkg: String = mContext.packageName) {
        Utils.logV("requestMealExpireInfo $vipPkg")
        scope.launch {
            request(vipPkg) { server, packageName, _ ->
                server?.getMealExpireInfo(packageName)
            }
        }
    }

    internal fun requestLoginInfoNoCache(vipPkg: String = mContext.packageName) {
        scope.launch {
            lastRequestTime = System.currentTimeMillis()
            request(vipPkg) { server, packageName, _ ->
                server?.getNoPwdLoginInfo(packageName)
            }
        }
    }

    internal fun requestLocalHuaweiOpenId(vipPkg: String) {
        scope.launch {
            request(vipPkg) { server, packageName, _ ->
                server?.getLocalHuaweiOpenId(packageName)
            }
        }
    }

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

            // A package is skipped when all three ids are empty, or when both cached ids equal the
            // local one. For example, local null with cached "abc" does not match and triggers a
            // refresh.
            if (localHuaweiOpenId.isNullOrEmpty() && mealExpire?.openId.isNullOrEmpty() && loginInfo?.openID.isNullOrEmpty()) {
                continue
            }
            if ((mealExpire?.openId ?: "") == localHuaweiOpenId && (loginInfo?.openID ?: "") == localHuaweiOpenId) {
                continue
            }

            requestMealExpireInfo(vipPkg)
            requestLoginInfoNoCache(vipPkg)
            // Only the first mismatching package is refreshed per notification.
            break
        }
    }

    internal fun notifyLocalHuaweiOpenIdNotUseUnion(localHuaweiOpenId: String?) {
        Utils.logD("notifyLocalHuaweiOpenIdNotUseUnion localHuaweiOpenId=$localHuaweiOpenId")
        val copy = remoteDataMap.toMap()
        for (action in copy) {
            val vipPkg = action.key
            val remoteData = action.value
            val loginInfo = remoteData.loginInfo.value
            Utils.logV("notifyLocalHuaweiOpenIdNotUseUnion loginInfo=$loginInfo")

            // Same rule as the union path, but only the login open id is compared.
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

    private val changeListeners: MutableMap<String, UnionVipChangeListener> = mutableMapOf()

    private var pendingRequests: MutableList<Triple<String, String, (ICommunicationServer?, String, String?) -> Unit>> =
        mutableListOf()

    suspend fun supportHmsAndVip(flag: Int = 0): Boolean {
        val hasService = Utils.isSupportHmsOrWechat(mContext) &&
                Utils.hasIServerService(mContext) &&
                ProviderUtil.isVipFunctionEnable(mContext)
        // With union mode, signature support is required. Otherwise phone-login support is
        // required. Both also need hasService.
        val hasSignature = if (useUnion) {
            hasService && ProviderUtil.isSignatureSupport(mContext)
        } else {
            hasService && Utils.isSupportPhoneLoginBySecurity(mContext)
        }

        Utils.logV("supportHmsAndVip: supportHmsAndVip=$hasSignature")
        return hasSignature
    }

    fun supportHmsAndVipSync(): Boolean {
        // Blocks the caller until the check completes on IO.
        return runBlocking(Dispatchers.IO) {
            supportHmsAndVip()
        }
    }

    fun unRegisterListener(listener: VipListener) {
        mListeners.remove(listener)
    }

    /**
     * Copy-on-write lets IO coroutines iterate while listeners are added or removed from other
     * threads.
     */
    internal val mListeners = CopyOnWriteArrayList<VipListener>()

    /**
     * 注册 VIP 信息监听
     * @see VipListener
     */
    fun registerListener(listener: VipListener) {
        mListeners.add(listener)
        Utils.logV("registerListener vipPkg=${listener.vipPkg} ")
        // A package already initialized gets its current RemoteData replayed immediately on IO.
        // Otherwise the listener waits for the next change.
        val remoteData = remoteDataMap[listener.vipPkg]
        if (remoteData != null) {
            scope.launch(Dispatchers.IO) {
                listener.onGetVipInfo(remoteData)
            }
        }
    }
}
