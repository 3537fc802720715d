/*
 * A picker screen that lets the user choose what a home-screen gesture does (double tap, swipe
 * down or swipe up). The gesture comes from the parent fragment's arguments and selects one of
 * three preference entries, whose stored value is read once to mark the current row. A coroutine
 * on the model executor then fills the adapter with either a fixed set of actions or every
 * launchable app across user profiles. Rows are added to the adapter list on the main thread, then
 * the view is refreshed once. Tapping a row saves that config to the preference, then leaves the
 * screen.
 */
package com.tallalix.launcher.gesture.config

import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.DDU.launcher.R
import com.android.launcher3.Partner
import com.android.launcher3.databinding.FragmentGesturePickerListBinding
import com.android.launcher3.pm.UserCache
import com.android.launcher3.util.Executors
import com.tallalix.fragment.app.FragmentViewBindingDelegate
import com.tallalix.launcher.UnisocUtils
import com.tallalix.launcher.config.TallalixPartner
import com.tallalix.launcher.utils.TallalixHideAppUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class GesturePickerListFragment : Fragment(R.layout.fragment_gesture_picker_list) {
    private val binding by FragmentViewBindingDelegate(FragmentGesturePickerListBinding::class.java, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gestureHandlerPreference = GestureHandlerPreference.getInstance(requireContext())
        // The key is read from the parent fragment, not from this one, and must be present or the
        // non-null assertion throws; the value is then matched against each preference's name, and
        // an unmatched name throws too.
        val gestureType = requireParentFragment().requireArguments().getString("gesture_type")!!

        val gesturePreference = when (gestureType) {
            gestureHandlerPreference.doubleTapHandler.name -> gestureHandlerPreference.doubleTapHandler
            gestureHandlerPreference.swipeDownHandler.name -> gestureHandlerPreference.swipeDownHandler
            gestureHandlerPreference.swipeUpHandler.name -> gestureHandlerPreference.swipeUpHandler
            else -> throw Exception("错误 gesture_type ：$gestureType")
        }

        // runBlocking holds the main thread until the preference yields its first value; a row is
        // shown as selected when its config's toString() equals that string.
        val adapter = GestureAdapter(
            currentSelected = runBlocking { gesturePreference.getString().first() },
            onClick = { handlerConfig ->
                lifecycleScope.launch {
                    gesturePreference.set(handlerConfig)
                    requireActivity().onBackPressed()
                }
            }
        )

        binding.list.adapter = adapter

        // The context is captured here on the main thread so the background block can use it
        // without calling requireContext() later.
        val pickerContext = requireContext()
        // The view lifecycle scope cancels this loading work when the view is destroyed, which
        // keeps it from touching an adapter that is no longer shown.
        viewLifecycleOwner.lifecycleScope
            .launch(Executors.MODEL_EXECUTOR.asCoroutineDispatcher()) {
                // This reads this fragment's own arguments. If they are null the comparison is
                // false and the app list is built. If they exist but have no "type" key, getInt
                // returns 0 and the action list is built.
                if (arguments?.getInt("type") == 0) {
                    val gestureHandlerConfigs = mutableListOf(
                        GestureHandlerConfig.NoOp,
                        GestureHandlerConfig.OpenNotifications,
                        GestureHandlerConfig.Sleep,
                    )

                    // A TallalixPartner adds Search only when search is enabled, and no partner
                    // always adds it. Any other partner type gets no Search entry.
                    when (val partner = Partner.get(pickerContext.packageManager)) {
                        is TallalixPartner -> {
                            if (partner.isSearchEnable()) {
                                gestureHandlerConfigs.add(GestureHandlerConfig.Search)
                            }
                        }
                        null -> {
                            gestureHandlerConfigs.add(GestureHandlerConfig.Search)
                        }
                    }
                    withContext(Dispatchers.Main) {
                        adapter.list.addAll(gestureHandlerConfigs)
                    }
                } else {
                    val userCache = UserCache.INSTANCE.get(pickerContext)
                    val profileList = userCache.userProfiles

                    val launcherApps = ContextCompat.getSystemService(pickerContext, LauncherApps::class.java)!!
                    val list = arrayListOf<LauncherActivityInfo>()
                    val hideApps = TallalixHideAppUtil.getHideApps()
                    // Each profile's launcher activities are gathered into one list, so an app
                    // installed in two profiles gives two entries.
                    for (profile in profileList) {
                        // On devices with Unisoc clone support, a clone profile only keeps apps
                        // whose package is in the supported clone list; on other devices no
                        // profile is filtered this way.
                        val shouldSupportClone = if (UnisocUtils.isSupportUnisocClone()) {
                            UnisocUtils.isUserTypeProfile(
                                pickerContext,
                                profile,
                                "android.os.usertype.profile.CLONE"
                            )
                        } else {
                            false
                        }
                        val activityList = launcherApps.getActivityList(null, profile)
                        for (info in activityList) {
                            if (shouldSupportClone &&
                                info.componentName != null &&
                                !UnisocUtils.getSupportCloneAppList()
                                    .contains(info.componentName.packageName)
                            ) {
                                Log.e("GesturePicker", "Unisoc clone app,not allow show")
                                continue
                            }
                            // Packages in the hidden-app set are skipped in every profile.
                            if (hideApps.contains(info.componentName.packageName)) {
                                Log.e("GesturePicker", "hide app ,not show:" + info.componentName.packageName)
                                continue
                            }
                            list.add(info)
                        }
                    }
                    // This drops the launcher's own activities. If the fragment has been detached,
                    // context is null, so no package matches and nothing is removed.
                    list.removeIf {
                        it.componentName.packageName == context?.packageName
                    }
                    // Each remaining activity becomes one open-app config, keeping the order built
                    // above: profile by profile, then the activity order inside each profile.
                    val configs = list.map { GestureHandlerConfig.OpenApp(pickerContext, it) }
                    withContext(Dispatchers.Main) {
                        adapter.list.addAll(configs)
                    }
                }
                // The entries are built on the model executor and added to the adapter list on the
                // main thread. The RecyclerView is told about it only here, after the whole list is added.
                withContext(Dispatchers.Main) {
                    adapter.notifyDataSetChanged()
                }
            }
    }

    class GestureAdapter(
        val currentSelected: String,
        val onClick: (config: GestureHandlerConfig) -> Unit,
    ) :
        RecyclerView.Adapter<GestureAdapter.GestureViewHolder>() {

        /**
         * Only the fragment's main-thread blocks change this list, and adding to it does not
         * notify the RecyclerView, so the caller must call notifyDataSetChanged afterwards.
         */
        val list = mutableListOf<GestureHandlerConfig>()

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: GestureViewHolder, position: Int) {
            val item = list[position]
            holder.bind(item, currentSelected == item.toString())
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GestureViewHolder {
            val holder = GestureViewHolder(parent)
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not when the holder is created, so
                // a recycled holder opens the item it currently shows.
                val item = list[holder.bindingAdapterPosition]
                onClick(item)
            }
            return holder
        }

        class GestureViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.tallalix_gesture_item,
                    parent,
                    false
                )
            ) {
            val icon: ImageView = itemView.findViewById(com.bytedance.R.id.icon)
            val name: TextView = itemView.findViewById(R.id.name)
            val checkbox: ImageView = itemView.findViewById(com.bytedance.R.id.checkbox)

            fun bind(
                gestureHandlerConfig: GestureHandlerConfig,
                isSelected: Boolean,
            ) {
                val context = itemView.context

                icon.setImageDrawable(gestureHandlerConfig.getIcon(context))
                name.setText(gestureHandlerConfig.getLabel(context))
                // The selected state is set again on every bind, so a recycled holder does not
                // keep the previous row's mark.
                checkbox.isSelected = isSelected
            }
        }
    }
}
