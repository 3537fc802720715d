/*
 * A ConstraintLayout that shows the time, the date and a weather summary, and wires up their
 * clicks once it has been inflated. Every click speaks the tapped view's content description
 * through TTS. A time click then opens the alarm list, and a date click opens the calendar at the
 * current moment. Weather views only speak. timeView, temperatureView and weatherIconView are
 * public, while the other child views stay private. Each time the layout is attached, it clears
 * its parent's padding.
 */
package com.tallalix.launcher.simple

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.AlarmClock
import android.provider.CalendarContract
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.R

class SimpleWeatherLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var weatherViews: List<View>
    lateinit var timeView: TextView
    private lateinit var dateView: TextView
    private lateinit var locationView: TextView
    private lateinit var locationDefaultView: TextView
    lateinit var temperatureView: TextView
    private lateinit var weatherTextView: TextView
    lateinit var weatherIconView: ImageView

    /**
     * The lateinit fields are assigned only here, so touching them before inflation finishes
     * throws. Each id must exist in the inflated XML, or findViewById returns null and the
     * assignment fails.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        timeView = findViewById(R.id.time)
        timeView.setOnClickListener { onTimeClick(it) }
        dateView = findViewById(com.DDU.launcher.R.id.date)
        dateView.setOnClickListener { onDateClick(it) }
        locationView = findViewById(com.DDU.launcher.R.id.location)
        locationDefaultView = findViewById(com.DDU.launcher.R.id.location_default)
        temperatureView = findViewById(com.DDU.launcher.R.id.temperature)
        weatherTextView = findViewById(com.DDU.launcher.R.id.weather_text)
        weatherIconView = findViewById(com.DDU.launcher.R.id.weather_icon)

        // 显示天气信息的view，新加的view需要加入这个列表，才有点击事件
        weatherViews = listOf(
            locationView,
            locationDefaultView,
            temperatureView,
            weatherTextView,
            weatherIconView,
        )

        // Each view in weatherViews gets the same handler, which only speaks and launches nothing.
        weatherViews.forEach { it.setOnClickListener { onWeatherViewClick(it) } }
    }

    private fun onTimeClick(view: View) {
        // Speech comes before the launch. TTS.speak returns early when simple mode is off, but the
        // alarms still open.
        TTS.speak(view.contentDescription)
        openAlarms()
    }

    private fun onDateClick(view: View) {
        TTS.speak(view.contentDescription)
        openCalendar()
    }

    private fun onWeatherViewClick(view: View) {
        TTS.speak(view.contentDescription)
    }

    fun openAlarms() {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the view's context is not an
        // Activity.
        val alarmsIntent = Intent(AlarmClock.ACTION_SHOW_ALARMS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any throwable is caught and ignored, such as ActivityNotFoundException when no app
        // handles the intent, so the click simply does nothing.
        try {
            context.startActivity(alarmsIntent)
        } catch (e: Throwable) {
        }
    }

    fun openCalendar() {
        // This builds CalendarContract's time URI, ending in /time/ followed by the current epoch
        // milliseconds, which asks a calendar app to open at that instant.
        val builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time")
        ContentUris.appendId(builder, System.currentTimeMillis())
        val calendarIntent = Intent(Intent.ACTION_VIEW)
            .setData(builder.build())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(calendarIntent)
        } catch (e: Throwable) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        (parent as ViewGroup).setPadding(0, 0, 0, 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
