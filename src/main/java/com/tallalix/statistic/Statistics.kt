/*
 * Reports analytics to Firebase Analytics in two kinds: user properties taken from a StatisticInfo
 * property map, and named events that carry fields from a StatisticInfo event map. init can turn
 * on Logs and then reports properties. eventStatistic reports properties only for desk contexts,
 * then logs an "openApp" event. run hands the work to StatisticsIntentService. Each step also
 * writes a line through logInfo, and exceptions inside logEvent, setUserProperties and run are
 * written to Logcat rather than thrown.
 */
package com.tallalix.statistic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.tallalix.statistic.info.StatisticInfo
import com.tallalix.statistic.log.Logs
import com.tallalix.statistic.service.StatisticsIntentService
import com.tallalix.statistic.utils.isDesk
import com.google.firebase.analytics.FirebaseAnalytics

object Statistics {

    /**
     * Every event gets type "activate" whatever its name. The imsi and first-run flags are copied
     * from the event map and become null in the bundle when their keys are absent.
     */
    fun logEvent(context: Context, event : String) {
        try {
            val map = StatisticInfo(context, StatisticInfo.Event).dataMap
            val instance = FirebaseAnalytics.getInstance(context)
            val bundle = Bundle()
            bundle.putString("type", "activate")
            bundle.putString("timestamp",  Logs.getFormatTime())
            bundle.putString("imsi", map["imsi"])
            bundle.putString("isImsifirst", map["isImsifirst"])
            bundle.putString("isfirst", map["isfirst"])
            instance.logEvent(event, bundle)
            Log.d("Statistics", "ccc event success")
            logInfo("eventStatistic:$event")
        } catch (e : Exception) {
            Log.e("Statistics", e.message.toString())
        }
    }

    fun logInfo(msg :String) {
        Logs.i(msg)
    }

    /**
     * A key missing from map passes null, and Firebase treats a null value as removing that user
     * property.
     */
    fun setUserProperties(context: Context, map :Map<String, String>) {
        try {
            with(FirebaseAnalytics.getInstance(context)) {
                setUserProperty("imei", map["imei"])
                setUserProperty("sn", map["sn"])
                setUserProperty("fid", map["fid"])
                setUserProperty("rofchno", map["rofchno"])
                setUserProperty("rofcusno", map["rofcusno"])
                setUserProperty("rofcusbr", map["rofcusbr"])
                setUserProperty("utc_code", map["utc_code"])
                setUserProperty("sdk_int", map["sdk_int"])
                setUserProperty("aid", map["aid"])
                Log.d("Statistics", "ccc setproperty finish")
                // Only five of the nine values are echoed here.
                logInfo(
                        "setUserProperty aid:${map["aid"]}" +
                                ", rofchno:${map["rofchno"]}" +
                                ", rofcusno:${map["rofcusno"]}" +
                                ",rofcusbr:${map["rofcusbr"]}" +
                                ",fid:${map["fid"]}" +
                                ","
                )
            }
        } catch (e : Exception) {
            Log.e("Statistics", e.message.toString())
        }
    }

    fun reportProperties(context:Context) {
        val map = StatisticInfo(context, StatisticInfo.Property).dataMap

        // When the map is empty nothing reaches Firebase, so the values set earlier stay
        // unchanged.
        if (map.isNotEmpty()) {
            setUserProperties(context, map)
        } else {
            Log.e("StatisticsIntentService", "ccc datamap is empty")
            logInfo("setUserProperty map size 0")
        }
    }

    fun eventStatistic(context: Context) {
        logInfo("eventStatistic")
        // User properties are only reported from the desk variant here
        if(context.isDesk()) {
            reportProperties(context)
        }
        logEvent(context, "openApp")
    }

    /**
     * Logs.init runs only when openLog is true, but properties are reported on every call.
     */
    fun init(context: Context, openLog: Boolean = false) {
        if(openLog) {
            Logs.init(context)
        }
        logInfo("sdk init")
        reportProperties(context)
    }

    fun run(context: Context) {
        try {
            // On Android 8 and later, startService throws IllegalStateException while the app is
            // in the background. The catch turns that into a log line.
            context.startService(Intent(context, StatisticsIntentService::class.java))
        } catch (e : Exception) {
            Log.e("Statistics", "run error:${e.message}")
        }
    }
}
