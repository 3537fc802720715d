/*
 * Lists the choices a workspace gesture can be set to and turns them to and from their stored
 * string. Each config creates the GestureHandler that runs the gesture and gives the label and
 * icon shown in the picker. The four fixed choices are singletons matched by exact string. An app
 * choice carries a ComponentKey and is encoded as a prefix plus that key, so decoding tries the
 * fixed names first and then parses the app form. Decoding an app looks its activity up again, so
 * the picker shows the app's current label and icon.
 */
package com.tallalix.launcher.gesture.config

import android.content.ComponentName
import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.UserHandle
import androidx.core.content.ContextCompat
import com.DDU.launcher.R
import com.android.launcher3.util.ComponentKey
import com.tallalix.launcher.gesture.GestureHandler
import com.tallalix.launcher.gesture.NoOpGestureHandler
import com.tallalix.launcher.gesture.handlers.OpenAppGestureHandler
import com.tallalix.launcher.gesture.handlers.OpenNotificationsGestureHandler
import com.tallalix.launcher.gesture.handlers.SearchHandler
import com.tallalix.launcher.gesture.handlers.SleepGestureHandler

/**
 * A choice in the gesture picker. Its toString() is what GestureHandlerPreference stores, and the
 * same string as the toString() of the handler it creates.
 */
sealed class GestureHandlerConfig {

    /**
     * Each call builds a new handler instance, including for the singleton choices, so handlers
     * are not shared between decodes.
     */
    abstract fun createHandler(context: Context): GestureHandler

    abstract fun getLabel(context: Context): String

    /**
     * Only OpenApp overrides this; the fixed choices show no icon.
     */
    open fun getIcon(context: Context): Drawable? = null

    object NoOp : GestureHandlerConfig() {
        override fun createHandler(context: Context) = NoOpGestureHandler(context)
        override fun getLabel(context: Context) = context.getString(R.string.gesture_noop)
        override fun toString() = "NoOp"
    }

    object OpenNotifications : GestureHandlerConfig() {
        override fun createHandler(context: Context) = OpenNotificationsGestureHandler(context)
        override fun getLabel(context: Context) = context.getString(R.string.gesture_open_notifications)
        override fun toString() = "OpenNotifications"
    }

    object Sleep : GestureHandlerConfig() {
        override fun createHandler(context: Context) = SleepGestureHandler(context)
        override fun getLabel(context: Context) = context.getString(R.string.gesture_sleep)
        override fun toString() = "Sleep"
    }

    object Search : GestureHandlerConfig() {
        override fun createHandler(context: Context) = SearchHandler(context)
        override fun getLabel(context: Context) = context.getString(R.string.gesture_search)
        override fun toString() = "Search"
    }

    /**
     * Label and icon are captured when the config is built, so getLabel and getIcon ignore their
     * context argument.
     */
    class OpenApp(private val key: ComponentKey, private val label: String, private val icon: Drawable?) :
        GestureHandlerConfig() {

        constructor(context: Context, info: LauncherActivityInfo) :
            this(ComponentKey(info.componentName, info.user), info.label.toString(), info.getIcon(0))

        override fun createHandler(context: Context) = OpenAppGestureHandler(context, key)
        override fun getLabel(context: Context) = label
        override fun getIcon(context: Context) = icon
        override fun toString() = "$OPEN_APP_PREFIX$key"
    }

    companion object {
        private const val OPEN_APP_PREFIX = "OpenApp:"

        /** The config stored as [value], or null when the string names none (or an app gone). */
        @JvmStatic
        fun decodeFromStringOrNull(context: Context, value: String): GestureHandlerConfig? {
            // Matching is exact and case-sensitive, so "sleep" or "Sleep " falls through to the
            // app form and, lacking the prefix, gives null.
            return when (value) {
                NoOp.toString() -> NoOp
                OpenNotifications.toString() -> OpenNotifications
                Sleep.toString() -> Sleep
                Search.toString() -> Search
                else -> decodeOpenApp(context, value)
            }
        }

        /** As [decodeFromStringOrNull], falling back to [NoOp]. */
        @JvmStatic
        fun decodeFromString(context: Context, value: String): GestureHandlerConfig {
            return decodeFromStringOrNull(context, value) ?: NoOp
        }

        @JvmStatic
        fun createHandlerFromString(context: Context, value: String): GestureHandler? {
            // Null when the string decodes to nothing, whereas decodeFromString would give NoOp
            // instead.
            return decodeFromStringOrNull(context, value)?.createHandler(context)
        }

        // "OpenApp:" + ComponentKey.toString(), that is "package/class#userId"
        private fun decodeOpenApp(context: Context, value: String): GestureHandlerConfig? {
            if (!value.startsWith(OPEN_APP_PREFIX)) return null
            val flat = value.substring(OPEN_APP_PREFIX.length)
            // The last '#' splits the text, so only what follows it is read as the user id. For
            // example, "com.a/.Main#10" becomes the component "com.a/.Main" and the id "10".
            val hash = flat.lastIndexOf('#')
            if (hash < 0) return null
            val component = ComponentName.unflattenFromString(flat.substring(0, hash)) ?: return null
            // A user id that is not a number gives null. A valid id is multiplied by 100000 and
            // passed to getUserHandleForUid, so id 10 becomes uid 1000000.
            val user = flat.substring(hash + 1).toIntOrNull()?.let { UserHandle.getUserHandleForUid(it * 100000) }
                ?: return null
            // A missing LauncherApps service, and any exception from resolveActivity, both leave
            // info null.
            val launcherApps = ContextCompat.getSystemService(context, LauncherApps::class.java)
            val info = runCatching { launcherApps?.resolveActivity(
                android.content.Intent(android.content.Intent.ACTION_MAIN).setComponent(component), user) }
                .getOrNull()
            // An activity that no longer resolves still decodes, labelled with its package name
            // and shown without an icon, so the stored choice is kept and its handler gets the
            // same key.
            return if (info != null) OpenApp(context, info)
            else OpenApp(ComponentKey(component, user), component.packageName, null)
        }
    }
}
