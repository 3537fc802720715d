/*
 * Settings screen with a single switch that turns the right screen on or off. The switch is filled
 * from RightUtils before its listener is attached. onResume records the current state in
 * openSwitch, and onSwitchCheckedChanged compares each toggle against it to decide whether a state
 * change is reported. Switching off from an on state opens the launcher and closes this screen.
 */
package com.tallalix.launcher.rightscreen.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.DDU.launcher.R
import com.android.launcher3.Utilities
import com.android.launcher3.databinding.FragmentAppCenterNewLayoutBinding
import com.tallalix.freemelite.common.launcher.LauncherRouter
import com.tallalix.launcher.rightscreen.utils.RightUtils
import com.tallalix.launcher.utils.LauncherPreferences

class AppCenterSettingFragment : Fragment() {

    lateinit var binding: FragmentAppCenterNewLayoutBinding

    var openSwitch = false
    var switchPending = false
    var autoCollect = false
    var savedState = -1

    /**
     * Writes the preference with commit, so it is stored synchronously before the possible finish
     * below. Enabling also clears the desktop layout lock.
     */
    fun onSwitchCheckedChanged(isChecked: Boolean) {
        RightUtils.setJustScrollNotOpenFunction(if (isChecked) 2 else 3)
        Utilities.getPrefs(requireContext()).edit()
            .putBoolean("enable_right_screen", isChecked)
            .commit()

        if(isChecked){
            LauncherPreferences.get().put("lock_desktop_layout", false)
        }
        // openSwitch is refreshed only in onResume. Example: after resuming with openSwitch false,
        // checking reports 1, and unchecking again in the same visit reports nothing.
        if (!openSwitch && isChecked) {
            RightUtils.setSwitchStateChange(1)
        } else if (openSwitch && !isChecked) {
            // Turning the right screen off returns to the launcher
            RightUtils.setSwitchStateChange(2)
            LauncherRouter.launch(context)
            activity?.finish()
        }
    }

    fun setupSwitch() {
        // The value is set before the listener is attached, so the initial state does not run
        // onSwitchCheckedChanged.
        binding.appcenterSwitch.isChecked = RightUtils.isOpenSwitch()
        binding.appcenterSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchCheckedChanged(isChecked)
        }
    }

    fun initView() {
        activity?.title = getString(R.string.appsource_center)
        val title = binding.appcenterSwitch.findViewById<LinearLayout>(R.id.root)
        title.setBackgroundColor(resources.getColor(R.color.pref_bg))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppCenterNewLayoutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupSwitch()
    }

    override fun onResume() {
        super.onResume()
        autoCollect = RightUtils.getAutoCollect()
        openSwitch = RightUtils.isOpenSwitch()
    }
}
