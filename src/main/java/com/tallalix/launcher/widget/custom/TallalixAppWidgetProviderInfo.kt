/*
 * Builds launcher widget provider info for a broadcast receiver by reading its appwidget-provider
 * XML through the package manager. newInfo takes the label and icon from the receiver, copies
 * size, resize, preview and category attributes from the XML's root tag, resolving dimensions
 * against the provider package's resources, then computes grid spans. It also keeps an optional
 * light-background layout id from the receiver's meta-data.
 */
package com.tallalix.launcher.widget.custom

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.android.launcher3.InvariantDeviceProfile
import com.android.launcher3.Utilities
import com.android.launcher3.widget.LauncherAppWidgetProviderInfo
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class TallalixAppWidgetProviderInfo : LauncherAppWidgetProviderInfo() {

    companion object {
        const val LIGHT_BACKGROUND_LAYOUT_KEY = "tallalix.appwidget.lightBackgroundLayout"

        @Throws(Exception::class)
        fun newInfo(context: Context, component: ComponentName): LauncherAppWidgetProviderInfo {
            val info = TallalixAppWidgetProviderInfo()
            info.provider = component
            val pm = context.packageManager
            // GET_META_DATA is needed so that ai.metaData and loadXmlMetaData below can see the
            // receiver's meta-data entries.
            val ai = pm.getReceiverInfo(component, PackageManager.GET_META_DATA)
            info.label = ai.loadLabel(context.packageManager).toString()
            info.icon = ai.iconResource
            val res =
                context.createPackageContext(component.packageName,
                    Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY).resources
            try {
                // providerInfo is a non-public field of AppWidgetProviderInfo and is set by
                // reflection; if that fails, the error is only printed and building goes on.
                val providerInfo = AppWidgetProviderInfo::class.java.getDeclaredField("providerInfo")
                providerInfo.isAccessible = true
                providerInfo.set(info, ai)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Bundle.getInt gives 0 when the key is absent, and TallalixWidgetManager uses the
            // layout only when the id is positive.
            info.lightBackgroundLayout = ai.metaData.getInt(LIGHT_BACKGROUND_LAYOUT_KEY)
            val parser = ai.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
                ?: throw XmlPullParserException("null")
            try {

            var type: Int
            // Skips text, comments and processing instructions up to the root start tag, or stops
            // at the end of the document.
            while (parser.next().also { type = it } != XmlPullParser.END_DOCUMENT
                && type != XmlPullParser.START_TAG
            ) {
                // Parse next until start tag is found
            }

            // The namespace of the first attribute is used for every attribute lookup below.
            val ns = parser.getAttributeNamespace(0)

            val minWidth = parser.getAttributeResourceValue(ns, "minWidth", -1)
            val minHeight = parser.getAttributeResourceValue(ns, "minHeight", -1)
            // A missing minWidth or minHeight yields -1, which is not a resource id, so
            // getDimensionPixelSize throws out of newInfo and TallalixWidgetManager skips that
            // receiver.
            info.minWidth = res.getDimensionPixelSize(minWidth)
            info.minHeight = res.getDimensionPixelSize(minHeight)

            // Read the resize values
            val minResizeWidthId = parser.getAttributeResourceValue(ns, "minResizeWidth", -1)
            val minResizeHeightId = parser.getAttributeResourceValue(ns, "minResizeHeight", -1)
            // Both resize ids must be present; if either is missing, the inherited defaults stay.
            if (minResizeWidthId > 0 && minResizeHeightId > 0) {
                info.minResizeWidth = res.getDimensionPixelSize(minResizeWidthId)
                info.minResizeHeight = res.getDimensionPixelSize(minResizeHeightId)
            }

            // Read the resize values
            val maxResizeWidthId = parser.getAttributeResourceValue(ns,
                "maxResizeWidth", -1)
            val maxResizeHeightId = parser.getAttributeResourceValue(ns,
                "maxResizeHeight", -1)
            // These fields exist on AppWidgetProviderInfo only from Android 12, so they are read
            // only when Utilities.ATLEAST_S holds.
            if (Utilities.ATLEAST_S && maxResizeWidthId > 0 && maxResizeHeightId > 0) {
                info.maxResizeWidth = res.getDimensionPixelSize(maxResizeWidthId)
                info.maxResizeHeight = res.getDimensionPixelSize(maxResizeHeightId)
            }

            // Read the widget description
            val descriptionRes = parser.getAttributeResourceValue(ns,
                "description", -1)
            if (Utilities.ATLEAST_S && descriptionRes > 0) {
                info.descriptionRes = descriptionRes
            }

            // Read the target dimensions
            val targetCellWidthValue = parser.getAttributeIntValue(ns,
                "targetCellWidth", -1)
            val targetCellHeightValue = parser.getAttributeIntValue(ns,
                "targetCellHeight", -1)
            // Target cells are plain integers, not resource ids, so they are read with
            // getAttributeIntValue and stored as they are.
            if (Utilities.ATLEAST_S && targetCellWidthValue > 0 && targetCellHeightValue > 0) {
                info.targetCellWidth = targetCellWidthValue
                info.targetCellHeight = targetCellHeightValue
            }

            info.updatePeriodMillis = parser.getAttributeIntValue(ns,
                "updatePeriodMillis", -1)
            info.initialLayout = parser.getAttributeResourceValue(ns,
                "initialLayout", -1)
            val resizeModeValue = parser.getAttributeIntValue(ns, "resizeMode", -1)
            // A value of zero or a missing attribute leaves the default in place; only a positive
            // flag set replaces it.
            if (resizeModeValue > 0) {
                info.resizeMode = resizeModeValue
            }
            val widgetCategoryValue = parser.getAttributeIntValue(ns, "widgetCategory", -1)
            if (widgetCategoryValue > 0) {
                info.widgetCategory = widgetCategoryValue
            }
            val widgetFeaturesValue = parser.getAttributeIntValue(ns, "widgetFeatures", -1)
            if (widgetFeaturesValue > 0) {
                info.widgetFeatures = widgetFeaturesValue
            }
            val previewLayoutRes = parser.getAttributeResourceValue(ns,
                "previewLayout", -1)
            if (Utilities.ATLEAST_S && previewLayoutRes > 0) {
                info.previewLayout = previewLayoutRes
            }
            info.previewImage = parser.getAttributeResourceValue(ns,
                "previewImage", -1)
            } finally {
                // Runs even when an attribute lookup throws, so the parser is closed on every
                // path.
                parser.close()
            }
            // Called last, once every size field above has been filled, together with the current
            // device grid profile.
            info.initSpans(context, InvariantDeviceProfile.INSTANCE.get(context))
            return info
        }
    }

    /**
     * Layout id read from the receiver's meta-data; 0 means none was declared.
     */
    private var lightBackgroundLayout = 0

    /**
     * Returns true for every instance of this class, so each one is reported as a custom widget.
     */
    override fun isCustomWidget(): Boolean {
        return true
    }

    fun getLightBackgroundLayout(): Int {
        return lightBackgroundLayout
    }
}
