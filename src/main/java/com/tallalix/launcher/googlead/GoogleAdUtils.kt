/*
 * Gates, loads and shows Google Mobile Ads banner, native, interstitial and rewarded ads for ad
 * positions whose settings live in CommonPreferences. Each public add method first checks that SDK
 * initialization has finished, starting it and returning if not. It then checks the global OPEN_AD
 * switch, reads the ad unit id stored under the position key, and asks adConfigCheckOk whether the
 * position's switch, click caps, request interval and effect period allow an ad. Banner,
 * interstitial and rewarded requests stamp the position's last-request time before loading, and
 * click callbacks feed dealClickCount, whose daily counters isOutClickCount later compares against
 * the configured caps. Banners and interstitials are tracked in maps keyed by the calling context
 * or activity, while one rewarded ad slot is shared by all callers.
 */
package com.tallalix.launcher.googlead

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.DDU.launcher.R

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.freemelite.common.util.CommonPreferences
import com.tallalix.launcher.googlead.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import java.text.SimpleDateFormat
import java.util.HashMap

import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Process-wide singleton, so the init flags, the rewarded-ad slot and both ad maps are shared by
 * every caller; nothing here synchronizes access to them.
 */
object GoogleAdUtils {

    const val TAG = "GoogleAdUtils"
    /**
     * Preferences key holding the server time string, in yyyy-MM-dd HH:mm:ss form, that
     * isIneffectTime compares with the stored activation time.
     */
    const val ADCONFIG_SEVER_TIME = "ad_sever_time"

    /**
     * Suffixes appended to an ad position key to form its per-position preference keys, e.g.
     * search_pre_bannar_adslot plus _switch gives search_pre_bannar_adslot_switch.
     */
    const val ADCONFIG_SWITCH_TAG = "_switch"
    const val ADCONFIG_CLICK_COUNT = "_click_count"
    const val ADCONFIG_CLICK_COUNT_TODAY = "_click_count_today"
    const val ADCONFIG_TIME_INTERVAL_TAG = "_time_interval"
    const val ADCONFIG_EFFECT_TIME_TAG = "_effect_time"
    const val ADCONFIG_TIME_TAG = "_last_time"

    /**
     * Keys for the app-wide daily click cap and the app-wide count of clicks recorded so far,
     * which isOutClickCount compares.
     */
    const val AD_TOTAL_CLICK_COUNT = "ad_total_click_count"
    const val AD_TOTAL_CLICK_COUNT_TODAY = "ad_total_click_count_today"

    /**
     * When true, each add method uses the matching TEST_ constant as its ad unit id instead of the
     * id stored in preferences; the position's config checks still apply.
     */
    const val IS_DEBUG = false

    const val SEARCH_PRE = "YOUR_SEARCH_PRE_AD_UNIT_ID"
    const val SEARCH_AFTER = "YOUR_SEARCH_AFTER_AD_UNIT_ID"
    const val THEME_SPLASH = "YOUR_THEME_SPLASH_AD_UNIT_ID"
    const val THEME_LIST = "YOUR_THEME_LIST_AD_UNIT_ID"
    const val THEME_DETAIL = "YOUR_THEME_DETAIL_AD_UNIT_ID"
    const val THEME_REWARD = "YOUR_THEME_REWARD_AD_UNIT_ID"
    const val RIGHT_SCREEN = "YOUR_RIGHT_SCREEN_AD_UNIT_ID"

    /**
     * Ad unit ids used in place of the stored ones when IS_DEBUG is true.
     */
    const val TEST_REWARD = "ca-app-pub-3940256099942544/5224354917"
    const val TEST_INTS = "ca-app-pub-3940256099942544/1033173712"
    const val TEST_BANNAR = "ca-app-pub-3940256099942544/6300978111"
    const val TEST_SPLASH = "ca-app-pub-3940256099942544/3419835294"
    const val TEST_NATIVE = "ca-app-pub-3940256099942544/2247696110"
    const val TEST_NATIVE_HIGH = "ca-app-pub-3940256099942544/1044960115"
    const val TEST_INTS_VIDEO = "ca-app-pub-3940256099942544/8691691433"
    const val TEST_REWARD_INTS = "ca-app-pub-3940256099942544/5354046379"

