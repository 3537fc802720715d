/*
 * Shows a picker screen with two tabs over a ViewPager2, where each page is a
 * GesturePickerListFragment told which tab it belongs to through an integer "type" argument. The
 * activity title comes from the string stored under GestureSettingFragment.GESTURE_TITLE_KEY in
 * this fragment's arguments. The nested adapter creates the pages on demand, and TabLayoutMediator
 * keeps the tab strip and the pager in step.
 */
package com.tallalix.launcher.gesture.config

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.DDU.launcher.R
import com.android.launcher3.databinding.FragmentGesturePickerPagerBinding
import com.tallalix.fragment.app.FragmentViewBindingDelegate
import com.google.android.material.tabs.TabLayoutMediator

class GesturePickerPagerFragment : Fragment(R.layout.fragment_gesture_picker_pager) {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentGesturePickerPagerBinding::class.java)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().setTitle(requireArguments().getString(GestureSettingFragment.GESTURE_TITLE_KEY))

        // The adapter is bound to childFragmentManager and the view lifecycle, so the page
        // fragments are torn down with this fragment's view.
        val adapter = GesturePickerPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pager.adapter = adapter
        // With swiping off, pages change only when a tab is tapped.
        binding.pager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(when(position) {
                // Position 0 is the system tab, and every other position (only 1, given two items)
                // gets the application label.
                0 -> getString(R.string.gesture_system_operate)
                else -> getString(R.string.gesture_appliction)
            })
        }.attach()
    }

    class GesturePickerPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return GesturePickerListFragment().apply {
                // The page index is the type, so 0 lists system actions and 1 lists applications,
                // matching the tab labels.
                arguments = bundleOf("type" to position)
            }
        }
    }
}
