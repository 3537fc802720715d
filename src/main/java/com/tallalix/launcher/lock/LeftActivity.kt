/*
 * Shows the left-screen content inside an activity, gated by a stored agreement flag. onCreate
 * inflates the layout and calls showContent, which puts either a LockContentView or a terms view
 * into root. If the flag is unset but ProtoManger reports the boot wizard done for the news-page
 * key, the agreement is stored and the content is shown directly. On the terms view, agree stores
 * the agreement and rebuilds, and cancel finishes the activity.
 */
package com.tallalix.launcher.lock

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.DDU.launcher.R
import com.tallalix.freemelite.common.setting.TallalixSettings
import com.tallalix.freemelite.common.util.CommonPreferences
import com.tallalix.launcher.guilde.ProtoManger
import com.tallalix.launcher.lock.views.LockContentView
import com.tallalix.lite.ui.activity.WebActivity

class LeftActivity : AppCompatActivity() {
    /**
     * Assigned only when showContent takes a content branch; reading it while only the terms view
     * was ever shown throws UninitializedPropertyAccessException.
     */
    lateinit var content: LockContentView
    var root: ViewGroup? = null
    /**
     * Epoch milliseconds of the last rebuild that passed showContent's 500 ms check.
     */
    var lastContentUpdateTime: Long = 0L
    var first:Boolean=true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_left)
        root = findViewById(R.id.rootview)
        showContent()
    }


    /**
     * Rebuilds the single child of root. lastContentUpdateTime starts at 0, so the first call always passes the
     * 500 ms check. agreeAndProceed resets lastContentUpdateTime before calling this, so an agree tap always
     * passes the check.
     */
    fun showContent() {
        // Ignore repeated calls within 500 ms
        if (System.currentTimeMillis() - lastContentUpdateTime < 500) {
            return
        }
        lastContentUpdateTime = System.currentTimeMillis()
        // Three outcomes: flag true gives the content view; flag false with the wizard step done
        // records the agreement, then gives the content view; flag false otherwise gives the terms
        // view.
        val v: View =
            if (!CommonPreferences.get().getBoolean("LEFT_SCREEN_AGREE", false)) {
                if (ProtoManger.getInstance().hasDoBootWizard(applicationContext,ProtoManger.KEY_DDU_SERVICE_NEWSPAGE)) {
                    // Persisting the flag here means later calls take the outer else branch
                    // without asking ProtoManger again.
                    CommonPreferences.get().put("LEFT_SCREEN_AGREE", true)
                    TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE)
                    content =
                        LayoutInflater.from(this).inflate(R.layout.lock_content, null) as LockContentView
                    // Both content branches call setIsActivity on the freshly inflated view before
                    // it is attached.
                    content.setIsActivity()
                    content
                }else{
                    createTermsView()
                }
            } else {
                content =
                    LayoutInflater.from(this).inflate(R.layout.lock_content, null) as LockContentView
                content.setIsActivity()
                content
            }
        var param = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Clearing first keeps root at a single child, so a rebuild swaps the terms view for
        // content instead of stacking views.
        root?.removeAllViews()
        root?.addView(v, param)
    }

    /**
     * Builds the terms screen and wires its three click targets to this activity's privacy, cancel
     * and agree handlers.
     */
    fun createTermsView(): View{
        val view = LayoutInflater.from(this).inflate(R.layout.leftscreen_terms, null)
        val policy: TextView = view.findViewById(R.id.tn_news_terms)
        policy.setText(R.string.tn_mobile_data_msg_1)

        policy.setOnClickListener { v -> openPrivacyPage(this, v) }
        val agree: CardView = view.findViewById(R.id.agree)
        val cancel: CardView = view.findViewById(R.id.cancel)
        cancel.setOnClickListener { v -> cancelAndExit(this, v) }
        agree.setOnClickListener { v -> agreeAndProceed(this, v) }
        return view
    }

    private fun openPrivacyPage(activity: AppCompatActivity, v: View) {
        val intent = Intent(activity, WebActivity::class.java)
        // A stored "privacy_url" takes precedence over the bundled default URL string.
        val url = CommonPreferences.get().getString(
                "privacy_url",
                activity.getString(R.string.common_privacy_page_url)
            )
        intent.putExtra("web_url", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }


    private fun cancelAndExit(activity: AppCompatActivity, v: View) {
        activity.finish()
    }

    /**
     * Writes the same flag and protocol result as the wizard branch of showContent, also reports
     * protoOk, then rebuilds; with the flag now true, showContent takes the content branch.
     */
    private fun agreeAndProceed(activity: AppCompatActivity, v: View) {
        CommonPreferences.get().put("LEFT_SCREEN_AGREE", true)
        TallalixSettings.setProtocolResult(TallalixSettings.LAUNCHER_PROTOCOL_AGREE)
        ProtoManger.getInstance().protoOk(activity.applicationContext as Application)
        lastContentUpdateTime = 0L
        showContent()
    }

}