    /**
     * Ad position keys: each is the preference key whose string value is the ad unit id, the
     * prefix for that position's config keys and, for native ads, the prefix of analytics event
     * names.
     */
    const val SEARCH_PRE_ADSLOT = "search_pre_bannar_adslot"
    const val SEARCH_PRE_NATIVE_ADSLOT = "search_pre_native_adslot"
    const val SEARCH_AFTER_ADSLOT = "search_after_bannar_adslot"
    const val SEARCH_AFTER_NATIVE_ADSLOT = "search_after_native_adslot"
    const val THEME_SPLASH_ADSLOT = "theme_splash_adslot"
    const val THEME_DETAIL_ADSLOT = "theme_detail_bannar_adslot"
    const val THEME_DETAIL_NATIVE_ADSLOT = "theme_detail_native_adslot"
    const val THEME_REWARD_ADSLOT = "theme_reward_adslot"
    const val RIGHT_SCREEN_ADSLOT = "right_screen_inst_adslot"


    /**
     * The single rewarded ad that has loaded and awaits display; cleared when it is dismissed,
     * fails to show or fails to load.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Becomes true only in onInitComplete; until then every add method starts initialization and
     * returns without requesting an ad.
     */
    private var adInitSuccess: Boolean = false
    /**
     * True while a rewarded ad request is in flight; further addRewardAd calls return at once
     * until a load callback clears it.
     */
    private var loadingRewardAd: Boolean = false
    /**
     * Global switch checked by every add method; closeAdFunc turns it off and nothing here turns
     * it back on.
     */
    var OPEN_AD: Boolean = true
    /**
     * Prevents MobileAds.initialize from being started again while an earlier call has not
     * completed.
     */
    private var initializing: Boolean = false

    /**
     * Statistics preferences opened by initAds; isIneffectTime reads activeTime from it and
     * returns false while it is still null.
     */
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Banner views keyed by the Context they were created for, so releseBanner can destroy the one
     * for a given screen; a newer banner for the same context replaces the entry.
     */
    private val bannerAds = HashMap<Any, AdView>()
    /**
     * Loaded interstitials keyed by the Activity that requested them; entries are removed on
     * dismissal, on failure to show, or when the activity has already ended.
     */
    private val interstitialAds = HashMap<Any, InterstitialAd?>()


    /**
     * Completion callback of MobileAds.initialize; clearing initializing and setting adInitSuccess
     * unlocks every add method.
     */
    private fun onInitComplete(initializationStatus: InitializationStatus) {
        initializing = false
        adInitSuccess = true
        DebugUtil.e(TAG, "initialize complete")
    }

    /**
     * JvmStatic lets Java callers invoke it as a static method; it disables all later ad requests
     * for the process.
     */
    @JvmStatic
    fun closeAdFunc() {
        OPEN_AD = false
    }

    private fun onOpenAdInspectorError(adInspectorError: AdInspectorError?) {
        DebugUtil.d(TAG, "openAdAdpater error :$adInspectorError")
    }

    /**
     * Opens the Ad Inspector once the SDK is ready; before that it only starts initialization, so
     * the caller must try again after it completes.
     */
    fun openAdAdpater(context: Context) {
        if (!adInitSuccess) {
            initAds(context.applicationContext)
            DebugUtil.d(TAG, "openAdAdpater AD_INIT_SUCCESS false")
            return
        }

        MobileAds.openAdInspector(context) { adInspectorError ->
            onOpenAdInspectorError(adInspectorError)
        }
    }

