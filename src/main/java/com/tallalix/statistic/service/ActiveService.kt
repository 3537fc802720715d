/*
 * Fetches an activation time from a remote API keyed by the device IMEI, stores it through a
 * SharedPref delegate under ShareContentProvider.ACTIVE_TIME, then stops the service. onCreate
 * makes one attempt; if that yields nothing, it arms a main-looper Handler timer and a
 * default-network callback that both retry. The first attempt that succeeds writes the value and
 * calls stopSelf. onDestroy cancels the shared coroutine scope, unregisters the callback and drops
 * pending timer messages.
 */
package com.tallalix.statistic.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import androidx.annotation.RequiresApi
import com.tallalix.statistic.network.RetrofitClient
import com.tallalix.statistic.provider.ShareContentProvider
import com.tallalix.statistic.utils.CommonDeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 获取激活时间service
 */
class ActiveService : Service() {
    /**
     * Every attempt launches here and switches to Dispatchers.IO only for the request, so
     * cancelling this scope in onDestroy stops attempts that are still pending.
     */
    val scope = MainScope()
    var networkCallback: NetworkCallback? = null
    var timerHandler: Handler? = null
    /**
     * 60,000 ms before the first timer retry; retryDelay is 300,000 ms between later retries.
     */
    val firstDelay: Long = 1000L * 60
    val retryDelay: Long = 1000L * 60 * 5

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Log.d("ActiveService", "ccc ActiveService run")
        scope.launch {
            val time = withContext(Dispatchers.IO) { getActiveTime() }
            if (!time.isNullOrEmpty()) {
                // Assigning through the delegated property is what persists the time; the property
                // is never read.
                var at by SharedPref(this@ActiveService, ShareContentProvider.ACTIVE_TIME, "")
                at = time
                stopSelf()
            } else {
                Log.d("ActiveService", "ccc create timer")
                timerHandler = object : Handler(mainLooper) {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        Log.d("ActiveService", "ccc run timer")
                        scope.launch {
                            val time = withContext(Dispatchers.IO) { getActiveTime() }
                            if (!time.isNullOrEmpty()) {
                                var at by SharedPref(this@ActiveService, ShareContentProvider.ACTIVE_TIME, "")
                                at = time
                                stopSelf()
                            } else {
                                // The timer is re-armed only after a failed attempt, so the chain
                                // ends at the first success. The message id 0 matches
                                // removeMessages(0) in onDestroy.
                                timerHandler?.sendEmptyMessageDelayed(0, retryDelay)
                            }
                        }
                    }
                }
                timerHandler?.sendEmptyMessageDelayed(0, firstDelay)
                registerNetworkListener()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ActiveService", "ccc destory")
        scope.cancel()
        // Teardown errors are swallowed; if unregistering throws, removeMessages is skipped.
        kotlin.runCatching {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
            timerHandler?.removeMessages(0)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun registerNetworkListener() {
        Log.d("ActiveService", "ccc create network listen")
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                scope.launch {
                    Log.d("ActiveService", "ccc network change")
                    val time = withContext(Dispatchers.IO) { getActiveTime() }
                    if (!time.isNullOrEmpty()) {
                        var at by SharedPref(this@ActiveService, ShareContentProvider.ACTIVE_TIME, "")
                        at = time
                        stopSelf()
                    }
                }
            }
        }
        kotlin.runCatching {
            // A registration failure is ignored, which leaves the timer as the only retry path.
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    suspend fun getActiveTime(): String? {
        // Stays empty when the response code is nonzero or the call throws, and callers treat
        // empty like null through isNullOrEmpty.
        var time: String? = ""
        runCatching {
            val imei = CommonDeviceInfo.getImei(this, true)
            RetrofitClient.apiService().getActiveTime(imei)
        }.onSuccess { resp ->
            Log.i("StatisticInfo", "ccc getActiveTime:$resp")
            // Only code 0 is accepted; for example, code 1 with data present still returns an
            // empty string.
            if (resp.code == 0) {
                time = resp.data
            }
        }.onFailure {
            time = ""
            Log.e("StatisticInfo", "ccc getActiveTime error:$it")
        }
        Log.i("StatisticInfo", "ccc getActiveTime time:$time")
        return time
    }

    companion object {
        /**
         * This only starts the service and returns nothing; the fetched time ends up in shared
         * preferences.
         */
        fun getActiveTime(context: Context) {
            val intent = Intent(context, ActiveService::class.java)
            context.startService(intent)
        }
    }
}
