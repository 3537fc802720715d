/*
 * Hosts a preference screen for the left screen and mirrors each changed value into LockSp.
 * onCreate adds LeftSettingsFragment only on first creation, then installs a framework Toolbar as
 * the action bar with an up arrow that goes back. The fragment listens to its SharedPreferences
 * only while resumed, copies each changed boolean into LockSp, and sends a click event for four
 * known keys.
 */
package com.tallalix.launcher.lock

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat

import com.DDU.launcher.R
import com.tallalix.launcher.lock.utils.LockSp

class LeftScreenSettingActivity :AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_left_setting_layout)
        // Skipped on recreation, where the fragment manager restores the fragment it already
        // holds.
        if(savedInstanceState == null){
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, LeftSettingsFragment())
                .commit()
        }
        toolbar = findViewById(R.id.toolbar)
        // setActionBar installs a framework ActionBar, so it is read through actionBar rather than
        // supportActionBar; the !! throws if none is present.
        setActionBar(toolbar)
        val actionBar = this.actionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener {
            v -> onBackPressed()
        }
        toolbar?.setTitle("管理")
    }

    var toolbar :Toolbar? = null



    class LeftSettingsFragment : PreferenceFragmentCompat() , SharedPreferences.OnSharedPreferenceChangeListener{
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.tallalix_launcher_left_setting_preferences, rootKey)
        }

        override fun onPause() {
            super.onPause()
            // Paired with registration in onResume, so change callbacks arrive only while this
            // screen is in front.
            preferenceManager?.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        }

        override fun onResume() {
            super.onResume()
            preferenceManager?.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)

        }

        override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
            // Reads with a default of true when the key holds no value, then copies the result
            // into LockSp under the same key.
            val b = preferenceManager?.sharedPreferences?.getBoolean(key, true)
            LockSp.putBoolean(requireContext(), key, b)
            var event_name =""
            // Only these four keys produce an event; other keys are still copied to LockSp.
            // Turning off "left_setting_weather" sends "s_weather_click" with switch=false.
            when(key){
                "left_setting_recent_contact"->{
                    event_name = LeftEvent.S_CONTACT
                }

                "left_setting_dailytask"->{
                    event_name = LeftEvent.S_DAILY
                }

                "left_setting_weather"->{
                    event_name = LeftEvent.S_WEATHER
                }

                "left_setting_recent_app"->{
                    event_name = LeftEvent.S_RECENT_APP
                }
            }
            if(!TextUtils.isEmpty(event_name)) {
                val map = mutableMapOf<String,String>()
                map.put("switch", b.toString())
                LeftEvent.clickEvent(requireContext(), event_name, map)
            }
        }

    }
}
