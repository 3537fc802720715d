/*
 * A lock-screen weather card that finds the device location, fetches weather for it and fills in
 * the card's text and icon. getData checks permission and runs initLocation, which caches the last
 * known coordinates, asks for live updates and shows the last stored weather JSON straight away.
 * If no live fix arrives within three seconds, the cached coordinates are used instead.
 * requestWeather saves the coordinates it used and passes successful results to showWeather on the
 * main thread. locationManager and scope are set up on attach and torn down on detach, so getData
 * needs the view to be attached first: otherwise the lateinit locationManager is read before it is
 * set.
 */
package com.tallalix.launcher.lock.views

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.location.LocationManagerCompat

import com.DDU.launcher.R
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.freemelite.common.util.NetworkStateUtil
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.entry.WeatherDetails
import com.tallalix.launcher.lock.utils.JumpUtils
import com.tallalix.launcher.lock.utils.LockSp
import com.tallalix.launcher.lock.utils.WeatherUtils
import com.google.gson.Gson

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherViewForLock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var weatherContainer: LinearLayout? = null
    private var temperatureText: TextView? = null
    private var addressText: TextView? = null
    private var temperatureRangeText: TextView? = null
    private var weatherDescText: TextView? = null
    private var weatherIcon: ImageView? = null
    lateinit var locationManager: LocationManager
    /**
     * Replaced in onAttachedToWindow, because a scope cancelled on detach can no longer run new
     * coroutines.
     */
    private var scope = CoroutineScope(Dispatchers.Main)
    /**
     * Used with getBestProvider to pick a fine-accuracy, low-power provider that costs nothing and
     * needs no altitude, bearing or speed.
     */
    private val locationCriteria = Criteria().apply {
        accuracy = Criteria.ACCURACY_FINE
        isAltitudeRequired = false
        isBearingRequired = false
        isCostAllowed = false
        isSpeedRequired = false
        powerRequirement = Criteria.POWER_LOW
        bearingAccuracy = Criteria.ACCURACY_LOW
        horizontalAccuracy = Criteria.ACCURACY_FINE
        verticalAccuracy = Criteria.ACCURACY_LOW
    }

    // True while waiting for a fresh location fix; the cached location is used if none arrives in time
    private val locationPending = AtomicBoolean(false)

    /**
     * Each fix sent while the view is attached clears the pending flag, which stops the
     * three-second fallback from sending a second request.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (!isAttachedToWindow) return
            locationPending.set(false)
            DebugUtil.e("wfh", "location:${location.latitude},${location.longitude}")
            requestWeather("${location.longitude}", "${location.latitude}")
        }
    }

    private fun onWeatherCardClick(view: View) {
        JumpUtils.startWeatherDetail(context)
        LeftEvent.clickEvent(context, "weather_card")
    }

    @SuppressLint("MissingPermission")
    private fun initLocation() {
        // Set before the early returns. If location or network is off, the method returns with the
        // flag still true, and neither the fallback nor the cached weather is shown.
        locationPending.set(true)
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            DebugUtil.e("wfh", "location disable")
            return
        }
        if (!NetworkStateUtil.isNetworkConnectedForSecurity(context)) {
            DebugUtil.e("wfh", "network disable")
            return
        }
        val bestProvider = locationManager.getBestProvider(locationCriteria, true)
        DebugUtil.e("wfh", "bestProvider :$bestProvider")
        // A null result means no enabled provider meets the criteria, so nothing is requested or
        // shown.
        if (bestProvider == null) {
            return
        }
        // Stores the last known fix as "lon#lat", the same format requestWeather writes and the
        // fallback below splits.
        scope.launch {
            withContext(Dispatchers.IO) {
                val location = locationManager.getLastKnownLocation(bestProvider)
                if (location != null) LockSp.putString(
                    context,
                    "left_weather_loc",
                    "${location.longitude}#${location.latitude}"
                )
            }
        }
        // Asks for updates at least 1000 ms and 3000 m apart. They are removed in
        // onDetachedFromWindow.
        locationManager.requestLocationUpdates(bestProvider, 1000, 3000f, locationListener)

        // After 3000 ms, if no live fix has cleared the pending flag, requests weather for the
        // stored "lon#lat". For example, "116.4#39.9" splits into lon 116.4 and lat 39.9. A value
        // without "#" is skipped.
        scope.launch {
            withContext(Dispatchers.IO) {
                delay(3000)
                val loc = LockSp.getString(context, "left_weather_loc", "")
                if (locationPending.get()) {
                    if (!TextUtils.isEmpty(loc)) {
                        val split = loc.split("#")
                        if (split.size < 2) return@withContext
                        requestWeather(split[0], split[1])
                    }
                }
            }
        }
        // Shows the last stored weather at once. Parse errors are ignored, and showWeather accepts
        // a null result.
        try {
            val weatherJson = LockSp.getString(context, "left_weather_data", "")
            showWeather(Gson().fromJson(weatherJson, WeatherDetails::class.java))
        } catch (_: Exception) {
        }
    }

    /**
     * Updates only the parts whose data is present, so fields that are missing leave the earlier
     * text in place.
     */
    private fun showWeather(weatherDetails: WeatherDetails?) {
        if (weatherDetails?.data?.city != null) {
            addressText?.text =
                weatherDetails.data!!.city!!.provincename + " " + weatherDetails.data!!.city!!.name
        }
        if (weatherDetails?.data?.condition != null) {
            temperatureText?.text = weatherDetails.data?.condition!!.temperature.toString()
            weatherDescText?.text =
                context.getText(WeatherUtils.getWeatherDescription(weatherDetails.data?.condition!!.cnweatherid))
            weatherIcon?.setImageResource(WeatherUtils.getSmallStyleWeatherIcon(weatherDetails.data?.condition!!.cnweatherid))
        }
        // The first daily entry is shown as "max/min", for example "28/19".
        if (weatherDetails?.data?.dailys != null && weatherDetails.data?.dailys!!.dailyweathers.size >= 1) {
            temperatureRangeText?.text =
                "${weatherDetails.data?.dailys!!.dailyweathers[0].maxtemp}/${weatherDetails.data?.dailys!!.dailyweathers[0].mintemp}"
        }
    }

    /**
     * The coordinates are saved whether or not the request succeeds, so a later fallback reuses
     * them. Only a successful result reaches the UI.
     */
    private fun requestWeather(lon: String, lat: String) {
        WeatherUtils.getWeather(context, lon, lat) { success, weatherDetails ->
            LockSp.putString(context, "left_weather_loc", "$lon#$lat")
            scope.launch {
                withContext(Dispatchers.Main) { if (success) showWeather(weatherDetails) }
            }
        }
    }

    /**
     * initLocation is launched on the main scope, so its UI updates and listener registration run
     * on the main thread.
     */
    public fun getData() {
        if (WeatherUtils.hasPermission(context.applicationContext)) {
            scope.launch {
                initLocation()
            }
        } else {
            DebugUtil.e("wfh", "no location permission")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope = CoroutineScope(Dispatchers.Main)
        locationManager = context.applicationContext
            .getSystemService(Context.LOCATION_SERVICE)
                as LocationManager
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the fallback timer and pending UI updates. The scope is recreated on the next
        // attach.
        scope.cancel()
        locationManager.removeUpdates(locationListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflating with this as the root adds the layout to this view and returns this, so the
        // lookups below search this view's own children.
        val lockWeatherView = LayoutInflater.from(context).inflate(R.layout.lock_weatherview, this)
        temperatureText = lockWeatherView.findViewById(R.id.tv_current_temp)
        addressText = lockWeatherView.findViewById(R.id.tv_adress)
        temperatureRangeText = lockWeatherView.findViewById(R.id.tv_temp_range)
        weatherIcon = lockWeatherView.findViewById(R.id.iv_weather)
        weatherDescText = lockWeatherView.findViewById(R.id.tv_weather_des)
        val weatherRoot = lockWeatherView.findViewById<View>(R.id.weather_root)
        weatherRoot.setOnClickListener {
            onWeatherCardClick(it)
        }
    }
}
