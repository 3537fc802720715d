/*
 * Shows the common-folder switch from an XML preference screen and reacts when it is toggled. The
 * fragment listens on the preference manager's SharedPreferences from onCreatePreferences until
 * onDestroy. A change of pref_enable_common_folder does three things: it logs an analytics event
 * when the switch is turned off, shows a non-cancelable loading dialog that a coroutine closes
 * after 3000 ms, and copies the value into Utilities.getPrefs with a blocking commit.
 */
package com.tallalix.launcher.folder

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceFragmentCompat
import com.DDU.launcher.R
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate
import com.tallalix.commonxy.dialog.CommonDialog
import com.tallalix.launcher.folder.cloudfolder.LoadingViewDialog
import com.android.launcher3.Utilities
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonFolderSwitchFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Latest dialog from showLoadingView, shared by the toggle handler and onDestroyView; it is
     * null when building the dialog failed, and each toggle overwrites it.
     */
    var dilaog: CommonDialog? = null
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(
            R.xml.tallalix_launcher_setting_common_folder_preference, rootKey
        )
        val sharedPreferences = preferenceManager.sharedPreferences
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        activity?.setTitle(getString(R.string.cloudfolder_title))
    }

    override fun onDestroy() {
        super.onDestroy()
        val sharedPreferences = preferenceManager.sharedPreferences
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dilaog?.dismiss()
    }


    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "pref_enable_common_folder") {
            // Defaults to true when the key is absent, so a missing value counts as enabled.
            val enable = sharedPreferences!!.getBoolean(key, true)
            if (!enable) AnalyticsDelegate.onEvent(context, "cloud_close_click")
            dilaog = showLoadingView()
            // lifecycleScope is cancelled when the fragment is destroyed, and by then
            // onDestroyView has already dismissed the dialog.
            lifecycleScope.launch {
                delay(3000)
                dilaog?.dismiss()

            }
            Utilities.getPrefs(requireContext()).edit()
                .putBoolean("pref_enable_common_folder", enable)
                .commit()
        }
    }

    fun showLoadingView(): CommonDialog? {
        val loadingView = LoadingViewDialog(requireContext())
        try {
            val dialog = CommonDialog(requireContext(), loadingView, false, false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        } catch (e: Exception) {
            return null
        }
    }


}
