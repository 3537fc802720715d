/*
 * One-time startup of the update, push-control, analytics and ad components, reached through the
 * shared instance below.
 */
package com.tallalix.launcher.guilde

import android.content.Context
import androidx.startup.AppInitializer
import com.tallalix.freemelite.common.AnalyticsInitializer
import com.tallalix.freemelite.common.ad.TallalixAdManager
import com.tallalix.utils.CustomInitializer

class CustomFolderProtoManger {
    var isInit = false
        private set

    fun protoOk(context: Context?) {
        // The flag is set before any initializer runs, so later calls do nothing, even if an
        // earlier call threw partway through; the context must be non-null because it is forced
        // with !!.
        if (!isInit) {
            isInit = true
            CustomInitializer.getInstance(context!!).discoverAndInitialize("launcher_update")
            CustomInitializer.getInstance(context).discoverAndInitialize("launcher_pushControl")

            AppInitializer.getInstance(context)
                .initializeComponent(AnalyticsInitializer::class.java)

            CustomInitializer.getInstance(context).discoverAndInitialize("launcher_ad_base")
            TallalixAdManager.initalize(context)
        }
    }

    companion object {
        val instance = CustomFolderProtoManger()
    }
}
