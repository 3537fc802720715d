/*
 * Shows a full-screen, black, edge-to-edge picker of installed apps and adds the tapped app to the
 * power-saver workspace. onCreate builds the list from the launcher model, drops apps that already
 * have a shortcut there, and hands the rest to the all-apps container. A click adds the item
 * through the model and dismisses the dialog. A HomeWatcher is started on attach and stopped on
 * detach, and it dismisses the dialog when Home is pressed.
 */
package com.tallalix.launcher.powersaver

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.DDU.launcher.R
import com.android.launcher3.LauncherAppState
import com.android.launcher3.model.data.AppInfo
import com.tallalix.launcher.rightscreen.utils.HomeWatcher
import com.tallalix.launcher.singlelayer.VerifyAllAppTask

class AppPickerDialog(context: Context) : Dialog(context), HomeWatcher.OnHomePressedListener {
    /**
     * Created in onAttachedToWindow, so onDetachedFromWindow checks isInitialized before stopping
     * it.
     */
    lateinit var homeWatcher: HomeWatcher

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        homeWatcher = HomeWatcher(context)
        homeWatcher.setOnHomePressedListener(this)
        homeWatcher.startWatch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.power_saver_all_apps)

        window?.apply {
            setBackgroundDrawableResource(android.R.color.black)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // ORs the layout flags onto the existing ones, so flags already set are kept. With
            // setDecorFitsSystemWindows(false), the content draws behind the status and navigation
            // bars.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        // Uses the existing LauncherAppState without creating one, so the launcher's app state
        // must already exist when the dialog is created.
        val appList = LauncherAppState.getInstanceNoCreate().model.bgAllAppsList
        val superPowerSaverApps = LauncherAppState.getInstanceNoCreate()
            .model.bgDataModel
        val verifyAllAppTask = VerifyAllAppTask(superPowerSaverApps, appList.data)
        // Apps that already have a shortcut should not appear in the all apps view.
        val appInfos = appList.copyData().filter {
            !verifyAllAppTask.shortcutExists(superPowerSaverApps, it.intent, it.user)
        }.toTypedArray()
        val flags = appList.flags
        findViewById<PowerSaverAllAppsContainerView>(R.id.apps_view).apply {
            appsStore.setApps(appInfos, flags)
            setOnIconLongClickListener(null)
            setOnIconClickListener {
                val appInfo = it.tag as AppInfo
                // Wraps the app in a pair with a null second element because
                // addAndBindAddedWorkspaceItems takes a list of pairs. Dismissing right after
                // limits each dialog to one pick.
                LauncherAppState.getInstanceNoCreate().model.addAndBindAddedWorkspaceItems(listOf(Pair.create(appInfo, null)))
                dismiss()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (this::homeWatcher.isInitialized) {
            homeWatcher.stopWatch()
        }
    }

    override fun onHomePressed() {
        if (isShowing) {
            dismiss()
        }
    }

    companion object {
        @JvmField
        val excludedPackages = arrayOf(
            "com.android.settings"
        )
    }
}