    /**
     * Repeated calls do nothing while initialization is running or after it has succeeded, so
     * every add method can call this freely.
     */
    @JvmStatic
    fun initAds(context: Context) {
        if (initializing) {
            return
        }
        if (adInitSuccess) {
            return
        }
        DebugUtil.e(TAG, "initialize start")
        adInitSuccess = false
        initializing = true
        MobileAds.initialize(context) { initializationStatus ->
            onInitComplete(
                initializationStatus
            )
        }
        // Opened right after the asynchronous initialize call returns, so these preferences exist
        // even before onInitComplete runs.
        sharedPreferences = context.getSharedPreferences("overseas_statistics_cfg", Context.MODE_PRIVATE)
    }

    /**
     * Destroys and forgets the banner recorded for this context; when none is recorded the calls
     * do nothing.
     */
    @JvmStatic
    fun releseBanner(context: Context) {
        val bannerAd: BaseAdView? = bannerAds.get(context)
        bannerAd?.destroy()
        bannerAds.remove(context)
    }

    @JvmStatic
    fun addBannerAd(context: Context, adPosId: String, adContainer: ViewGroup) {
        addBannerAd(context, adPosId, adContainer, null)
    }

    /**
     * Loads a standard BANNER-size ad and attaches it to adContainer only after it loads,
     * replacing the container's content; callBack.getData gets false when init is pending, OPEN_AD
     * is off or the load fails.
     */
    @JvmStatic
    fun addBannerAd(context: Context, adPosId: String, adContainer: ViewGroup, callBack: BannerAdCallBack?) {
        // A call made before onInitComplete ends here: it starts initialization and reports false,
        // because adInitSuccess is set only in the asynchronous completion callback.
        if (!adInitSuccess) {
            initAds(context.applicationContext)

            DebugUtil.d(TAG, "addBannerAd AD_INIT_SUCCESS false")
            callBack?.getData(false)
            return
        }
        if (!OPEN_AD) {
            DebugUtil.d(TAG, "addBannerAd OPEN_AD false")
            callBack?.getData(false)
            return
        }
        // The position key doubles as the preference key of the ad unit id; an unset key yields an
        // empty string and the method stops.
        val bannerAdId: String =
            if (IS_DEBUG) TEST_BANNAR else CommonPreferences.get().getString(adPosId, "")
        if (TextUtils.isEmpty(bannerAdId)) {
            DebugUtil.d(TAG, "addBannerAd id is null")
            return
        }

        DebugUtil.d(TAG, "addBannerAd IS_DEBUG : $IS_DEBUG ,bannerAdId:$bannerAdId")
        // adConfigCheckOk applies the per-position switch, click caps, request interval and effect
        // period in that order.
        if (!adConfigCheckOk(adPosId)) {
            DebugUtil.d(TAG, "addBannerAd adConfigCheckOk not ok")
            return
        }

        // Gives the network request 5000 ms before it times out.
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(5000).build();

        val adView = AdView(context)
        // Recorded before loading so releseBanner can also destroy a banner that is still loading.
        bannerAds.put(context, adView)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(bannerAdId)
        adView.loadAd(adRequest);
        // The interval timer starts at the request, not at a successful load, so a failed load
        // still blocks the position for adTimeInterval hours.
        CommonPreferences.get().put(adPosId + ADCONFIG_TIME_TAG, System.currentTimeMillis())

        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                DebugUtil.e(TAG, "onAdLoaded")
                adContainer.removeAllViews()
                adContainer.addView(adView)
                callBack?.getData(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                DebugUtil.e(TAG, "onAdFailedToLoad:$loadAdError")
                adView.destroy()
                callBack?.getData(false)
                bannerAds.remove(context)
            }

            override fun onAdOpened() {
                super.onAdOpened()
                DebugUtil.e(TAG, "onAdOpened")
            }

            // A click hides and destroys the banner and counts toward the daily caps that
            // isOutClickCount checks.
            override fun onAdClicked() {
                super.onAdClicked()
                DebugUtil.e(TAG, "onAdClicked")
                adContainer.removeAllViews()
                adView?.destroy()
                dealClickCount(adPosId)
            }

            override fun onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked()
                DebugUtil.e(TAG, "onAdSwipeGestureClicked")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                DebugUtil.e(TAG, "onAdImpression")
            }

