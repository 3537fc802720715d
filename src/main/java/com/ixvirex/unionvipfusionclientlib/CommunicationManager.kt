package com.ixvirex.unionvipfusionclientlib

import android.content.ServiceConnection
import android.util.ArrayMap
import com.ixvirex.unionvipfusionclientlib.data.ServerData
import com.ixvirex.unionvipfusionclientlib.data.postSupportHmsAndVipValueExt
import com.ixvirex.unionvipfusionclientlib.util.PreferenceUtil
import com.ixvirex.unionvipfusionclientlib.util.Utils
import com.zhuoyi.security.lite.huawei.ICommunicationServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlin.math.abs

internal object CommunicationManager {
    init {
        //设置vip会员弹窗监听
        setShowFreeVipDialogCallback {
            Utils.logD("setShowFreeVipDialogCallback sdkVipInfo=$sdkVipInfo")
            // When sdkVipInfo is null, no dialog is shown.
            sdkVipInfo?.let {
                UnionVipManager.showFreeVipSuccessDialog(it)
            }
        }
        UnionVipCreditsManager.setShowReceiveFreeVipDialogCallback {
            Utils.logD("setShowReceiveFreeVipDialogCallback sdkVipInfo=$sdkVipInfo")
            sdkVipInfo?.let {
                UnionVipManager.showFreeVipSuccessDialog(it)
            }
        }
    }

    private var lastSyncTime = -1L//上次同步时间，小于0表示未同步
    internal fun requestSdkServerTime() {
        scope.launch {
            val nowTimeMillis = System.currentTimeMillis()
            // The window is 3 * 60 * 1000 = 180000 ms, so the server time is fetched at most once
            // every 3 minutes. abs() also triggers a refetch if the device clock moves back by
            // more than that.
            if (lastSyncTime < 0 || abs(nowTimeMillis - lastSyncTime) > 3 * 60 * 1000) {
                // This is stamped before the IO fetch, so a slow or failing fetch still blocks
                // further fetches for the whole window.
                lastSyncTime = nowTimeMillis
                withContext(Dispatchers.IO) {
                    serverData.mServerTime =
                        Utils.getSdkServerTime(serverData.mServerUrl, mContext.packageName)
                }
            }
        }
    }

    //这里统一管理绑定最新的sdk服务
    private var communicationServer: ICommunicationServer? = null
    var serviceConnection: ServiceConnection? = null
    var serverData: ServerData = ServerData()

    private val changeListeners: ArrayMap<String, UnionVipChangeListener> = ArrayMap()//如果空着说明未设置监听
    val pendingRequests = ArrayList<Triple<String, String, (service: ICommunicationServer?, vipPkg: String, extraData: String) -> Unit>>()

    fun requestNotCheckSign(
        function1: ((service: ICommunicationServer?, vipPkg: String, extraData: String) -> Unit)?,
        vipPkg: String,
        data: String?
    ) {
        scope.launch {
            //累加请求
            function1?.let {
                // Requests are queued before the check and run only after a bind emits a non-null
                // result. A null data value is stored as "".
                pendingRequests.add(Triple(vipPkg, data ?: "", it))
            }
            if (isRecentlyChecked()) {//最近做过一次判断就不用判断了
            } else {
                // This is set before binding and reset to -1 once a bind succeeds, so the next
                // request checks again.
                lastCheckTime = System.currentTimeMillis()
                //重新绑定服务后需要重新监听
                changeListeners.clear()
                //重新绑定服务
                mContext.bind(vipPkg).catch {

                }.collect {
                    Utils.logD("request=collect= $it")
                    if (it != null) {
                        //重置检查时间
                        lastCheckTime = -1L
                        communicationServer = it.service
                        serviceConnection = it.connection

                        //为还没有监听的vip包注册回调
                        remoteDataMap.keys.forEach { vipPkg ->
                            if (changeListeners[vipPkg] == null) {
                                // If the service is null, nothing is registered and that package
                                // stays without a listener.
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
                            // The service passed here may be null, and each request gets back its
                            // own package and extra data.
                            it.third.invoke(communicationServer, it.first, it.second)
                        }
                        // The queue is cleared after replay, so each queued request runs once per
                        // successful bind.
                        pendingRequests.clear()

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
                                    // vipPkg here is the requested package, not the one from the
                                    // registration loop.
                                    initDataFromSp(vipPkg, this, false)
                                }
                            })
                        }
                    }
                }
            }
        }
    }
}
