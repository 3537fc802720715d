/*
 * Launcher logging helpers that prefix a message with a feature label and a caller tag and write
 * it through android.util.Log. All calls but two write under the fixed tag Launcher.Log, so the
 * caller's tag appears only in the text. The plain and D variants mostly log only when
 * Log.isLoggable reports Launcher.Log as loggable at verbose level, which by default it is not
 * unless its log.tag property is set. Every E variant logs unconditionally. debugEnabled is
 * computed once at class load, and the two setters only forward to Logcat.
 */
package com.tallalix.freemelite.common.debug;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.util.Log;

import com.tallalix.freemelite.common.util.BuildUtil;
import com.tallalix.utils.Logcat;

public class DebugUtil {
    public static final boolean YYB_DEBUG_LOG = false;
    /**
     * Fixed Log tag for nearly every call below, and the tag whose verbose loggability gates them.
     */
    public static final String TAG = "Launcher.Log";
    /**
     * Most of these label constants are repeated as string literals in the methods below, so
     * changing one does not change what the matching method prints; only TAG_PULL_APP is used
     * directly.
     */
    public static final String TAG_LAUNCH = "Launcher.Launch";
    public static final String TAG_THEME = "Theme.Apply";

    public static final String TAG_CATEGORY = "Launcher.Category";
    public static final String TAG_UNREAD = "Launcher.Unread";
    public static final String TAG_RECOMMEND = "Launcher.Recommend";
    public static final String TAG_PULL_APP = "Launcher.PullApp";
    public static final String TAG_WEATHER = "Launcher.Weather";
    public static final String TAG_ADS = "Launcher.Ads";
    public static final String TAG_NEWS_PAGE = "Launcher.newspage";
    public static final String TAG_CLEAN_TASK = "Launcher.clean_task";
    public static final String TAG_NECESSARY = "Launcher.Necessary";
    public static final String TAG_BOUTIQUE = "Launcher.Boutique";
    public static final String TAG_ADD_APP = "Launcher.add_app";
    public static final String TAG_LOCATION = "Launcher.location";
    public static final String TAG_APP_CENTER = "AppCenter.TAG";

    public static long lastLaunchTime;
    /**
     * Evaluated once when the class loads, so later changes to the Launcher.Log property or calls
     * to setDebug leave it unchanged; only getDebug and debugAddApp read it.
     */
    public static boolean debugEnabled = isPropertyEnabled(TAG);

    // Whether debug logs of launcher should be printed.
    public static boolean getDebug() {
        return debugEnabled;
    }

    // True for debug builds or when the given tag is loggable at verbose level.
    public static boolean isPropertyEnabled(String tag) {
        return BuildUtil.DEBUG || Log.isLoggable(tag, Log.VERBOSE);
    }

    /**
     * Only toggles the separate Logcat utility; the gates in this class depend on Log.isLoggable
     * or debugEnabled and are not affected.
     */
    public static void setDebug(boolean debug) {
        Logcat.setDebuggable(debug);
    }

    public static void setDebugLogForAction() {
        Logcat.setDebuggable(true);
    }