            // Closing drops the map entry, so a later releseBanner for this context finds nothing
            // to destroy.
            override fun onAdClosed() {
                super.onAdClosed()
                DebugUtil.e(TAG, "onAdClosed")
                adView.destroy()
                callBack?.adClose()
                bannerAds.remove(context)
            }
        });
    }

    @JvmStatic
    fun addNativeAd(context: Context, adPosId: String, adContainer: ViewGroup) {
        addNativeAd(context, adPosId, adContainer, null)
    }

    @JvmStatic
    fun addNativeAd(context: Context, adPosId: String, adContainer: ViewGroup, callBack: BannerAdCallBack?) {
        // Only an Activity context is accepted, because both populateNativeAd and the delayed
        // click cleanup cast context to Activity to check its lifecycle; any other context returns
        // without calling callBack.
        if (context !is Activity) {
            return
        }
        if (!adInitSuccess) {
            initAds(context.applicationContext)

            DebugUtil.d(TAG, "addNativeAd AD_INIT_SUCCESS false")
            callBack?.getData(false)
            return
        }
        if (!OPEN_AD) {
            DebugUtil.d(TAG, "addNativeAd OPEN_AD false")
            callBack?.getData(false)
            return
        }
        val nativeAdId: String =
            if (IS_DEBUG) TEST_NATIVE else CommonPreferences.get().getString(adPosId, "")
        if (TextUtils.isEmpty(nativeAdId)) {
            DebugUtil.d(TAG, "addNativeAd id is null")
            return
        }

        DebugUtil.d(TAG, "addNativeAd IS_DEBUG : $IS_DEBUG ,nativeAdId:$nativeAdId")
        if (!adConfigCheckOk(adPosId)) {
            DebugUtil.d(TAG, "addNativeAd adConfigCheckOk not ok")
            return
        }

        // The loader hands each loaded ad to populateNativeAd, while the listener reports
        // failures, counts clicks and logs analytics events named from adPosId; video in the ad
        // starts unmuted.
        var adLoader = AdLoader.Builder(context, nativeAdId)
                .forNativeAd { ad: NativeAd ->
                    populateNativeAd(context, adContainer, callBack, adPosId, ad)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        val errorDomain = adError.domain
                        val errorCode = adError.code
                        val errorMessage = adError.message
                        val responseInfo: ResponseInfo? = adError.responseInfo
                        DebugUtil.d(TAG, "addNativeAd onAdFailedToLoad " +
                                "errorDomain:$errorDomain ,errorCode:$errorCode,errorMessage:$errorMessage" +
                                ",cause:${adError.cause}")
                        DebugUtil.d(TAG, "addNativeAd onAdFailedToLoad error:$adError")
                        callBack?.getData(false)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        DebugUtil.d(TAG, "addNativeAd onAdClicked")
                        dealClickCount(adPosId)
                        // Removal waits 1000 ms after the click and is skipped if by then the
                        // activity is finishing, destroyed or changing configuration.
                        adContainer.postDelayed({
                            removeAdContainerViews(context, adContainer)
                        }, 1000)
                        AnalyticsDelegate.onEvent(context, "${adPosId}_click")
                    }

                    // Only clears the container's views; the NativeAd object is not destroyed
                    // here.
                    private fun removeAdContainerViews(context: Context, adContainer: ViewGroup) {
                        val activity = context as Activity

                        if (!activity.isDestroyed && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                            adContainer.removeAllViews()
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        DebugUtil.d(TAG, "addNativeAd onAdClosed")
                        callBack?.adClose()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        DebugUtil.d(TAG, "addNativeAd onAdLoaded")
                        AnalyticsDelegate.onEvent(context, "${adPosId}_loadad")
                    }
                }).withNativeAdOptions(
                        NativeAdOptions.Builder().setVideoOptions(
                                VideoOptions.Builder().setStartMuted(false).build()
                        ).build()
                ).build()

        // Uses AdManagerAdRequest with default settings rather than the AdRequest with a 5000 ms
        // timeout used by the other formats.
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    /**
     * Runs on a successful native load; if the activity is already ending, the ad is destroyed and
     * callBack receives nothing.
     */
    private fun populateNativeAd(context: Context, adContainer: ViewGroup, callBack: BannerAdCallBack?,
                                 adPosId: String, nativeAd: NativeAd) {
        val activity = context as Activity
        if (activity.isDestroyed || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy()
            return
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // native_layout is inflated without a parent; its native_root TemplateView then binds the
        // ad's assets before the view replaces the container's content.
        val adView: View = inflater.inflate(R.layout.native_layout, null, true)
        val template = adView.findViewById<TemplateView>(R.id.native_root)
        template.setNativeAd(nativeAd)

        adContainer.removeAllViews()
        adContainer.addView(adView)

        callBack?.getData(true)
        AnalyticsDelegate.onEvent(context, "${adPosId}_show")
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives; it takes no callback, so the
     * caller cannot tell whether an ad appeared.
     */
    @JvmStatic
    fun addInterstitialAd(activity: Activity, adPosId: String) {
        if (!adInitSuccess) {
            DebugUtil.d(TAG, "addInterstitialAd AD_INIT_SUCCESS false")
            initAds(activity.applicationContext)
            return
        }
        if (!OPEN_AD) {
            DebugUtil.d(TAG, "addInterstitialAd OPEN_AD false")
            return
        }
        val interstitialAdId: String =
            if (IS_DEBUG) TEST_INTS else CommonPreferences.get().getString(adPosId, "")
        if (TextUtils.isEmpty(interstitialAdId)) {
            DebugUtil.d(TAG, "addInterstitialAd id is null")
            return
        }

        DebugUtil.d(TAG, "addInterstitialAd IS_DEBUG : $IS_DEBUG ,interstitialAdId:$interstitialAdId")
        if (!adConfigCheckOk(adPosId)) {
            DebugUtil.d(TAG, "addInterstitialAd adConfigCheckOk not ok")
            return
        }

        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(5000).build();
        // As with banners, the last-request time is stamped before the load result is known.
        CommonPreferences.get().put(adPosId + ADCONFIG_TIME_TAG, System.currentTimeMillis())

        InterstitialAd.load(activity, interstitialAdId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                DebugUtil.d(TAG, "Interstitial Ad was loaded.")
                // Stored per activity so the entry can be dropped once the full-screen content
                // ends.
                interstitialAds.put(activity, interstitialAd)
                interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        DebugUtil.d(TAG, "Interstitial Ad dismissed fullscreen content.")
                        // Dismissal and failure to show both end with this activity's entry
                        // removed from interstitialAds.
                        interstitialAds.put(activity, null)
                        interstitialAds.remove(activity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        DebugUtil.e(TAG, "Interstitial Ad failed to show fullscreen content.")
                        interstitialAds.put(activity, null)
                        interstitialAds.remove(activity)
                    }

                    override fun onAdImpression() {
                        DebugUtil.d(TAG, "Interstitial Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        DebugUtil.d(TAG, "Interstitial Ad showed fullscreen content.")
                    }

                    override fun onAdClicked() {
                        DebugUtil.d(TAG, "Interstitial Ad was clicked.")
                        dealClickCount(adPosId)
                    }
                })

                // If the activity has already ended, the loaded ad is not shown and its entry is
                // removed.
                if (!activity.isDestroyed && !activity.isFinishing()) {
                    interstitialAd.show(activity)
                } else {
                    interstitialAds.remove(activity)
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                DebugUtil.d(TAG, "addInterstitialAd  onAdFailedToLoad :$adError")
            }
        })
    }

    /**
     * Loads a rewarded ad and shows it at once; callBack.rewardComplete gets true only if the
     * reward was earned before dismissal, and false on the init, OPEN_AD, empty-id and config
     * exits and on load or show failure.
     */
    @JvmStatic
    fun addRewardAd(activity: Activity, adPosId: String, callBack: RewardAdCallBack) {
        if (!adInitSuccess) {
            DebugUtil.d(TAG, "addRewardAd AD_INIT_SUCCESS false")
            initAds(activity.applicationContext)
            callBack.rewardComplete(false)
            return
        }
        if (!OPEN_AD) {
            callBack.rewardComplete(false)
            DebugUtil.d(TAG, "addRewardAd OPEN_AD false")
            return
        }
        // While a load is in flight the call returns at once and callBack is not invoked for it.
        if (loadingRewardAd) {
            DebugUtil.d(TAG, "addRewardAd LOADING_REWARD_AD")
            return
        }
        val rewarAdId: String =
            if (IS_DEBUG) TEST_REWARD else CommonPreferences.get().getString(adPosId, "")
        if (TextUtils.isEmpty(rewarAdId)) {
            DebugUtil.d(TAG, "addRewardAd id is null")
            callBack.rewardComplete(false)
            return
        }

        DebugUtil.d(TAG, "addRewardAd IS_DEBUG : $IS_DEBUG ,rewarAdId:$rewarAdId")
        if (!adConfigCheckOk(adPosId)) {
            DebugUtil.d(TAG, "addRewardAd adConfigCheckOk not ok")
            callBack.rewardComplete(false)
            return
        }

        // Set only after every check has passed, so a rejected call never blocks later ones; both
        // load callbacks clear it.
        loadingRewardAd = true
        val adRequest = AdRequest.Builder().setHttpTimeoutMillis(5000).build();
        CommonPreferences.get().put(adPosId + ADCONFIG_TIME_TAG, System.currentTimeMillis())

        RewardedAd.load(activity, rewarAdId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                DebugUtil.d(TAG, "onAdFailedToLoad:$adError")
                rewardedAd = null
                loadingRewardAd = false
                callBack.rewardComplete(false)
            }

            // showRewardedVideo runs straight from the load callback, using the activity passed to
            // addRewardAd.
            override fun onAdLoaded(ad: RewardedAd) {
                DebugUtil.d(TAG, "Ad was loaded.")
                loadingRewardAd = false
                rewardedAd = ad
                showRewardedVideo(activity, callBack)
            }
        })
    }

    /**
     * Returns true, meaning no ad, when the app-wide or the position cap is 0 or today's count has
     * reached it. Example: total 5, totalToday 3, eachPos 2, eachToday 2 returns true at the
     * position check; with eachToday 1 it returns false.
     */
    fun isOutClickCount(adPosId: String): Boolean {
        val total = CommonPreferences.get().getInt(AD_TOTAL_CLICK_COUNT, 0)
        DebugUtil.d(TAG, "isOutClickCount ====> total:$total")
        // A cap of 0 blocks ads rather than meaning unlimited, so a position shows ads only after
        // a positive cap is stored.
        if (total == 0) {
            DebugUtil.d(TAG, "isOutClickCount ====> total is 0,return")
            return true
        }
        val totalToday = CommonPreferences.get().getInt(AD_TOTAL_CLICK_COUNT_TODAY, 0)
        DebugUtil.d(TAG, "isOutClickCount ====> totalToday:$totalToday")
        if (totalToday >= total) {
            DebugUtil.d(TAG, "isOutClickCount ====> totalToday >= total,return")
            return true
        }


        // Per-position cap and count use the same rule as the app-wide pair, under keys built from
        // adPosId.
        val eachPos = CommonPreferences.get().getInt(adPosId + ADCONFIG_CLICK_COUNT, 0)
        DebugUtil.d(TAG, "isOutClickCount ====> eachPos:$eachPos")
        if (eachPos == 0) {
            DebugUtil.d(TAG, "isOutClickCount ====> eachPos is 0,return")
            return true
        }
        val eachToday = CommonPreferences.get().getInt(adPosId + ADCONFIG_CLICK_COUNT_TODAY, 0)
        DebugUtil.d(TAG, "isOutClickCount ====> eachToday:$eachToday")
        if (eachToday >= eachPos) {
            DebugUtil.d(TAG, "isOutClickCount ====> eachToday >= eachPos,return")
            return true
        }

        return false
    }

    /**
     * Returns true while the server time is less than effectDays whole days after the stored
     * activeTime; an empty input, zero days, unopened preferences or a parse error returns false,
     * which lets the ad show.
     */
    fun isIneffectTime(severTime: String, effectDays: Int): Boolean {
        if (TextUtils.isEmpty(severTime)) {
            DebugUtil.d(TAG, "isIneffectTime severTime is empty")
            return false
        }
        if (effectDays == 0) {
            DebugUtil.d(TAG, "isIneffectTime effectDays is 0")
            return false
        }

        if (sharedPreferences == null) {
            DebugUtil.d(TAG, "isIneffectTime sp not init")
            return false
        }
        var activetime = sharedPreferences?.getString("activeTime", "");
        if (TextUtils.isEmpty(activetime)) {
            DebugUtil.d(TAG, "isIneffectTime activeTime is empty")
            return false
        }

        // Both strings must match yyyy-MM-dd HH:mm:ss; otherwise parse throws ParseException,
        // which the catch below turns into a false result.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val longSeverTime = simpleDateFormat.parse(severTime).time
            val longActiveTime = simpleDateFormat.parse(activetime).time

            val diffTime = longSeverTime - longActiveTime

            DebugUtil.d(TAG, "isIneffectTime activeTime :$activetime" +
                    " ,longSeverTime:$longSeverTime ,longActiveTime:$longActiveTime ，差值：$diffTime")

            // Example: effectDays 3 gives 259,200,000 ms; a server time 36 hours (129,600,000 ms)
            // after activeTime is below that, so ads stay suppressed. A server time earlier than
            // activeTime gives a negative difference and also counts as in effect.
            if (diffTime < effectDays * (24 * 60 * 60 * 1000L)) {
                DebugUtil.d(TAG, "isIneffectTime is in effecttime")
                return true
            }
        } catch (e: Exception) {
            DebugUtil.d(TAG, "isIneffectTime error:${e.message}")
        }

        DebugUtil.d(TAG, "isIneffectTime is out effecttime,can show ad")
        return false
    }

    /**
     * The first failing check returns false. Every setting is read from CommonPreferences under
     * adPosId plus a suffix, and a missing switch defaults to 0, which counts as closed.
     */
    fun adConfigCheckOk(adPosId: String): Boolean {
        val adSwitch = CommonPreferences.get().getInt(adPosId + ADCONFIG_SWITCH_TAG, 0)

        val adTimeInterval = CommonPreferences.get().getInt(adPosId + ADCONFIG_TIME_INTERVAL_TAG, 0)
        val adTime = CommonPreferences.get().getLong(adPosId + ADCONFIG_TIME_TAG, 0)

        DebugUtil.d(TAG, "adConfigCheckOk ====> adPosId:$adPosId ,adSwitch:$adSwitch " +
                ",adTimeInterval:$adTimeInterval,adTime:$adTime")
        // Only the exact value 1 opens the position.
        if (adSwitch != 1) {
            DebugUtil.d(TAG, "adSwitch close")
            return false
        }

        if (isOutClickCount(adPosId)) {
            DebugUtil.d(TAG, "adSwitch isOutClickCount")
            return false
        }

        if (adTimeInterval > 0) {
            // Example: adTimeInterval 2 gives 7,200,000 ms, so a position last requested 90
            // minutes (5,400,000 ms) ago is refused. Because of abs, a stored time in the future
            // is also measured by its distance from now.
            if (abs(System.currentTimeMillis() - adTime) < (adTimeInterval * 60 * 60 * 1000L)) {
                DebugUtil.d(TAG, "ad time not ok")
                return false
            }
        }

        // The effect period is checked only when both a positive day count and a server time are
        // stored.
        val effectDays = CommonPreferences.get().getInt(adPosId + ADCONFIG_EFFECT_TIME_TAG, 0)
        val severTime = CommonPreferences.get().getString(ADCONFIG_SEVER_TIME, "")

        DebugUtil.d(TAG, "adConfigCheckOk ====> effectDays:$effectDays ,severTime:$severTime")

        if (effectDays > 0 && !TextUtils.isEmpty(severTime)) {
            val isIneffectTime = isIneffectTime(severTime, effectDays)
            if (isIneffectTime) {
                DebugUtil.d(TAG, "is in effect,no ad")
                return false
            }
        }
        DebugUtil.d(TAG, "adConfigCheckOk is ok")
        return true
    }

    /**
     * Shows the pending rewardedAd; a null ad or an activity that is finishing or destroyed
     * reports false at once.
     */
    private fun showRewardedVideo(activity: Activity, callBack: RewardAdCallBack) {
        if (rewardedAd == null || activity.isFinishing || activity.isDestroyed) {
            callBack.rewardComplete(false)
            return
        }

        // Mutable flag shared by the earned-reward listener and the dismissal callback, so
        // dismissal can report whether the reward was earned.
        val rewardFinish = Ref.BooleanRef()

        rewardedAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                DebugUtil.d(TAG, "Reward Ad showed fullscreen content.")
            }

            override fun onAdDismissedFullScreenContent() {
                DebugUtil.d(TAG, "Reward Ad was dismissed.")
                rewardedAd = null
                // Reports whatever onUserEarnedReward has set by now; dismissing before the reward
                // is earned gives false.
                callBack.rewardComplete(rewardFinish.element)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                DebugUtil.d(TAG, "Reward Ad failed to show.")
                rewardedAd = null
                callBack.rewardComplete(false)
            }
        })

        rewardedAd?.show(activity, OnUserEarnedRewardListener { rewardItem: RewardItem ->
            onUserEarnedReward(rewardFinish, rewardItem)
        })
    }

    /**
     * Only flips the shared flag; the amount and type in rewardItem are not used.
     */
    private fun onUserEarnedReward(rewardFinish: Ref.BooleanRef, rewardItem: RewardItem) {
        DebugUtil.d(TAG, "User earned the reward.")
        rewardFinish.element = true
    }

    /**
     * Adds one click to both the app-wide and the per-position daily counters that isOutClickCount
     * compares with the caps; e.g. stored counts 4 and 1 become 5 and 2. Each read and write is a
     * separate preference call.
     */
    fun dealClickCount(adPosId: String) {
        var total = CommonPreferences.get().getInt(AD_TOTAL_CLICK_COUNT_TODAY, 0)
        var each = CommonPreferences.get().getInt(adPosId + ADCONFIG_CLICK_COUNT_TODAY, 0)

        Log.e(TAG, "dealClickCount totalToday before:$total ,eachToday:$each")
        total += 1
        each += 1

        CommonPreferences.get().put(AD_TOTAL_CLICK_COUNT_TODAY, total)
        CommonPreferences.get().put(adPosId + ADCONFIG_CLICK_COUNT_TODAY, each)

        Log.e(TAG, "dealClickCount totalToday after:$total ,eachToday:$each")
    }
}
