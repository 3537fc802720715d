/*
 * Handles queued intents on a background thread, deciding whether to send an event statistics
 * upload and, on the desk, fetching the active time once. isNeedUpload checks a post-boot delay,
 * the stored last-upload timestamp and a stored day-of-year. onHandleIntent uploads when it
 * returns true and then records the current time. The active time is requested from ActiveService
 * only while its stored value is empty.
 */
package com.tallalix.statistic.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.annotation.RequiresApi
import com.tallalix.statistic.Statistics
import com.tallalix.statistic.provider.ShareContentProvider
import com.tallalix.statistic.utils.isDesk
import java.util.Calendar
import kotlin.math.abs

class StatisticsIntentService : IntentService("MyIntentService") {
    /**
     * Wall-clock millis of the last upload; 0 means none yet, which forces an upload.
     */
    var stati_time: Long by SharedPref(this,"last_stati_time",0L)
    /**
     * 3 × 60 × 60 × 1000 = 10,800,000 ms.
     */
    private val uploadIntervalMs = 3 * 60 * 60 * 1000

    private fun isTimeDelayFinished(): Boolean {
        if (!isDesk()) {
            return true
        }
        // On the desk, this waits until 120 s have passed since boot, because elapsedRealtime
        // counts from boot.
        return 120 * 1000 <= SystemClock.elapsedRealtime()
    }


    /**
     * 每天第一次开启手机，每间隔3小时才上传
     */
    fun isNeedUpload(): Boolean{
        val timeDelayFinish = isTimeDelayFinished()
        Log.d("StatisticsIntentService", "ccc timeDelayFinish:$timeDelayFinish")
        if(!timeDelayFinish){
            return false
        }
        var day: Int by SharedPref(this,"last_stati_day_time",-1)
        val cal = Calendar.getInstance()
        val curDay = cal.get(Calendar.DAY_OF_YEAR)
        // Each branch that returns true also stores today's day-of-year, so the day check below
        // compares against the day of the last accepted upload.
        if(stati_time == 0L ){
            day = curDay
            return true
        }
        if(abs(System.currentTimeMillis() - stati_time) >= uploadIntervalMs){
            day = curDay
            return true
        }

        Log.d("StatisticsIntentService", "ccc curDay:$curDay,last day:$day")
        // Last upload at 23:00 on day 100 and a call at 00:30 on day 101 gives only 1.5 h, but the
        // day differs, so it uploads.
        if(day == -1 || day != curDay){
            day = curDay
            return true
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isNetWorkOk(): Boolean{
        return try{
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            // A null capability set counts as no usable network.
            capabilities != null
        }catch(e: Exception){
            Log.e("StatisticsIntentService", "network err:"+e.message)
            false
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if(isNeedUpload()){
            Statistics.eventStatistic(this)
            // Stored only after eventStatistic returns.
            stati_time = System.currentTimeMillis()
        }else{
            Log.d("StatisticsIntentService", "ccc short time")
        }

        Log.d("StatisticsIntentService", "ccc getActiveTime")

        // 判断当前是否为桌面
        if (isDesk()) {
            val at by SharedPref(this, ShareContentProvider.ACTIVE_TIME, "")

            if (at.isEmpty() ) {
                ActiveService.getActiveTime(this)
            } else {
                Log.d("StatisticsIntentService", "ccc getActiveTime exist")
            }
        } else {
            Log.d("StatisticsIntentService", "ccc is not desk")
        }
    }


}
