/*
 * Card with three buttons that each start a system intent action (optimize, save power or check),
 * logging a click event tagged with a type first. onClick maps the view id to an action and tag.
 * launchAction records the event and starts an activity by action alone. If that throws, it opens
 * the securityPackage app's launch activity, but only when that app is installed.
 */
package com.tallalix.launcher.lock.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.DDU.launcher.R
import com.android.launcher3.databinding.LeftPhoneManagerBinding
import com.tallalix.freemelite.common.util.PackageUtil
import com.tallalix.launcher.lock.LeftEvent

class PhoneManagerView : FrameLayout, View.OnClickListener {

    /**
     * Implicit actions, handled by whichever installed activity declares them.
     */
    private val savePowerAction = "android.intent.action.SAVE_POWER"
    private val optimizeAction = "android.intent.action.ONE_CLICK_OPTIMIZATION"
    private val checkAction = "android.intent.action.CHECK_POWER"
    private val securityPackage = "com.DDU.secureguard"

    private lateinit var binding: LeftPhoneManagerBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = LeftPhoneManagerBinding.inflate(LayoutInflater.from(context))

        addView(binding.getRoot())

        binding.containerOptimize.setOnClickListener(this)
        binding.containerSave.setOnClickListener(this)
        binding.containerCheck.setOnClickListener(this)
    }

    private fun launchAction(action: String, type: String) {
        val map = HashMap<String, String>()
        map["type"] = type
        LeftEvent.clickEvent(context, "phone_manager_card", map)
        val intent = Intent()
        intent.setAction(action)
        // Starting an activity from a context that is not an Activity requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            if (PackageUtil.isAppInstalled(context, securityPackage)) {
                launchPackage(securityPackage)
            }
        }
    }

    /**
     * Returns true only when a launch intent exists and startActivity did not throw. launchAction
     * ignores the result.
     */
    private fun launchPackage(pkgName: String): Boolean {
        try {
            val intent = context.packageManager.getLaunchIntentForPackage(pkgName)
            if (intent != null) {
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        if (v != null && v.id == R.id.container_optimize) {
            launchAction(optimizeAction, "one_key_optimization")
        } else if (v != null && v.id == R.id.container_save) {
            launchAction(savePowerAction, "save_power")
        } else if (v != null && v.id == R.id.container_check) {
            launchAction(checkAction, "check_abnormal")
        }
    }
}
