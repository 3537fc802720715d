/*
 * Builds intents that open screens in the caller's own package, other apps or a browser, or that
 * send broadcasts. Most starters set a component or class in the caller's package, add CLEAR_TOP
 * and hand off to CommonUtilities.startActivitySafely, while startBrowser and
 * startBigLauncherActivity call startActivity directly inside try blocks. The theme club entry
 * picks a splash screen or the main screen through shouldShowSplashAd. That method reads stored ad
 * settings and counters from CommonPreferences and combines the click-limit check with the
 * activation window from isInEffectTime. The class keeps no state beyond its constants.
 */
package com.tallalix.freemelite.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.CommonUtilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class Router {
    public static final String TAG = "Router";

    public static final String EXTRA_WEBSITE_URL = "url";
    public static final String EXTRA_KEY_THEMECLUB = "themeclubtype";
    public static final String SHOW_TITLE = "show_title";

    public static final String THEME_SPLASH_ACTIVITY =
            "com.tallalix.freemelite.themeclub.ui.activity.Theme_Activity_Splash";
    public static final String THEME_SPLASH_ACTION =
            "tallalix.intent.action.ThemeClub_2.0_splash";
    public static final String THEME_MAIN_ACTIVITY =
            "com.tallalix.freemelite.themeclub.ui.activity.MainActivity";
    public static final String THEME_CLUB_ACTION =
            "tallalix.intent.action.ThemeClub_2.0";
    public static final String APP_MARKET_ACTIVITY =
            "com.tallalix.widget.newspage.module.moduleappmarket.AppMarketActivity";
    public static final String DISCOVERY_ACTIVITY =
            "com.tallalix.discovery.ui.activity.MainActivity";
    public static final String SHORTCUT_QUICK_SETTINGS =
            "com.tallalix.freemesettings.SettingsActivity";
    public static final String SHORTCUT_QUICK_FEEDBACK =
            "com.tallalix.launcher.shortcut.Feedback";
    public static final String SHORTCUT_BATTERY_SAVE =
            "com.tallalix.launcher.shortcut.BatterySave";
    public static final String EXTRA_SEARCH_KEYWORD = "keyword";
    public static final String EXTRA_SEARCH_TYPE = "type";
    public static final String EXTRA_SEARCH_VALUE = "searchvalue";

    /**
     * These values travel as the EXTRA_KEY_THEMECLUB int extra, and only THEME and WALLPAPER
     * produce an analytics event when launched.
     */
    public static final int THEMECLUB_TYPE_THEME = 0;
    public static final int THEMECLUB_TYPE_WALLPAPER = 1;
    public static final int THEMECLUB_TYPE_MINE = 2;

    public static final String WIDGET_THEMECLUB_THEME =
            "com.tallalix.launcher.shortcut.Theme";
    public static final String WIDGET_THEMECLUB_WALLPAPPER =
            "com.tallalix.launcher.shortcut.Wallpaper";
    public static final String WIDGET_WEATHER_WITH_SEARCHBOX_TWO =
            "com.tallalix.weather.controller";
    public static final String WIDGET_PROVIDER_TORCH =
            "com.tallalix.freemesettings.TorchWidgetProvider";

    /**
     * The search data uri is this prefix followed by the type number, a slash and the encoded
     * keyword, as built in startSearchActivity(Context, Bundle).
     */
    public static final String SEARCH_URI_PREFIX = "tallalixSearch://search.example:200/";
    public static final String SEARCH_ACTIVITY_ACTION =
            "tallalix.freemelite.intent.action.SearchActivity";
    public static final String EMPTY_STRING = "";
    /**
     * Used when no extras bundle is given or the bundle has no EXTRA_SEARCH_TYPE entry.
     */
    public static final int DEFAULT_SEARCH_TYPE = 3;

    public static final String WEATHER_DETAIL_ACTIVITY =
            "com.tallalix.weather.self.WeatherDetailActivity";
    public static final String BATTERY_SAVE_ACTIVITY =
            "com.zhuoyi.security.batterysave.BS_MainActivity";
    public static final String LAUNCHER_ACTIVITY =
            "com.tallalix.launcher.Launcher";

    public static final String ODM_PACKAGE = "com.tallalix.freemelite.odm";

    public static final String URL_HTTP_HEAD = "http://";
    public static final String URL_HTTPS_HEAD = "https://";

    /**
     * setPackage limits delivery to receivers in the caller's own app.
     */
    public static void startCleanUp(Context context) {
        Intent intent = new Intent("tallalix.intent.action.CleanWidget");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * CLEAR_TOP brings an existing instance of the detail screen in the task to the front and
     * finishes the activities above it, instead of stacking a second copy.
     */
    public static void startWeatherActivity(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(new ComponentName(context.getPackageName(),
                WEATHER_DETAIL_ACTIVITY));
        CommonUtilities.startActivitySafely(context, intent);
    }

    public static void startBatterySaveActivity(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(new ComponentName(context.getPackageName(),
                BATTERY_SAVE_ACTIVITY));
        CommonUtilities.startActivitySafely(context, intent);
    }

    /**
     * Passes isClearTask false, so the splash route can still be taken.
     */
    public static void startThemeClubActivity(Context context) {
        startThemeClubActivity(context, THEMECLUB_TYPE_THEME, false);
    }

    /**
     * The mine and wallpaper entries go through the two-argument overload, which also passes
     * isClearTask false.
     */
    public static void startMineActivity(Context context) {
        startThemeClubActivity(context, THEMECLUB_TYPE_MINE);
    }

    public static void startWallpaperActivity(Context context) {
        startThemeClubActivity(context, THEMECLUB_TYPE_WALLPAPER);
    }

    public static void startThemeClubActivity(Context context, int themeclubType) {
        startThemeClubActivity(context, themeclubType, false);
    }

    /**
     * With isClearTask true the main screen is always chosen, even when a splash ad would qualify;
     * the flag affects only that choice.
     */
    public static void startThemeClubActivity(Context context, int themeclubType,
                                              boolean isClearTask) {
        Intent intent = new Intent();
        boolean isShowThemeAD = shouldShowSplashAd(context);
        // The splash needs all three conditions: not clearing, the ad rule passing and a network
        // connection. With no network, for example, the main screen opens with THEME_CLUB_ACTION.
        if (!isClearTask &&
                isShowThemeAD &&
                CommonUtilities.isNetworkAvailable(context)) {
            intent.setClassName(context, THEME_SPLASH_ACTIVITY);
            intent.setAction(THEME_SPLASH_ACTION);
        } else {
            intent.setClassName(context, THEME_MAIN_ACTIVITY);
            intent.setAction(THEME_CLUB_ACTION);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The type is forwarded as an int extra to whichever of the two screens was chosen.
        intent.putExtra(EXTRA_KEY_THEMECLUB, themeclubType);

        // Only theme and wallpaper types are counted. THEMECLUB_TYPE_MINE or any other value skips
        // the event but still launches.
        if (themeclubType == THEMECLUB_TYPE_THEME) {
            AnalyticsDelegate.onEvent(context,
                    "ThemeStartMethodEvent",
                    "ThemeStartMethodType",
                    "theme_start");
        } else if (themeclubType == THEMECLUB_TYPE_WALLPAPER) {
            AnalyticsDelegate.onEvent(context,
                    "ThemeStartMethodEvent",
                    "ThemeStartMethodType",
                    "wallpaper_start");
        }

        CommonUtilities.startActivitySafely(context, intent);
    }

    public static void startAppMarketActivity(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(new ComponentName(context.getPackageName(), APP_MARKET_ACTIVITY));
        CommonUtilities.startActivitySafely(context, intent);
    }

    public static void startDiscoveryActivity(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setClassName(context, ...) takes the package from the context, so it resolves the same
        // way as the ComponentName form used above.
        intent.setClassName(context, DISCOVERY_ACTIVITY);
        CommonUtilities.startActivitySafely(context, intent);
    }

    public static void startKaishouActivity(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClassName(context, "com.tallalix.widget.newspage.kd.KdActivity");
        CommonUtilities.startActivitySafely(context, intent);
    }

    public static void startBrowser(Context context, String url,
                                    boolean isNewTask, boolean isOverseaNews) {
        // A null or empty url returns without launching anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith(URL_HTTP_HEAD) && !url.startsWith(URL_HTTPS_HEAD)) {
            url = URL_HTTP_HEAD + url;
        }

        // NEW_TASK lets this run from a non-activity context. Any failure, such as no app handling
        // ACTION_VIEW for the uri, is swallowed.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    public static void startSearchActivity(Context context) {
        startSearchActivity(context, null);
    }

    /**
     * Unlike startSearchActivity, this passes the value as an extra with no data uri. It also uses
     * NEW_TASK instead of CLEAR_TOP and adds the default category explicitly.
     */
    public static void startNewspageSearchActivity(Context context, String searchValue) {
        Intent intent = new Intent();
        intent.setAction("tallalix.freemelite.intent.action.SearchActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_SEARCH_VALUE, searchValue);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonUtilities.startActivitySafely(context, intent);
    }

    /**
     * The search target reads its arguments from the data uri, not from extras. With no extras the
     * uri is the prefix followed by "3/". With type 1 and keyword "abc" it is the prefix followed
     * by "1/abc". The keyword is percent-encoded, so characters such as '/' or '?' stay inside the
     * last path segment.
     */
    public static void startSearchActivity(Context context, Bundle extras) {
        Intent intent = new Intent(SEARCH_ACTIVITY_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setPackage(context.getPackageName());

        String keyWord = EMPTY_STRING;
        int type = DEFAULT_SEARCH_TYPE;

        if (extras != null) {
            // Bundle.getString with a default also returns the empty string when the key is
            // present but mapped to null, so the uri never contains "null".
            keyWord = extras.getString(EXTRA_SEARCH_KEYWORD, EMPTY_STRING);
            type = extras.getInt(EXTRA_SEARCH_TYPE, DEFAULT_SEARCH_TYPE);
        }

        Uri uri = Uri.parse(SEARCH_URI_PREFIX + type + "/" + Uri.encode(keyWord));
        intent.setData(uri);

        CommonUtilities.startActivitySafely(context, intent);
    }

    /**
     * A partner boolean chooses between two routes: asking the settings screen to perform the
     * switch, or starting the other home app directly and then notifying settings by broadcast.
     * The outer catch means that any failure on the direct route, such as the home app being
     * absent, is only logged.
     */
    public static void startBigLauncherActivity(Context context) {
        try {
            boolean mStartBigFromSettings = Partner.getBoolean(context,
                    "def_start_big_from_setting");
            DebugUtil.debugLaunch(TAG, "startBigLauncherActivity startBigFromSettings = "
                    + mStartBigFromSettings);

            if (mStartBigFromSettings) {
                DebugUtil.debugLaunch(TAG, "start launcher from settings by start activity. ");
                try {
                    Intent intent = new Intent();
                    // The settings component is addressed by explicit package and class. Here
                    // "default_simple" is the int 1, while the broadcast below sends it as the
                    // boolean true, so each receiver must read it with its own type.
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.tallalix.settings.launcherstyle.DesktopSwitchStyleActivity"));
                    intent.setAction("exit_biglauncher_broadcast_action");
                    intent.putExtra("default_simple", 1);
                    intent.putExtra("switch_to_simple", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    DebugUtil.debugLaunch(TAG, "switch to big launcher err:" + e.toString());
                }
            } else {
                // Restricting the home intent to one package means only that app's home activity
                // can match, so no chooser appears.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.tallalix.biglauncher");
                context.startActivity(intent);

                // The broadcast follows the start. If startActivity throws, the outer catch is
                // reached and no broadcast is sent.
                Intent intentRECEIVER = new Intent();
                intentRECEIVER.setComponent(new ComponentName(
                        "com.android.settings",
                        "com.tallalix.settings.launcherstyle.LauncherChangeReceiver"));
                intentRECEIVER.setAction("exit_biglauncher_broadcast_action");
                intentRECEIVER.putExtra("default_simple", true);
                intentRECEIVER.putExtra("switch_to_simple", true);
                context.sendBroadcast(intentRECEIVER);
            }
        } catch (Exception e) {
            DebugUtil.debugLaunchE(TAG, "startBigLauncherActivity err: " + e.toString());
        }
    }

    /**
     * Returns true only when the click limit is not reached, the device is outside the activation
     * window, the switch is 1 and the interval has passed since the last ad time. For example,
     * adInterval 2 gives 2*60*60*1000 = 7,200,000 ms, and with adTime 0 (the default) any current
     * time passes. Math.abs makes a stored time in the future count by its distance too.
     */
    public static boolean shouldShowSplashAd(Context context) {
        long adTime = CommonPreferences.get().getLong("theme_splash_adslot_last_time", 0);
        int adSwitch = CommonPreferences.get().getInt("theme_splash_adslot_switch", 1);
        int adInterval = CommonPreferences.get().getInt("theme_splash_adslot_time_interval", 0);
        int effectDays = CommonPreferences.get().getInt("theme_splash_adslot_effect_time", 0);
        String severTime = CommonPreferences.get().getString("ad_sever_time", "");
        String activeTime = context.getSharedPreferences("overseas_statistics_cfg",
                Context.MODE_PRIVATE).getString("activeTime", "");
        Log.d("GoogleAd", "startThemeClubActivity adTime:"
                + adTime + ",adSwitch:" + adSwitch + ",adInterval:" + adInterval);
        Log.d("GoogleAd", "startThemeClubActivity activeTime:" + activeTime);
        // The click limit is checked first, so with no click limits stored (total 0) no ad is
        // shown, whatever the switch or interval.
        if (isOutOfClickLimit()) {
            Log.d("GoogleAd", "startThemeClubActivity isOutClickCount,no ad");
            return false;
        } else if (effectDays > 0 && !TextUtils.isEmpty(severTime)
                && isInEffectTime(activeTime, severTime, effectDays)) {
            Log.d("GoogleAd", "startThemeClubActivity isIneffectTime,no ad");
            return false;
        } else if (adSwitch == 1 && Math.abs(System.currentTimeMillis() - adTime)
                > adInterval * 60L * 60 * 1000) {
            Log.d("GoogleAd", "startThemeClubActivity need to splash ad");
            return true;
        }
        return false;
    }

    /**
     * Both strings must parse as yyyy-MM-dd HH:mm:ss in the default time zone. An empty input,
     * effectDays 0 or a parse failure returns false, which leaves the ad allowed.
     */
    public static boolean isInEffectTime(String activeTime, String severTime, int effectDays) {
        if (TextUtils.isEmpty(severTime)) {
            DebugUtil.d("GoogleAd", "isIneffectTime severTime is empty");
            return false;
        }
        if (effectDays == 0) {
            DebugUtil.d("GoogleAd", "isIneffectTime effectDays is 0");
            return false;
        }
        if (TextUtils.isEmpty(activeTime)) {
            DebugUtil.d("GoogleAd", "isIneffectTime activeTime is empty");
            return false;
        }
        DateFormat dateFormater =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Long serverDate = dateFormater.parse(severTime).getTime();
            Long activeDate = dateFormater.parse(activeTime).getTime();
            // For example, effectDays 3 gives 259,200,000 ms, so a server time two days after
            // activation is inside the window. A server time earlier than activation gives a
            // negative difference, which is also inside.
            if ((serverDate - activeDate) < (effectDays * 86400000L)) {
                DebugUtil.d("GoogleAd", "isIneffectTime is in effecttime");
                return true;
            }
        } catch (Exception e) {
            DebugUtil.d("GoogleAd", "isIneffectTime error:${e.message}");
        }
        DebugUtil.d("GoogleAd", "isIneffectTime is out effecttime,can show ad");
        return false;
    }

    /**
     * True means no ad. A limit of 0, including the default for a missing key, counts as already
     * reached. The global daily count is checked against the global limit, then this slot's daily
     * count against its own limit. For example, total 5 with 5 today gives true; total 5 with 2
     * today, slot limit 3 and 1 today gives false.
     */
    public static boolean isOutOfClickLimit() {
        int total = CommonPreferences.get().getInt("ad_total_click_count", 0);
        DebugUtil.d(TAG, "isOutClickCount ====> total:$total");
        if (total == 0) {
            DebugUtil.d(TAG, "isOutClickCount ====> total is 0,return");
            return true;
        }
        int totalToday = CommonPreferences.get().getInt("ad_total_click_count_today", 0);
        DebugUtil.d(TAG, "isOutClickCount ====> totalToday:$totalToday");
        if (totalToday >= total) {
            DebugUtil.d(TAG, "isOutClickCount ====> totalToday >= total,return");
            return true;
        }
        int eachPos = CommonPreferences.get().getInt("theme_splash_adslot_click_count", 0);
        DebugUtil.d(TAG, "isOutClickCount ====> eachPos:$eachPos");
        if (eachPos == 0) {
            DebugUtil.d(TAG, "isOutClickCount ====> eachPos is 0,return");
            return true;
        }
        int eachToday = CommonPreferences.get().getInt("theme_splash_adslot_click_count_today", 0);
        DebugUtil.d(TAG, "isOutClickCount ====> eachToday:$eachToday");
        if (eachToday >= eachPos) {
            DebugUtil.d(TAG, "isOutClickCount ====> eachToday >= eachPos,return");
            return true;
        }
        return false;
    }
}
