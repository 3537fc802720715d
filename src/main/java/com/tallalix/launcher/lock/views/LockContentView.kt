/*
 * Hosts a pull-to-refresh panel of recent apps, weather, daily task and news cards, with a search
 * entry on top. Showing the panel, on attach or when alpha reaches 255, requests runtime
 * permissions, reports show events once permissions are held, and auto-refreshes when the refresh
 * time stored under "left_refresh_time" is three minutes or more old. A refresh calls getData on
 * every card and stores the current time, so pull-to-refresh and auto-refresh share one staleness
 * window. On touch-up, the panel measures how far the news card has been pulled up and opens the
 * news list once that passes a pixel threshold.
 */
package com.tallalix.launcher.lock.views

import android.Manifest
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.DDU.launcher.R
import com.tallalix.freemelite.common.util.DisplayUtil
import com.tallalix.freemelite.common.util.Utilities
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.taboolanew.TaboolaConfig
import com.tallalix.launcher.lock.utils.JumpUtils
import com.tallalix.launcher.lock.utils.LeftScreenUtils
import com.tallalix.launcher.lock.utils.LockSp
import com.evvito.permissionx.PermissionResult
import com.evvito.permissionx.PermissionX
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.ArrayList

class LockContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Found in onFinishInflate and null when the inflated layout lacks the id; most calls use ?.,
     * so a missing card is just skipped.
     */
    private var refreshLayout: SmartRefreshLayout? = null
    private var recentAppsView: RecentAppsForLock? = null
    private var weatherView: WeatherViewForLock? = null
    private var dailyTaskView: DailyTaskForLock? = null
    private var newsView: NewsForLockNew? = null
    private var searchLayout: LinearLayout? = null
    private var nestScrollView: NotifyNestedScrollView? = null

    private var needRefresh: Boolean = false

    /**
     * True between onShow and onHide; onWindowFocusChanged reports show events only while it is
     * set.
     */
    private var shown: Boolean = false

    /**
     * Becomes true once every requested permission is held, or once any single permission is
     * granted in a request result; it gates reportShowEvents and is never reset here.
     */
    private var permissionGranted: Boolean = false

    /**
     * When true, onShow skips reportShowEvents, but focus changes still report.
     */
    private var activity: Boolean = false
    /**
     * Real display height in pixels, or -1 until onFinishInflate runs.
     */
    private var screenHeight = -1
    /**
     * Pixels the news card must rise above its resting top before a touch-up opens the news list.
     */
    private val scrollThreshold = 200

    override fun onFinishInflate() {
        super.onFinishInflate()
        screenHeight = DisplayUtil.getRealScreenHeightPx(context)
        refreshLayout = findViewById(R.id.sw_refresh)
        recentAppsView = findViewById(R.id.recent_app_view)
        weatherView = findViewById(R.id.weather_view)
        dailyTaskView = findViewById(R.id.daily_task_view)
        searchLayout = findViewById(R.id.left_search)
        newsView = findViewById(R.id.news)
        nestScrollView = findViewById(R.id.nestscroll)

        // Refresh only, with no load-more, plus over-scroll bounce and drag.
        refreshLayout?.run {
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setEnableOverScrollBounce(true)
            setEnableOverScrollDrag(true)
            setEnableHeaderTranslationContent(true) //是否下拉Header的时候向下平移列表或者内容
        }
        applyStatusBarMargin()
        refreshLayout?.setOnRefreshListener { refreshLayout: RefreshLayout ->
            handleRefresh(refreshLayout)
        }
        searchLayout?.setOnClickListener { view: View -> onSearchClick(view) }
        // Storing 0 makes the first refreshIfStale see a huge gap, so the first show always
        // auto-refreshes.
        LockSp.putLong(context, "left_refresh_time", 0)
        nestScrollView?.addVisibleListener(newsView)
    }

    /**
     * The spinner closes after a fixed 500 ms, whether or not the card loads started by getData
     * have finished.
     */
    private fun handleRefresh(refreshLayout: RefreshLayout) {
        getData()
        postDelayed({
            stopRefresh(refreshLayout)
        }, 500)
    }

    private fun stopRefresh(refreshLayout: RefreshLayout) {
        refreshLayout.finishRefresh()
    }

    private fun onSearchClick(view: View) {
        JumpUtils.startSearch(context)
        LeftEvent.clickEvent(context, "search")
    }

    /**
     * The timestamp is written here, so both pull and automatic refreshes restart the three-minute
     * window.
     */
    private fun getData() {
        recentAppsView?.getData()
        weatherView?.getData()
        dailyTaskView?.getData()
        newsView?.getData()
        LockSp.putLong(context, "left_refresh_time", System.currentTimeMillis())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onShow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * requestPermissions runs first because, when all permissions are already held, it sets
     * permissionGranted synchronously, so reportShowEvents below can send in the same call.
     */
    fun onShow() {
        Log.e("Wfh", "LeftEvent onShow")
        this.shown = true
        requestPermissions()
        // Reached from onAttachedToWindow and from onSetAlpha(255); without a window, events and
        // the recent-apps show are skipped, but the staleness check still runs.
        if (isAttachedToWindow) {
            if (!this.activity) {
                reportShowEvents()
            }
            recentAppsView?.show()
        }
        refreshIfStale()
    }

    fun onHide() {
        Log.e("Wfh", "onHide")
        this.shown = false
        recentAppsView?.hide()
    }

    fun setActivity(activity: Boolean) {
        this.activity = activity
    }

    fun setIsActivity() {
        activity = true
    }

    fun isActivity(): Boolean {
        return activity
    }

    fun refreshIfStale() {
        // A refresh in progress is left alone rather than restarted.
        if (refreshLayout != null && refreshLayout!!.isRefreshing()) return
        val lastRefreshTime = LockSp.getLong(context, "left_refresh_time", 0)
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastRefreshTime
        // The limit is 180000 ms: a last refresh 100000 ms ago returns here, and one 200000 ms ago
        // triggers autoRefresh, which fires the listener and so handleRefresh and getData.
        if (diff < 3 * 60 * 1000) return
        refreshLayout?.autoRefresh()
    }

    /**
     * Sends one show event per card, and nothing until permissionGranted is set.
     */
    fun reportShowEvents() {
        if (!this.permissionGranted) return
        LeftEvent.showEvent(context, "search")
        LeftEvent.showEvent(context, "news_image")
        LeftEvent.showEvent(context, "daily_card")
        LeftEvent.showEvent(context, "weather_card")
        LeftEvent.showEvent(context, "phone_manager_card")
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (needRefresh) {
            needRefresh = false
            refreshLayout?.autoRefresh()
        }
    }

    /**
     * Builds the list by API level: media permissions on API 33 and up (above S_V2), partial
     * visual access on 34 and up, legacy storage on 32 and below. If every one is held, the grant
     * is recorded and recent apps are told synchronously; otherwise the request goes through the
     * hosting FragmentActivity with a rationale string and the result arrives later in
     * handlePermissionResult. With no activity found, nothing happens.
     */
    fun requestPermissions() {
        val activity = Utilities.findActivity(context) as FragmentActivity?
        if (activity == null) return
        val checkPermissionList: MutableList<String> = ArrayList()
        checkPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        checkPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        checkPermissionList.add(Manifest.permission.READ_CALENDAR)
        checkPermissionList.add(Manifest.permission.ACCESS_NETWORK_STATE)
        checkPermissionList.add(Manifest.permission.QUERY_ALL_PACKAGES)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) checkPermissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) checkPermissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) checkPermissionList.add(Manifest.permission.READ_MEDIA_AUDIO)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) checkPermissionList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            checkPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            checkPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val permissions = checkPermissionList.toTypedArray<String>()

        if (PermissionX.hasPermissions(context, *permissions)) {
            this.permissionGranted = true
            recentAppsView?.afterPermission()
            return
        }
        PermissionX.with(activity).permissions(*permissions)
            .onRequestRationale(
                resources.getString(R.string.tallalix_all_permission_request)
            ).request { result: PermissionResult ->
                handlePermissionResult(result)
            }
    }

    /**
     * Each granted entry sets permissionGranted and calls afterPermission again, so three grants
     * give three calls. A calendar grant reloads daily tasks and a fine-location grant reloads
     * weather. An empty granted list changes nothing.
     */
    private fun handlePermissionResult(result: PermissionResult) {
        val allGranted = result.isAllGranted()
        for (permissionName in result.grantedList) {
            this.permissionGranted = true
            recentAppsView?.afterPermission()
            if (permissionName == Manifest.permission.READ_CALENDAR) {
                dailyTaskView?.getData()
            } else if (permissionName == Manifest.permission.ACCESS_FINE_LOCATION) {
                weatherView?.getData()
            }
        }
    }

    /*
     * 动态设置刷新控件的marginTop
     */
    fun applyStatusBarMargin() {
        // Sets the refresh layout's top margin to the status bar height so it starts below the
        // bar; the cast requires a parent that uses margin layout params, and reassigning
        // layoutParams requests a new layout.
        val refresh = findViewById<View>(R.id.sw_refresh)
        val params = refresh.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = LeftScreenUtils.getStatusBarHeight(context)
        refresh.layoutParams = params
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP -> {
                val newsLocation = IntArray(2)
                if (newsView != null) {
                    // Opens the news list once the news view has been pulled up past the threshold
                    newsView!!.getLocationOnScreen(newsLocation)
                    // This is the news card's resting top. Example: layout 2000, screen 2400, news
                    // 1500 gives 500; with the news top at 250 on screen, dispositionY is 250,
                    // which is above 200, so the list opens.
                    val topHeight =
                        if (refreshLayout!!.height < screenHeight) refreshLayout!!.height - newsView!!.height else screenHeight - newsView!!.height
                    val dispositionY = topHeight - newsLocation[1]
                    if (dispositionY > scrollThreshold) TaboolaConfig.startTabListActivity(context)
                }
            }

            else -> {}
        }
        // The event always continues down, so opening the list does not consume the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Alpha 0 and 255 act as hide and show signals; values in between leave the state unchanged.
     */
    override fun onSetAlpha(alpha: Int): Boolean {
        when (alpha) {
            0 -> onHide()
            255 -> onShow()
        }
        return super.onSetAlpha(alpha)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!this.permissionGranted) return
        // Show events are sent again each time the window regains focus while the panel is visible
        // and shown.
        if (visibility == View.VISIBLE && shown && hasWindowFocus) {
            if (permissionGranted) reportShowEvents()
        }
    }
}
