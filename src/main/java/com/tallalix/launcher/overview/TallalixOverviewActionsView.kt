/*
 * Customises the overview actions bar. After inflation it finds the button views, shows clear-all
 * in place of the screenshot button when the clear-all-on-bottom flag is on, and asks a
 * TallalixPartner whether to show the memory text. updateHiddenFlags decides the memory text's
 * visibility. When both the bar and the text are visible, loadMemoryInfo queries ActivityManager
 * and applyMemoryText formats the two values into a string resource. onFinishInflate must run
 * first, because the other methods use its lateinit views.
 */
package com.tallalix.launcher.overview

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.DDU.launcher.R
import com.android.launcher3.Partner
import com.android.quickstep.TaskOverlayFactory
import com.android.quickstep.views.OverviewActionsView
import com.tallalix.launcher.config.TallalixFeatureFlags
import com.tallalix.launcher.config.TallalixPartner

class TallalixOverviewActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverviewActionsView<TaskOverlayFactory.OverlayUICallbacks?>(context, attrs, defStyleAttr) {
    lateinit var actionButtonsLayout: LinearLayout
    lateinit var clearAllAction: Button
    lateinit var mMemoryAvailText: TextView
    /**
     * These cache the formatted values, and applyMemoryText leaves the text unchanged while either
     * is null or empty.
     */
    var availMemText: String? = null
    var totalMemText: String? = null
    /**
     * This stays true when the partner is not a TallalixPartner.
     */
    var showRecentMemory = true
    override fun onFinishInflate() {
        super.onFinishInflate()
        val clearAllOnBottom = TallalixFeatureFlags.QUICKSTEP_CLEAR_ALL_ON_BOTTOM.get()
        actionButtonsLayout = ViewCompat.requireViewById(this, R.id.action_buttons)
        clearAllAction = ViewCompat.requireViewById(this, R.id.action_clear_all)

        // clear all on bottom
        if (clearAllOnBottom) {
            clearAllAction.visibility = View.VISIBLE
            val screenshotButton = findViewById<View>(R.id.action_screenshot)
            screenshotButton.visibility = View.GONE
        }

        mMemoryAvailText = findViewById(R.id.recents_memory_layout)
        val partner = Partner.get(context.packageManager)
        if (partner is TallalixPartner) {
            showRecentMemory = partner.recentMemory()
        }
    }

    /**
     * The override is empty, so disabled flags passed in have no effect on this view.
     */
    override fun updateDisabledFlags(disabledFlags: Int, enable: Boolean) {
    }

    override fun setClearAllClickListener(clearAllClickListener: OnClickListener?) {
        clearAllAction.setOnClickListener(clearAllClickListener)
    }

    override fun updateHiddenFlags(visibilityFlags: Int, enable: Boolean) {
        val clearAllOnBottom = TallalixFeatureFlags.QUICKSTEP_CLEAR_ALL_ON_BOTTOM.get()
        // With the flag on and visibilityFlags equal to 1, the superclass handling is skipped and
        // the memory text is forced hidden.
        if (clearAllOnBottom && visibilityFlags == 1) {
            mMemoryAvailText.visibility = View.GONE
        } else {
            super.updateHiddenFlags(visibilityFlags, enable)
        }
        // Outside the hidden case above, the memory text's visibility follows
        // showRecentMemory.
        if (showRecentMemory && !(clearAllOnBottom && visibilityFlags == 1)) {
            mMemoryAvailText.visibility = View.VISIBLE
        } else {
            mMemoryAvailText.visibility = View.GONE
        }
        // Memory is queried again on every update that leaves both the bar and the text visible,
        // so the values refresh each time.
        if (visibility == View.VISIBLE) {
            if (mMemoryAvailText.visibility == View.VISIBLE) {
                loadMemoryInfo()
            }
        }
    }

    fun loadMemoryInfo() {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            am.getMemoryInfo(info)
            // Available memory uses decimal GB (10^9 bytes) and is cut, not rounded, to four
            // characters, so 3456789012 bytes gives 3.456789 and shows "3.45 GB". Total memory
            // uses 2^30 and is rounded up, so 8000000000 bytes gives 7.45 and shows "8.0 GB".
            val avail = info.availMem / (1000f * 1000f * 1000f)
            availMemText = if (avail.toString().contains(".") && avail.toString().length >= 5) {
                avail.toString().substring(0, 4) + " GB"
            } else {
                "$avail GB"
            }
            val total =
                Math.ceil(info.totalMem.toDouble() / (1024f * 1024f * 1024f).toDouble())
            totalMemText = "$total GB"
            applyMemoryText()
        } catch (e: Exception) {
            // Any exception, including a failed cast of the system service, hides the memory text.
            mMemoryAvailText.visibility = View.GONE
        }
    }

    fun applyMemoryText() {
        if (TextUtils.isEmpty(availMemText) || TextUtils.isEmpty(totalMemText)) {
            return
        }
        // The available value fills the first format argument and the total fills the second.
        mMemoryAvailText.text = context.getString(R.string.recent_momory, availMemText, totalMemText)
    }

    companion object {
        const val CLEAR_ALL_ON_BOTTOM_PREF_KEY = "pref_quickstep_clear_all_on_bottom"
    }
}
