/*
 * Starts other activities for the left screen: the calendar, recently used apps, search, settings
 * and weather. Most launches go through startActivity, which ignores failures, so a missing target
 * does nothing. For the calendar and recent apps, the code checks
 * LauncherForLockUtils.isLauncherCallLeftScreen and either starts the intent directly or hands it
 * to LauncherForLockUtils.sendMsg. A calendar component found through the app-type provider is
 * cached in calendarComponent and used as a fallback.
 */
package com.tallalix.launcher.lock.utils

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.database.Cursor
import android.net.Uri
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.provider.CalendarContract

import com.DDU.launcher.R
import com.tallalix.freemelite.common.util.ToastUtil
import com.tallalix.launcher.lock.LeftScreenSettingActivity
import com.tallalix.swipedownsearch.activity.SearchLibraryActivity
import com.tallalix.swipedownsearch.utils.LogUtil

object JumpUtils {
    /**
     * Set at most once by loadCalendarComponent and reused on later fallbacks; stays null if no
     * provider row is found.
     */
    private var calendarComponent: ComponentName? = null

    /**
     * Asks the given app-type provider for rows whose appType is app_calendar, with the component
     * name as the first column; the result may be null.
     */
    fun queryCalendarAppType(mContext: Context, uri: Uri): Cursor? {
        return mContext.contentResolver.query(
            uri,
            arrayOf("componentName", "appType"),
            "appType='app_calendar'",
            null,
            null,
            null
        )
    }

    /** 日历app 应用入口点  */
    private fun loadCalendarComponent(mContext: Context) {
        // Once a component is cached, the provider is not queried again.
        if (calendarComponent != null) {
            return
        }
        // Any error while querying leaves calendarComponent unchanged, and startCalendarLauncher
        // then does nothing.
        try {
            var uri = Uri.parse("content://" + mContext.packageName + ".apptype/apptypeitems")
            var cursor: Cursor? = queryCalendarAppType(mContext, uri)
            // A null cursor from the first authority means the apptype_V2 authority is tried next.
            if (cursor == null) {
                uri = Uri.parse("content://" + mContext.packageName + ".apptype_V2/apptypeitems")
                cursor = queryCalendarAppType(mContext, uri)
            }
            if (cursor == null) {
                return
            }
            cursor.use {
                // Only the first row is used; its first column holds a flattened component name in
                // package/class form.
                if (it.moveToFirst()) {
                    calendarComponent =
                        ComponentName.unflattenFromString(it.getString(0))
                }
            }
        } catch (e: Throwable) {
        }
    }

    private fun startMarketDetail(mContext: Context, packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mContext.startActivity(intent)
    }

    /**
     * Launches the cached calendar component as a launcher entry in a new task; does nothing if
     * loadCalendarComponent found none.
     */
    private fun startCalendarLauncher(mContext: Context) {
        if (calendarComponent == null) {
            return
        }
        startActivity(
            mContext,
            Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(
                calendarComponent,
            ).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
        )
    }

    /**
     * Any failure to start, including a missing activity, is ignored.
     */
    fun startActivity(context: Context, intent: Intent?) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the package's launch intent in a new task; a null package name or a package with no
     * launch intent throws inside the try, and the exception is only printed.
     */
    fun startActivityByPackageName(context: Context, packageName: String?) {
        try {
            val packageManager = context.packageManager
            var intent: Intent?
            intent = packageManager.getLaunchIntentForPackage(packageName!!)
            intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(context, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the calendar at the current moment through the calendar provider's time path, which
     * ends in the current epoch milliseconds. If starting or sending that view intent throws, it
     * falls back to launching the calendar app found through the app-type provider.
     */
    fun startCalendarApp(mContext: Context) {
        val builder: Uri.Builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time")
        ContentUris.appendId(builder, System.currentTimeMillis())
        val intentView: Intent =
            Intent(Intent.ACTION_VIEW).setData(builder.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            if (LauncherForLockUtils.isLauncherCallLeftScreen(mContext)) {
                mContext.startActivity(intentView)
            } else {
                LauncherForLockUtils.getInstance().sendMsg(mContext, intentView)
            }
        } catch (e: Throwable) {
            loadCalendarComponent(mContext)
            startCalendarLauncher(mContext)
        }
    }

    /**
     * A userId of 0 or below is launched by package name for the current user. Any other ID is
     * turned into a UserHandle, so that LauncherApps can start the app's main activity in that
     * profile.
     */
    fun startRecentActivity(context: Context, pkgName: String?, userId: Int) {
        try {
            if (userId <= 0) {
                startActivityByPackageName(context, pkgName)
            } else {
                val pm = context.packageManager
                val launchIntent = pm.getLaunchIntentForPackage(pkgName!!)
                launchIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                val userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
                var userHandle: UserHandle?
                try {
                    // getUserSerialNumber(int) is looked up on UserManager by reflection, and its
                    // Integer result is widened to a long for getUserForSerialNumber.
                    val m = userManager.javaClass.getDeclaredMethod(
                        "getUserSerialNumber",
                        *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    val serialNumber = m.invoke(userManager, userId)
                    userHandle = if (serialNumber != null) {
                        userManager.getUserForSerialNumber((serialNumber as Int).toLong())
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.e("JumpUtils", "getUserForUserId err:$e")
                    userHandle = null
                }
                // If the reflection fails or finds no user, the app is started for the current
                // process's user.
                if (userHandle == null) {
                    userHandle = Process.myUserHandle()
                }
                // This path passes only the launch intent's component and source bounds, while the
                // other path hands the whole intent to sendMsg.
                if (LauncherForLockUtils.isLauncherCallLeftScreen(context)) {
                    launcherApps.startMainActivity(launchIntent.component, userHandle, launchIntent.sourceBounds, null)
                } else {
                    LauncherForLockUtils.getInstance().sendMsg(context, launchIntent)
                }
            }
        } catch (e: Exception) {
            // A package with no launch intent fails at the !! above and is only logged.
            LogUtil.e("JumpUtils", "startActivity err: $e")
        }
    }

    fun startSearch(context: Context) {
        // NEW_TASK lets the start succeed when the context is not an activity.
        val intent = Intent(context.applicationContext, SearchLibraryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(context, intent)
    }

    fun startSetting(context: Context) {
        val intent = Intent(context.applicationContext, LeftScreenSettingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(context, intent)
    }

    /**
     * Opens the weather app through its action. If that fails, it opens the app's store page, and
     * if no store app handles that, it shows a toast asking the user to download the app.
     */
    fun startWeatherDetail(context: Context) {
        try {
            val mIntent = Intent("com.ddu.android.weather.action.HomeActivity")
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(mIntent)
        } catch (e: Exception) {
            try {
                startMarketDetail(context, "com.ddu.android.weather")
            } catch (marketE: ActivityNotFoundException) {
                ToastUtil.show(context, context.resources.getString(R.string.tallalix_weather_download_app))
            }
        }
    }
}
