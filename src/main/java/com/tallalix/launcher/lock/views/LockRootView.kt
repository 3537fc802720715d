/*
 * Hosts exactly one child: either a terms page or the lock_content layout, chosen by the
 * "LEFT_SCREEN_AGREE" preference. updateContent rebuilds that child on inflate, on every
 * configuration change and after agreement, with a 500 ms throttle kept in lastContentUpdateTime.
 * Screen-size or orientation changes recompute the side padding applied at rebuild, and alpha
 * given to this view is passed to the child.
 */
package com.tallalix.launcher.lock.views

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.DDU.launcher.R
import com.tallalix.freemelite.common.launcher.LauncherRouter
import com.tallalix.freemelite.common.setting.TallalixSettings
import com.tallalix.freemelite.common.util.CommonPreferences
import com.tallalix.launcher.guilde.ProtoManger
import com.tallalix.launcher.lock.utils.LauncherForLockUtils
import com.tallalix.lite.ui.activity.WebActivity
import java.util.concurrent.atomic.AtomicBoolean

class LockRootView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val attachedFlag = AtomicBoolean(false)
    /**
     * A copy taken on attach and compared against each new configuration, then overwritten with
     * it.
     */
    private var lastConfiguration: Configuration? = null
    /**
     * Left and right padding applied at each rebuild; 0 unless the display is wider than tall.
     */
    private var sidePadding = 0
    private var lastContentUpdateTime: Long = 0

    /**
     * The URL comes from the "privacy_url" preference, falling back to a string resource. NEW_TASK
     * is needed when the context is not an Activity.
     */
    private fun openPrivacyPage(view: View) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra(
            "web_url", CommonPreferences.get().getString(
                "privacy_url", context.getString(R.string.common_privacy_page_url)
            )
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Cancel only moves the launcher to its default screen; agreement stays unset, so the terms
     * page returns on the next rebuild.
     */
    private fun scrollToDefaultScreen(view: View) {
        LauncherRouter.scrollLauncherToDefaultScreen(true)
    }

    private fun onAgreeClick(view: View) {
        // Agreement is stored before updateContent so the rebuild picks lock_content. lastContentUpdateTime is
        // reset so the rebuild is not skipped by the 500 ms check.
        CommonPreferences.get().put("LEFT_SCREEN_AGREE", true)
        TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE)
        ProtoManger.getInstance().protoOk(context.applicationContext as Application?)
        lastContentUpdateTime = 0
        updateContent()
    }

    private fun updateContent() {
        // Rebuilds closer than 500 ms apart are skipped, for example a configuration change right
        // after onFinishInflate. setLastContentUpdateTime lets callers move this window.
        if ((System.currentTimeMillis() - lastContentUpdateTime < 500)) return
        lastContentUpdateTime = System.currentTimeMillis()
        var contentView: View =
            if (!CommonPreferences.get().getBoolean(
                    "LEFT_SCREEN_AGREE", false
                )
            ) {
                // Without a stored agreement, a finished boot wizard for the news page key counts
                // as agreement: it is recorded and the content is shown directly instead of the
                // terms.
                if (ProtoManger.getInstance().hasDoBootWizard(
                        context.applicationContext,
                        ProtoManger.KEY_DDU_SERVICE_NEWSPAGE
                    )
                ) {
                    CommonPreferences.get().put("LEFT_SCREEN_AGREE", true)
                    TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE)
                    LayoutInflater.from(context).inflate(R.layout.lock_content, null)
                } else {
                    createTermsView()
                }
            } else {
                LayoutInflater.from(context).inflate(R.layout.lock_content, null)
            }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Clearing first keeps a single child, which onSetAlpha reaches through getChildAt(0).
        removeAllViews()
        setPadding(sidePadding, 0, sidePadding, 0)
        addView(contentView, params)
    }

    /**
     * Wires the text to the privacy page, cancel to the default screen and agree to onAgreeClick.
     */
    private fun createTermsView(): View {
        val termsView =
            LayoutInflater.from(context).inflate(R.layout.leftscreen_terms, null)
        val tv = termsView.findViewById<TextView>(R.id.tn_news_terms)
        tv.setText(R.string.tn_mobile_data_msg_1)
        tv.setOnClickListener { view: View -> openPrivacyPage(view) }

        val agree = termsView.findViewById<CardView>(R.id.agree)
        val cancel = termsView.findViewById<CardView>(R.id.cancel)
        cancel.setOnClickListener { view: View ->
            scrollToDefaultScreen(
                view
            )
        }
        agree.setOnClickListener { view: View ->
            onAgreeClick(
                view
            )
        }
        return termsView
    }

    /**
     * Exposes the throttle timestamp; setting it to 0 lets the next rebuild through, as
     * onAgreeClick does.
     */
    fun getLastContentUpdateTime(): Long {
        return lastContentUpdateTime
    }

    fun setLastContentUpdateTime(time: Long) {
        lastContentUpdateTime = time
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A copy, so the later setTo calls never write into the resources' live configuration.
        lastConfiguration = Configuration(context.resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val diff = newConfig.diff(lastConfiguration)
        // Example: real metrics of 2400x1080 give (2400-1080)/2 = 660 px on each side, and
        // portrait gives 0.
        if ((diff and (ActivityInfo.CONFIG_SCREEN_SIZE or ActivityInfo.CONFIG_ORIENTATION)) != 0) {
            sidePadding = 0
            val dm = DisplayMetrics()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getRealMetrics(dm)
            val width = dm.widthPixels
            val height = dm.heightPixels
            if (width > height) {
                sidePadding = (width - height) / 2
            }
        }
        // This needs onAttachedToWindow to have run first, or lastConfiguration is still null.
        lastConfiguration!!.setTo(newConfig)
        super.onConfigurationChanged(newConfig)
        // When the 500 ms throttle skips this rebuild, a new sidePadding waits for the next one.
        updateContent()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedFlag.set(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        Log.e("wfh", "onFinishInflate11:" + (Thread.currentThread() != Looper.getMainLooper().thread))
        Log.e("wfh", "onFinishInflate22:" + LauncherForLockUtils.isLauncherCallLeftScreen(context))
        updateContent()
    }

    override fun onSetAlpha(alpha: Int): Boolean {
        val childView = getChildAt(0)
        // Maps 0..255 to 0f..1f for the child, so 128 becomes about 0.50.
        childView?.setAlpha((alpha / 255.0f))
        return super.onSetAlpha(alpha)
    }
}
