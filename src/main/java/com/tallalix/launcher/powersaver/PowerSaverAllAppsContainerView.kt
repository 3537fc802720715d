/*
 * Reuses the launcher's all-apps container inside AppPickerDialog. It lets the dialog set the icon
 * click and long-click listeners on the adapter of each holder in mAH.
 */
package com.tallalix.launcher.powersaver

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.android.launcher3.DeviceProfile
import com.android.launcher3.allapps.LauncherAllAppsContainerView

class PowerSaverAllAppsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LauncherAllAppsContainerView(context, attrs, defStyleAttr) {
    /**
     * Left empty so that device profile changes skip the parent container's handling.
     */
    override fun onDeviceProfileChanged(dp: DeviceProfile?) {}

    fun setOnIconClickListener(listener: View.OnClickListener?) {
        for (adapterHolder in mAH) {
            adapterHolder.mAdapter.setOnIconClickListener(listener)
        }
    }

    override fun setOnIconLongClickListener(listener: View.OnLongClickListener?) {
        for (adapterHolder in mAH) {
            adapterHolder.mAdapter.setOnIconLongClickListener(listener)
        }
    }
}
