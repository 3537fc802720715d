/*
 * Shows the current date as text and keeps it current with a broadcast receiver registered only
 * while the view is attached to a window. The pattern comes from the skeleton "MMMdEa" for the
 * first configured locale, and it is rebuilt only when the locale changes. Time, time-zone and
 * date changes just reformat the current moment with the stored pattern.
 */
package com.tallalix.launcher.powersaver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.TextView
import java.util.Date
import java.util.Locale

class DateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set in onAttachedToWindow before the receiver is registered, so onReceive never reads it
     * uninitialized.
     */
    private lateinit var pattern: String

    private val filter = IntentFilter().apply {
        addAction(Intent.ACTION_TIME_CHANGED)
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
        addAction(Intent.ACTION_DATE_CHANGED)
        addAction(Intent.ACTION_LOCALE_CHANGED)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_LOCALE_CHANGED == intent.action) {
                pattern = DateFormat.getBestDateTimePattern(context.getLocale(), "MMMdEa")
            }
            text = DateFormat.format(pattern, Date())
            // Mirrors the text so accessibility services read the same date that is shown.
            contentDescription = text
        }
    }

    fun Context.getLocale(): Locale {
        // Takes only the first locale in the configuration's list, which is the one the date
        // pattern is built for.
        return resources.configuration.locales.get(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pattern =
            DateFormat.getBestDateTimePattern(context.getLocale(), "MMMdEa")
        text = DateFormat.format(pattern, Date())
        contentDescription = text

        context.registerReceiver(receiver, filter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        context.unregisterReceiver(receiver)
    }
}
