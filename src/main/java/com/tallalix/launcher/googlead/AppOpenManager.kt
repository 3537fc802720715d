/*
 * Loads at most one app open ad and shows it over a given activity, then hands control back
 * through OnShowAdCompleteListener. loadAd either starts a load or goes straight to
 * showAdIfAvailable, and a successful load calls showAdIfAvailable itself. The full-screen
 * callbacks clear the ad and the isShowing flag after a dismissal or a show failure. All callbacks
 * share the mutable fields, without synchronization.
 */
package com.tallalix.launcher.googlead

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.tallalix.freemelite.common.util.CommonPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenManager {

    private val tag = "GoogleAd_Theme_Splash"

    /**
     * Holds the loaded ad until it is shown. It is cleared after a dismissal or a show failure, so
     * each ad is displayed once.
     */
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false
    /**
     * Wall-clock time, in milliseconds, of the last successful load.
     */
    private var loadTime: Long = 0


    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    /**
     * Loads an app open ad if none is loaded or loading, then shows it when available.
     */
    fun loadAd(activity: Activity, listener: OnShowAdCompleteListener) {
        //使用变量控制广告总开关
        if (!GoogleAdUtils.OPEN_AD) {
            Log.d(tag, "not open ad.")
            showAdIfAvailable(activity, listener)
            return
        }
        // Suppose a load is already running and no ad exists yet. This call then reaches the
        // not-ready branch and completes its listener at once, and the running load later calls
        // showAdIfAvailable with its own activity and listener.
        if (isLoading || isAdAvailable()) {
            showAdIfAvailable(activity, listener)
            return
        }
        isLoading = true
        // A missing or empty ad slot preference skips loading, and the caller continues through
        // the not-ready path.
        var adId = CommonPreferences.get().getString("theme_splash_adslot", "")
        if (TextUtils.isEmpty(adId)) {
            Log.d("GoogleAdUtils", "splash id is null")
            isLoading = false
            showAdIfAvailable(activity, listener)
            return
        }
        Log.d(tag, "loadSplashAd adId:${adId},IS_DEBUG:false")
        // Network requests time out after 5000 ms, which caps how long the splash waits for a
        // load.
        val request: AdRequest =
            AdRequest.Builder().setHttpTimeoutMillis(5000).build()//超时时间
        AppOpenAd.load(activity, adId, request, object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                // Completion is reported only while the activity is still alive.
                if (!activity.isFinishing && !activity.isDestroyed) listener.onShowAdComplete()
                Log.d(tag, "splash onAdFailedToLoad:$loadAdError")
                return
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoading = false
                loadTime = Date().time
                Log.d(tag, "splash onAdLoaded.")
                showAdIfAvailable(activity, listener)
                return
            }
        })
    }

    /** Check if ad exists and can be shown.  */

    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        // A finishing or destroyed activity returns without calling the listener, so the caller
        // gets no completion in that case.
        if (activity.isFinishing || activity.isDestroyed) {
            Log.d(tag, "activity not show.")
            return
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowing) {
            Log.d(tag, "The app open ad is already showing.")
            return
        }
        if (!isAdAvailable()) {
            Log.d(tag, "The app open ad is not ready yet.")
            if (!activity.isFinishing && !activity.isDestroyed) listener.onShowAdComplete()
            return
        }

        // The callbacks are attached before show, so a dismissal or a show failure resets state
        // and lets the caller continue.
        appOpenAd!!.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowing = false
                    Log.d(tag, "onAdDismissedFullScreenContent.")
                    if (!activity.isFinishing && !activity.isDestroyed) listener.onShowAdComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowing = false
                    Log.d(tag, "onAdFailedToShowFullScreenContent: " + adError.message)
                    if (!activity.isFinishing && !activity.isDestroyed) listener.onShowAdComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(tag, "onAdShowedFullScreenContent.")
                }
            }
        // The flag is set before show, so any call that arrives while the ad is on screen returns
        // at the isShowing check.
        isShowing = true
        if (!activity.isFinishing && !activity.isDestroyed) appOpenAd!!.show(activity)
        else appOpenAd = null
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }
}
