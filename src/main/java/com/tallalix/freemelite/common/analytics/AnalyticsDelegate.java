/*
 * Routes the app's analytics calls through one static facade to whatever AbsAnalytics backend was
 * handed to preInit. Every forwarding call checks the shared delegate field first, so events sent
 * before preInit, or after the field is set to null, are silently dropped rather than failing. The
 * many named helpers each pin a fixed event name, usually wrap a single key and value in a fresh
 * HashMap, and funnel into onEvent with a map, which calls onEventWithParams. Several search and
 * card helpers also pass data to LiteMcpReportManager, and that call happens whether or not a
 * delegate is set. Callers should run preInit, then initialize, before relying on events.
 */
package com.tallalix.freemelite.common.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsDelegate {

    // Analytics implementation that all events are forwarded to; events are dropped while unset.
    public static AbsAnalytics delegate;

    /**
     * Only stores the backend; the Application argument is not read here, and the backend's own
     * initialize is not called until initialize runs.
     */
    public static void preInit(Application application, AbsAnalytics analytics) {
        delegate = analytics;
    }

    /**
     * Forwards once to the backend's initialize, and does nothing if preInit has not supplied a
     * backend yet.
     */
    public static void initialize(Context context) {
        if (delegate != null) {
            delegate.initialize(context);
        }
    }

    /**
     * Plain event with no parameters; it reaches the backend's onEvent, not onEventWithParams.
     */
    public static void onEvent(Context context, String eventName) {
        if (delegate != null) {
            delegate.onEvent(context, eventName);
        }
    }

    /**
     * Central path for parameterized events: nearly every helper below ends here, so a change to
     * its null check or target method affects all of them.
     */
    public static void onEvent(Context context, String eventName, Map<String, String> map) {
        if (delegate != null) {
            delegate.onEventWithParams(context, eventName, map);
        }
    }

    /**
     * Behaves the same as the Map overload of onEvent; the HashMap parameter type only narrows
     * what callers may pass.
     */
    public static void tallalixStaticEvent(Context context, String eventName, HashMap<String, String> map) {
        if (delegate != null) {
            delegate.onEventWithParams(context, eventName, map);
        }
    }

    /**
     * The map is built before the delegate check, so with no backend the work is done and
     * discarded; a null key or value is stored as given, since HashMap accepts nulls.
     */
    public static void onEvent(Context context, String eventName, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        if (delegate != null) {
            delegate.onEventWithParams(context, eventName, map);
        }
    }

    /**
     * Pairs keys[i] with values[i]. values must be at least as long as keys or an
     * ArrayIndexOutOfBoundsException is thrown, and extra values are ignored. A repeated key keeps
     * the last value, e.g. keys {a,a} and values {1,2} give {a=2}.
     */
    public static void onEvent(Context context, String eventName, String[] keys,
                               String[] values) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        if (delegate != null) {
            delegate.onEventWithParams(context, eventName, map);
        }
    }

    /**
     * Lifecycle hooks pass the Activity straight through; like the other forwards, nothing happens
     * without a backend.
     */
    public static void onCreate(Activity activity) {
        if (delegate != null) {
            delegate.onCreate(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (delegate != null) {
            delegate.onPause(activity);
        }
    }

    public static void onResume(Activity activity) {
        if (delegate != null) {
            delegate.onResume(activity);
        }
    }

    /**
     * Writes the name to the debug log, then reports it under the ActivityEvent event with key
     * ActivityType.
     */
    public static void onActivityEvent(Context context, String activityClassName) {
        DebugUtil.debugLaunchD("Search_Box_Application", ">>>>>>>activity className= "
                + activityClassName);
        Map<String, String> map = new HashMap<>();
        map.put("ActivityType", activityClassName);
        onEvent(context, "ActivityEvent", map);
    }

    /**
     * 新开屏广告点击\展示次数统计
     */
    public static void onAdEvent(Context context,
                                 Map<String, String> map) {
        onEvent(context, "ThemeSplashEvent", map);
    }

    /**
     * Only builds and returns a map and sends nothing. The long timestamp is autoboxed to Long,
     * which is why the value type is Object, matching the Map<String, Object> mcpMap parameter of
     * the search click helpers below.
     */
    public static Map<String, Object> getSearchNewMcpMap(String event_type, long timestamp, String search_type, String content) {
        Map<String, Object> mcpMapTemp = new HashMap<>();
        mcpMapTemp.put("event_type", event_type);
        mcpMapTemp.put("timestamp", timestamp);
        mcpMapTemp.put("search_type", search_type);
        mcpMapTemp.put("content", content);
        return mcpMapTemp;
    }

    /**
     * This helper and the next three only fix the event name; the caller's map is forwarded
     * unchanged.
     */
    public static void onAdsEvent(Context context,
                                  Map<String, String> map) {
        onEvent(context, "RecomendEvent", map);
    }

    public static void onAdFeedEvent(Context context,
                                     Map<String, String> map) {
        onEvent(context, "LauncherFeedbackEvent", map);
    }


    public static void onIconAppClickEvent(Context context,
                                           Map<String, String> map) {
        onEvent(context, "Icon_App_Click_Event", map);
    }

    public static void onJumpEvent(Context context, Map<String, String> map) {
        onEvent(context, "Jump_App_Event", map);
    }

    /**
     * Sends two reports per call: the one-entry map goes to the analytics backend under
     * SearchLocalClickKey, and mcpMap goes separately to LiteMcpReportManager, which is reached
     * even when no backend is set.
     */
    public static void onSearchLocalClickEvent(Context context, String key, String value, Map<String, Object> mcpMap) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "SearchLocalClickKey", map);
        LiteMcpReportManager.oneSearchNewReport(context, mcpMap);
    }

    /**
     * Same two-report pattern, differing only in event name; the complex and settings helpers
     * below follow it too.
     */
    public static void onSearchNewsClickEvent(Context context, String key, String value, Map<String, Object> mcpMap) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "SearchNewClickKey", map);
        LiteMcpReportManager.oneSearchNewReport(context, mcpMap);
    }

    public static void onSearchComplexClickEvent(Context context, String key, String value, Map<String, Object> mcpMap) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "SearchComplexClickKey", map);
        LiteMcpReportManager.oneSearchNewReport(context, mcpMap);
    }

    /**
     * Logs the pair through the recommend debug channel before sending. Unlike the search click
     * helpers it takes no mcpMap and reports only to the backend.
     */
    public static void onSearchLikeAppEvent(Context context, String key, String value) {
        DebugUtil.debugRecommendE("AnalyticsDelegate", key + ": " + value);
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "SearchLikeAppEventNew", map);
    }

    public static void onSearchSettingClickEvent(Context context, String key, String value, Map<String, Object> mcpMap) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "SearchSettingPageClickKey", map);
        LiteMcpReportManager.oneSearchNewReport(context, mcpMap);
    }

    /**
     * The left-screen and swipe-down helpers from here on share one shape: one caller-chosen key
     * and value under a fixed snake_case event name, with no debug log and no second report.
     */
    public static void onLeftOneKsShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "left_one_ks_show_click_key", map);
    }

    public static void onLeftTwoKsShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "left_two_ks_show_click_key", map);
    }

    public static void onSwipeDownLikeAppShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "swipe_down_likeapp_show_click_key", map);
    }

    public static void onSwipeDownHistoryShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "swipe_down_history_show_click_key", map);
    }

    public static void onSwipeDownPasteShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "swipe_down_paste_show_click_key", map);
    }

    public static void onSwipeDownNewsKsShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "swipe_down_news_ks_show_click_key", map);
    }

    public static void onSwipeDownHotWordShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "swipe_down_hotword_show_click_key", map);
    }

    public static void onSwipeDownRecentAppShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "swipe_down_recentapp_show_click_key", map);
    }

    public static void onSwipeDownRecentContactShowClickEvent(Context context, String key, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "swipe_down_recentcontact_show_click_key", map);
    }

    /**
     * The folder and hot-app helpers from here through onNecessaryFolderEvent log the pair first,
     * then send it under an event name ending in New.
     */
    public static void onCommonFolderEvent(Context context, String key, String value) {
        DebugUtil.debugRecommendE("AnalyticsDelegate", key + ": " + value);
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "CommonFolderEventNew", map);
    }

    public static void onFolderBelowEvent(Context context, String key, String value) {
        DebugUtil.debugRecommendE("AnalyticsDelegate", key + ": " + value);
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "FolderBelowEventNew", map);
    }

    public static void onDefaultYYbAppEvent(Context context, String key, String value) {
        DebugUtil.debugRecommendE("AnalyticsDelegate", key + ": " + value);
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "DefaultYybAppEventNew", map);
    }

    public static void onNewspageHotAppEvent(Context context, String key, String value) {
        DebugUtil.debugRecommendE("AnalyticsDelegate", key + ": " + value);
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "NewspageHotAppEventNew", map);
    }

    public static void onBoutiqueFolderEvent(Context context, String key, String value) {
        DebugUtil.debugRecommendE("AnalyticsDelegate", key + ": " + value);
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "BoutiqueFolderEventNew", map);
    }

    public static void onNecessaryFolderEvent(Context context, String key, String value) {
        DebugUtil.debugRecommendE("AnalyticsDelegate", key + ": " + value);
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, value);
        onEvent(context, "NecessaryFolderEventNew", map);
    }

    /**
     * Despite the folder name, this overload reports under ThemeSplashEvent with key
     * LauncherCommonNativeAdsType, while the Map overload below uses CommonFolderEvent.
     */
    public static void onCommonFolderAdEvent(Context context, String adType) {
        Map<String, String> map = new HashMap<>();
        map.put("LauncherCommonNativeAdsType", adType);
        onEvent(context, "ThemeSplashEvent", map);
    }


    public static void onCommonFolderAdEvent(Context context,
                                             Map<String, String> map) {
        onEvent(context, "CommonFolderEvent", map);
    }

    /**
     * The value is a fixed prefix with adType appended. The two news-page helpers share the key
     * NewsPageNativeAdsType, so only the prefix tells them apart.
     */
    public static void onNewsPageAdEvent(Context context, String adType) {
        Map<String, String> map = new HashMap<>();
        map.put("NewsPageNativeAdsType", "Adroi_NewsPage_Native_Ad_" + adType);
        onEvent(context, "ThemeSplashEvent", map);
    }

    public static void onNewsPage2AdEvent(Context context, String adType) {
        Map<String, String> map = new HashMap<>();
        map.put("NewsPageNativeAdsType", "Adroi_NewsPage2_Native_Ad_" + adType);
        onEvent(context, "ThemeSplashEvent", map);
    }

    /**
     * Uses the same prefix scheme under its own key, SwipeViewNativeAdsType, inside
     * ThemeSplashEvent.
     */
    public static void onSwipViewAdEvent(Context context, String adType) {
        Map<String, String> map = new HashMap<>();
        map.put("SwipeViewNativeAdsType", "Adroi_Swipe_View_Native_Ad_" + adType);
        onEvent(context, "ThemeSplashEvent", map);
    }

    public static void onPageStart(Context context, String pageName, String referrer) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    /**
     * Builds the event name from pageName, e.g. pageName news gives news_show_event; no parameters
     * are attached.
     */
    public static void onWidgetCardsShowEvent(Context context, String pageName) {

        onEvent(context, pageName + "_show_event");
    }

    public static void onWidgetCardsVisibleEvent(Context context, String pageName) {
        onEvent(context, pageName + "_visible_event");
    }

    /**
     * The backend gets pageName_click_event with data under card_click_data, while
     * LiteMcpReportManager gets one flattened string, e.g. pageName news and data weather give
     * news_click_event_weather.
     */
    public static void onWidgetCardsClickEvent(Context context, String pageName, String data) {

        Map<String, String> map = new HashMap<>();
        map.put("card_click_data", data);
        onEvent(context, pageName + "_click_event", map);
        LiteMcpReportManager.newsPageCardClick(context, pageName + "_click_event" + "_" + data);
    }

    /**
     * Takes a prefix that already combines page and card. Both the backend and
     * LiteMcpReportManager receive it with _click_event appended, and no map is sent.
     */
    public static void onWidgetCardsClickEvent(Context context, String page2cardEvent) {
        onEvent(context, page2cardEvent + "_click_event");
        LiteMcpReportManager.newsPageCardClick(context, page2cardEvent + "_click_event");

    }

    /**
     * pageName is used directly as the event name. The map must not be null because its name entry
     * is read for the second report, e.g. name search gives pageName_click_search, and a missing
     * entry yields the text null.
     */
    public static void onWebsiteClickEvent(Context context, String pageName, Map<String, String> map) {
        onEvent(context, pageName, map);
        LiteMcpReportManager.newsPageCardClick(context, pageName + "_click_" + map.get("name"));
    }

    /**
     * Both HaoKan helpers share the event hao_kan_key and differ only in the parameter key, so
     * that key shows which kind was reported.
     */
    public static void onHaoKanEvent(Context context, String event) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("hao_kan_event", event);
        onEvent(context, "hao_kan_key", map);
    }

    public static void onHaoKanMd5Event(Context context, String event) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("hao_kan_md5_event", event);
        onEvent(context, "hao_kan_key", map);
    }

    /**
     * The caller's string is sent as the event name itself, with no parameters.
     */
    public static void onRightScreenClickEvent(Context context, String event) {
        onEvent(context, event);
    }

    /**
     * Here too the caller's event string is the event name; time is passed as a string under key
     * time, with no parsing or formatting.
     */
    public static void onRightScreenUseEvent(Context context, String event, String time) {
        Map<String, String> map = new HashMap<>();
        map.put("time", time);

        onEvent(context, event, map);
    }

}
