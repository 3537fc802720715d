/*
 * Shows the battery level as a percentage after the super_power_powerview label. On attach it
 * reads the sticky battery broadcast, obtained by registering a null receiver, so a value appears
 * at once. It then registers a receiver that updates the text on each later change until the view
 * is detached.
 */
package com.tallalix.launcher.powersaver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.AttributeSet
import android.widget.TextView
import com.DDU.launcher.R

class PowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    private val filter = IntentFilter().apply {
        addAction(Intent.ACTION_BATTERY_CHANGED)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                text = buildBatteryText(intent)
                contentDescription = text
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        text = buildBatteryText(context.registerReceiver(null, filter))
        contentDescription = text

        // Registered after the first read, so the text is already filled before any update
        // arrives.
        context.registerReceiver(receiver, filter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(receiver)
    }

    fun buildBatteryText(intent: Intent?): String {
        // Integer math truncates the result. For example, level 7 with scale 9 gives 700 / 9 = 77,
        // shown as 77%.
        val batteryPercent = intent?.let {
            (it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 /
                    it.getIntExtra(BatteryManager.EXTRA_SCALE, -1))
        }
        return "${resources.getString(R.string.super_power_powerview)} ${batteryPercent}%"
    }
}