    @SuppressLint("LogTagMismatch")
    public static void e(String tag, String msg) {
        // The check uses TAG, not the tag argument, so e("Foo", "bar") writes "Foo : bar" under
        // Launcher.Log whenever that tag is verbose-loggable, whatever level is set for Foo.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.e(TAG, tag + " : " + msg);
        }
    }

    /**
     * Passes TAG as the caller tag, so the text reads "Launcher.Log : msg" under the Launcher.Log
     * tag.
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void w(String tag, Throwable tr) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.w(TAG, tag + " : ", tr);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void d(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, tag + " : " + msg);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void w(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.w(TAG, tag + " : " + msg);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void w(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.w(TAG, tag + " : " + msg, tr);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void debugLaunch(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            // lastLaunchTime starts at 0, so the first logged call reports the whole uptime as
            // Spend. After that, it reports the gap since the previous call that passed the gate:
            // a call at 1000 ms followed by one at 1250 ms prints Spend:250.
            long spendTime = SystemClock.uptimeMillis() - lastLaunchTime;
            // Reads the clock a second time, so Now can be slightly later than the instant Spend
            // was measured against.
            lastLaunchTime = SystemClock.uptimeMillis();
            Log.d(TAG, "Launcher.Launch>>>"
                    + ":Now:" + lastLaunchTime
                    + ", Spend:" + spendTime
                    + "  >>  " + tag + ", " + msg);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void debugLaunchD(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Launch>>" + tag + ": >> " + msg);
        }
    }

    /**
     * Unlike debugLaunch, writes at error priority without checking isLoggable, so it appears
     * under default log settings.
     */
    public static void debugLaunchE(String tag, String msg) {
        Log.e(TAG, "Launcher.Launch>>" + tag + ": >> " + msg);
    }

    public static void debugLaunchE(String tag, String msg, Exception e) {
        Log.e(TAG, "Launcher.Launch>>" + tag + ": >> " + msg, e);
    }

    public static void debugThemeE(String tag, String msg) {
        Log.e(TAG, "Theme.Apply>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugTheme(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Theme.Apply>>" + tag + ": >> " + msg);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void debugCategory(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Category>>" + tag + ": >> " + msg);
        }
    }

    public static void debugUnreadE(String tag, String msg) {
        Log.e(TAG, "Launcher.Unread>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugUnread(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Unread>>" + tag + ": >> " + msg);
        }
    }

    public static void debugRecommendE(String tag, String msg) {
        Log.e(TAG, "Launcher.Recommend>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugRecommend(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Recommend>>" + tag + ": >> " + msg);
        }
    }

    /**
     * The only E variant that uses a feature tag, Launcher.PullApp, as the Log tag instead of
     * putting the label into the message.
     */
    public static void debugPullAppE(String tag, String msg) {
        Log.e(TAG_PULL_APP, tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugPullApp(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.PullApp>>" + tag + ": >> " + msg);
        }
    }

    /**
     * Writes at debug priority with no isLoggable check, so it prints under default settings,
     * where debugWeatherD stays silent.
     */
    public static void debugWeatherE(String tag, String msg) {
        Log.d(TAG, "Launcher.Weather>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugWeatherD(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Weather>>" + tag + ": >> " + msg);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void debugAds(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Ads>>" + tag + ": >> " + msg);
        }
    }

    public static void debugAdsE(String tag, String msg) {
        Log.e(TAG, "Launcher.Ads>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugNewsPage(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.newspage>>" + tag + ": >> " + msg);
        }
    }

    public static void debugNewsPageE(String tag, String msg) {
        Log.e(TAG, "Launcher.newspage>>" + tag + ": >> " + msg);
    }

    /**
     * Labels messages K_Screen_Off_Kill, not the TAG_CLEAN_TASK value; debugCleanTASKE is the one
     * that prints Launcher.clean_task.
     */
    @SuppressLint("LogTagMismatch")
    public static void debugCleanD(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "K_Screen_Off_Kill>>" + tag + ": >> " + msg);
        }
    }

    public static void debugCleanE(String tag, String msg) {
        Log.e(TAG, "K_Screen_Off_Kill>>" + tag + ": >> " + msg);
    }

    public static void debugCleanTASKE(String msg) {
        Log.e(TAG, "Launcher.clean_task: >> " + msg);
    }

    public static void debugFreezeE(String tag, String msg) {
        Log.e(TAG, "Freezer>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugFreezeD(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Freezer>>" + tag + ": >> " + msg);
        }
    }

    @SuppressLint("LogTagMismatch")
    public static void debugNecessary(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Necessary>>" + tag + ": >> " + msg);
        }
    }

    public static void debugNecessaryE(String tag, String msg) {
        Log.e(TAG, "Launcher.Necessary>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugBoutique(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.Boutique>>" + tag + ": >> " + msg);
        }
    }

    public static void debugBoutiqueE(String tag, String msg) {
        Log.e(TAG, "Launcher.Boutique>>" + tag + ": >> " + msg);
    }

    public static void debugAddApp(String msg) {
        // Gated by the cached debugEnabled flag rather than a live isLoggable check, so in a build
        // where BuildUtil.DEBUG is true it always logs.
        if (debugEnabled) {
            Log.d(TAG, "Launcher.add_app>> " + msg);
        }
    }

    public static void debugAddAppE(String msg) {
        // Same output as debugAddApp, but with no gate.
        Log.d(TAG, "Launcher.add_app>> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugLocationD(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "Launcher.location>>" + tag + ": >> " + msg);
        }
    }

    public static void debugLocationE(String tag, String msg) {
        Log.e(TAG, "Launcher.location>>" + tag + ": >> " + msg);
    }

    public static void debugAppCenterE(String tag, String msg) {
        Log.e(TAG, "AppCenter.TAG>>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugAppCenterD(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.d(TAG, "AppCenter.TAG>>" + tag + ": >> " + msg);
        }
    }

    /**
     * Both Discovery methods write identically at error priority with no gate, so the D suffix
     * does not lower the level here.
     */
    public static void debugDiscoveryD(String tag, String msg) {
        Log.e(TAG, "Launcher.Discovery >>" + tag + ": >> " + msg);
    }

    public static void debugDiscoveryE(String tag, String msg) {
        Log.e(TAG, "Launcher.Discovery >>" + tag + ": >> " + msg);
    }

    @SuppressLint("LogTagMismatch")
    public static void debugSwitchTools(String tag, String msg) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            // Logs under Launcher.Log_SwitchTool while the gate still checks Launcher.Log, so
            // making only the longer tag loggable prints nothing.
            Log.d(TAG + "_SwitchTool", tag + ": >> " + msg);
        }
    }
}
