/*
 * Resolves OEM-supplied display titles for a fixed list of packages. The list is chosen once at
 * construction: the partner configuration's list if it is non-empty, otherwise a bundled string
 * array. A lookup reads an integer resource id from the target app's manifest meta-data under
 * oem_name and resolves it against that app's own resources. One instance is shared through
 * INSTANCE.
 */
package com.tallalix.launcher.icons.oem

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.text.TextUtils
import com.DDU.launcher.R
import com.android.launcher3.Partner
import com.android.launcher3.util.MainThreadInitializedObject
import com.tallalix.launcher.config.TallalixPartner
import kotlin.jvm.JvmStatic

class OEMProvider(
    private val context: Context
) {
    private val customTitleApps: List<String>

    init {
        val partner: TallalixPartner? = Partner.get(context.packageManager) as? TallalixPartner
        val customAppTitle = partner?.getCustomAppTitle()
        // A missing partner, a partner of another type, or a null or empty list all fall back to
        // the resource array.
        customTitleApps = if (!customAppTitle.isNullOrEmpty()) {
            customAppTitle
        } else {
            context.resources.getStringArray(R.array.custom_title_app_list).toList()
        }
    }

    fun getCustomTitle(componentName: ComponentName): String? {
        return getCustomTitle(componentName.packageName)
    }

    /**
     * Returns null for unlisted packages, missing meta-data, an id of 0, an empty string, or any
     * exception, such as an uninstalled package or a missing resource, which is only printed.
     */
    fun getCustomTitle(packageName: String): String? {
        if (!customTitleApps.contains(packageName)) return null
        try {
            val ai: ApplicationInfo = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            ai.metaData ?: return null
            val oemName = ai.metaData.getInt("oem_name")
            if (oemName == 0) return null
            val appRes: Resources = context.packageManager.getResourcesForApplication(packageName)
            // The id is read again here and resolved with the other app's Resources, because it
            // belongs to that app's resource table.
            val customTitle = appRes.getString(ai.metaData.getInt("oem_name"))
            if (!TextUtils.isEmpty(customTitle)) {
                return customTitle
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    companion object {
        @JvmField
        val INSTANCE = MainThreadInitializedObject { context: Context? -> create(context!!) }

        @JvmStatic
        fun getInstance(context: Context): OEMProvider {
            return INSTANCE.get(context)
        }

        private fun create(context: Context): OEMProvider {
            return OEMProvider(context)
        }
    }
}
