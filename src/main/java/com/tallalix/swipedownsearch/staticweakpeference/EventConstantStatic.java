/*
 * Holds the event ids and parameter keys used for analytics in the search library, plus the
 * replaceable EventConstantsInterface reference with its no-op fallback. Static helpers wrap a
 * name and value into a one-entry map and pass it to reportEvent under a fixed key. The reference
 * is written by SearchLibraryRepository.setSearchLibraryCallBack and read through getReference,
 * which never returns null. Several helpers also hand a caller-built map, such as one from
 * getSearchNewMcpMap, to oneSearchNewReport after calling reportEvent.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;

import com.tallalix.swipedownsearch.callback.EventConstantsInterface;
import com.tallalix.swipedownsearch.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class EventConstantStatic {

    public static  final String NEWSPAGE_LIKE_APP_NATIVE_ADS_TYPE  = "NewsPageLikeAppNativeAdsType";

    /**
     * Show and click event ids for the swipe-down sections. History, hotword, paste, recent app
     * and recent contact each have one of each; the like-app section has two show ids and a click
     * id; the ad card has a click id only.
     */
    public static final String SWIPE_DOWN_HISTORY_SHOW_EVENT = "swipe_down_history_show_event";
    public static final String SWIPE_DOWN_HISTORY_CLICK_EVENT = "swipe_down_history_click_event";
    public static final String SWIPE_DOWN_HOTWORD_SHOW_EVENT = "swipe_down_hotword_show_event";
    public static final String SWIPE_DOWN_HOTWORD_CLICK_EVENT = "swipe_down_hotword_click_event";
    public static final String SWIPE_DOWN_AD_CARD_CLICK_EVENT = "swipe_down_ad_card_click_event";
    public static final String SWIPE_DOWN_LIKEAPP_AD_SHOW_EVENT = "swipe_down_likeapp_ad_show_event";
    public static final String SWIPE_DOWN_LIKEAPP_WASH_SHOW_EVENT = "swipe_down_likeapp_wash_show_event";
    public static final String SWIPE_DOWN_LIKEAPP_CLICK_EVENT = "swipe_down_likeapp_click_event";
    public static final String SWIPE_DOWN_PASTE_SHOW_EVENT = "swipe_down_paste_show_event";
    public static final String SWIPE_DOWN_PASTE_CLICK_EVENT = "swipe_down_paste_click_event";
    public static final String SWIPE_DOWN_RECENTAPP_SHOW_EVENT = "swipe_down_recentapp_show_event";
    public static final String SWIPE_DOWN_RECENTAPP_CLICK_EVENT = "swipe_down_recentapp_click_event";
    public static final String SWIPE_DOWN_RECENTCONTACT_SHOW_EVENT = "swipe_down_recentcontact_show_event";
    public static final String SWIPE_DOWN_RECENTCONTACT_CLICK_EVENT = "swipe_down_recentcontact_click_event";

    /**
     * Fixed keys the click helpers report under: NEW for onSearchNewsClickEvent, SETTING_PAGE for
     * onSearchSettingClickEvent, COMPLEX for onSearchComplexClickEvent and LOCAL for
     * onSearchLocalClickEvent.
     */
    public static final String SWPIE_SEARCH_NEW_CLICK_KEY = "SearchNewClickKey";
    public static final String SWPIE_SEARCH_SETTING_CLICK_KEY = "SearchSettingClickKey";
    public static final String SWPIE_SEARCH_SETTING_PAGE_CLICK_KEY = "SearchSettingPageClickKey";
    public static final String SWPIE_SEARCH_COMPLEX_CLICK_KEY = "SearchComplexClickKey";
    public static final String SWPIE_SEARCH_LOCAL_CLICK_KEY = "SearchLocalClickKey";
    public static final String SWPIE_SEARCH_LOCAL_APP_CLICK_KEY = "SearchLocalAppClickKey";
    public static final String SWPIE_SEARCH_LOCAL_APP_ADDRESS_CLICK_KEY = "SearchLocalAppAddressClickKey";

    public static final String SWPIE_SEARCH_RECOMMEND_EVENT = "SearchRecommendEvent";
    public static final String SWPIE_SEARCH_SCAN_EVENT = "SearchScanEvent";
    public static final String SWPIE_SEARCH_HOTWORD_EVENT = "SearchHotWordEvent";
    public static final String SWPIE_SEARCH_CONTACT_EVENT = "SearchContactEvent";
    public static final String SWPIE_SEARCH_PASTE_EVENT = "SearchPasteEvent";

    public static final String SWPIE_SEARCH_SETTING_EVENT = "SearchSettingEvent";
    public static final String SWPIE_SEARCH_BTN_EVENT = "SearchBtnEvent";
    public static final String SWPIE_SEARCH_COMMON_EVENT = "SearchCommonEvent";

    public static final String SWPIE_SEARCH_UNFOLD_EVENT = "SearchUnfoldEvent";

    public static final String SWPIE_SEARCH_SETTING_CLOSE_COMMON_EVENT = "SearchSettingCloseCommonEvent";

    public static final String SWPIE_SEARCH_SETTING_CLOSE_HISTORY_EVENT = "SearchSettingCloseHistoryEvent";

    public static final String SWPIE_SEARCH_SETTING_CLOSE_HOTWORD_EVENT = "SearchSettingCloseHotwordEvent";

    /**
     * The COMPLEX group here and the LOCAL group below name the same items, differing only by the
     * Complex or Local part of each string.
     */
    public static final String SWPIE_SEARCH_COMPLEX_MORE_CLICK_EVENT = "SearchComplexMoreEvent";
    public static final String SWPIE_SEARCH_COMPLEX_CONTACT_CLICK_EVENT = "SearchComplexContactEvent";
    public static final String SWPIE_SEARCH_COMPLEX_SMS_CLICK_EVENT = "SearchComplexSmsEvent";
    public static final String SWPIE_SEARCH_COMPLEX_FILE_CLICK_EVENT = "SearchComplexFileEvent";
    public static final String SWPIE_SEARCH_COMPLEX_LOCAL_CLICK_EVENT = "SearchComplexLocalEvent";
    public static final String SWPIE_SEARCH_COMPLEX_LOCAL_LOCATION_CLICK_EVENT = "SearchComplexLocalLocationEvent";
    public static final String SWPIE_SEARCH_COMPLEX_THEME_CLICK_EVENT = "SearchComplexThemeEvent";
    public static final String SWPIE_SEARCH_COMPLEX_THEME_BTN_CLICK_EVENT = "SearchComplexThemeBtnEvent";

    public static final String SWPIE_SEARCH_COMPLEX_SETTING_CLICK_EVENT = "SearchComplexSettingEvent";

    public static final String SWPIE_SEARCH_LOCAL_MORE_CLICK_EVENT = "SearchLocalMoreEvent";
    public static final String SWPIE_SEARCH_LOCAL_CONTACT_CLICK_EVENT = "SearchLocalContactEvent";
    public static final String SWPIE_SEARCH_LOCAL_SMS_CLICK_EVENT = "SearchLocalSmsEvent";
    public static final String SWPIE_SEARCH_LOCAL_FILE_CLICK_EVENT = "SearchLocalFileEvent";
    public static final String SWPIE_SEARCH_LOCAL_LOCAL_CLICK_EVENT = "SearchLocalLocalEvent";
    public static final String SWPIE_SEARCH_LOCAL_LOCAL_LOCATION_CLICK_EVENT = "SearchLocalLocalLocationEvent";
    public static final String SWPIE_SEARCH_LOCAL_THEME_CLICK_EVENT = "SearchLocalThemeEvent";

    public static final String SWPIE_SEARCH_LOCAL_SETTING_CLICK_EVENT = "SearchLocalSettingEvent";

    public static final String SWPIE_SEARCH_LOCAL_THEME_BTN_CLICK_EVENT = "SearchLocalThemeBtnEvent";

    public static final String SWPIE_SEARCH_DELETE_HISTORY_EVENT = "SearchDeleteHistoryEvent";

    /**
     * Keys the six onSwipeDown*ShowClickEvent helpers report under, one per section, in the same
     * order as those helpers.
     */
    public static  final String SWIPE_DOWN_HISTORY_SHOW_CLICK_KEY = "swipe_down_history_show_click_key";
    public static  final String SWIPE_DOWN_HOTWORD_SHOW_CLICK_KEY = "swipe_down_hotword_show_click_key";
    public static  final String SWIPE_DOWN_LIKEAPP_SHOW_CLICK_KEY = "swipe_down_likeapp_show_click_key";
    public static  final String SWIPE_DOWN_PASTE_SHOW_CLICK_KEY = "swipe_down_paste_show_click_key";
    public static  final String SWIPE_DOWN_RECENTAPP_SHOW_CLICK_KEY = "swipe_down_recentapp_show_click_key";
    public static  final String SWIPE_DOWN_RECENTCONTACT_SHOW_CLICK_KEY = "swipe_down_recentcontact_show_click_key";

    public static final String SWIPE_VIEW_NATIVE_ADS_TYPE = "SwipeViewNativeAdsType";
    public static final String SWIPE_VIEW_NATIVE_ADS_TYPE_PRE = "Adroi_Swipe_View_Native_Ad_";

    /**
     * Fixed event id that onSearchLikeAppEvent reports under; the caller's key becomes the single
     * entry name in its parameter map.
     */
    public static final String SEARCH_LIKE_APP_KEY = "SearchLikeAppEventNew";

    public static final String SEARCH_LIKE_APP_REQUEST_EVENT = "SearchLikeAppRequest";
    public static final String SEARCH_LIKE_APP_SHOW_EVENT = "SearchLikeAppShow";
    public static final String SEARCH_LIKE_APP_CLICK_EVENT = "SearchLikeAppClick";
    public static final String SEARCH_LIKE_APP_SHOW_DETAIL_EVENT = "SearchLikeAppShowDetail";
    public static final String SEARCH_LIKE_APP_DOWN_START_EVENT = "SearchLikeAppDownStart";
    public static final String SEARCH_LIKE_APP_DOWN_EVENT = "SearchLikeAppDown";
    public static final String SEARCH_LIKE_APP_INSTALL_EVENT = "SearchLikeAppInstall";

    public static final String LONGCLICK_THEME_SPLASH_AD_EVENT = "ThemeSplashEvent";

    /**
     * Set from SearchLibraryRepository.setSearchLibraryCallBack; it starts null and may be set
     * back to null, so read it through getReference.
     */
    public static EventConstantsInterface reference = null;
    /**
     * No-op implementation returned while reference is null, which lets callers invoke onEvent or
     * oneSearchNewReport without a null check.
     */
    public static EventConstantsInterface defaultReference = new EventConstantsInterface() {
        @Override
        public void onEvent(Context context, String eventId, Map<String, String> map) {

        }

        @Override
        public void oneSearchNewReport(Context context, Map<String, Object> map) {

        }
    };

    public static EventConstantsInterface getReference() {
        return reference == null ? defaultReference : reference;
    }

    public static void reportEventMap(Context context, Map<String, String> map) {
    }

    /**
     * Receives a fixed event key and its parameter map; the map is null when the call comes from
     * onSearchEvent.
     */
    public static void reportEvent(Context context, String key, Map<String, String> map) {
    }

    /**
     * Builds the four-entry map for oneSearchNewReport, storing search_word under content and
     * timestamp as a boxed Long. For example, ("click", 5000L, "app", "abc") gives
     * {event_type=click, timestamp=5000, search_type=app, content=abc}.
     */
    public static Map<String, Object> getSearchNewMcpMap(String event_type, long timestamp, String search_type, String search_word) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", event_type);
        map.put("timestamp", timestamp);
        map.put("search_type", search_type);
        map.put("content", search_word);
        return map;
    }

    /**
     * Reports name and value as a one-entry map under SWPIE_SEARCH_COMPLEX_CLICK_KEY, then passes
     * complexSearchNewMap unchanged to oneSearchNewReport. For example, name "type" and value
     * "app" give {type=app}.
     */
    public static void onSearchComplexClickEvent(Context context, String name, String value, Map<String, Object> complexSearchNewMap) {
        Map<String, String> param = new HashMap<>();
        param.put(name, value);
        reportEvent(context, SWPIE_SEARCH_COMPLEX_CLICK_KEY, param);
        oneSearchNewReport(context, complexSearchNewMap);
    }

    /**
     * Reports the key with no parameters by passing a null map.
     */
    public static void onSearchEvent(Context context, String key) {
        reportEvent(context, key, null);
    }

    public static void onSearchLikeAppEvent(Context context, String key, String param) {
        // Logs the key and value before building the one-entry map {key=param}.
        LogUtil.e("AnalyticsDelegate", key + ": " + param);
        Map<String, String> param2 = new HashMap<>();
        param2.put(key, param);
        reportEvent(context, SEARCH_LIKE_APP_KEY, param2);
    }

    /**
     * The first string is used as the map key and the second as its value.
     */
    public static void onSearchLocalClickEvent(Context context, String name, String value, Map<String, Object> map) {
        Map<String ,String> param2 = new HashMap<>();
        param2.put(name, value);
        // Reported under SWPIE_SEARCH_LOCAL_CLICK_KEY; the caller's map then goes to
        // oneSearchNewReport.
        reportEvent(context, SWPIE_SEARCH_LOCAL_CLICK_KEY, param2);
        oneSearchNewReport(context, map);
    }

    public static void onSearchNewsClickEvent(Context context, String name, String value, Map<String, Object> commEventMap) {
        Map<String, String> param = new HashMap<>();
        param.put(name, value);
        // Same two steps as the complex helper, under SWPIE_SEARCH_NEW_CLICK_KEY.
        reportEvent(context, SWPIE_SEARCH_NEW_CLICK_KEY, param);
        oneSearchNewReport(context, commEventMap);
    }

    public static void onSearchSettingClickEvent(Context context, String name, String value, Map<String, Object> settingEventMap) {
        Map<String, String> param = new HashMap<>();
        param.put(name, value);
        // Uses SWPIE_SEARCH_SETTING_PAGE_CLICK_KEY, not SWPIE_SEARCH_SETTING_CLICK_KEY.
        reportEvent(context, SWPIE_SEARCH_SETTING_PAGE_CLICK_KEY, param);
        oneSearchNewReport(context, settingEventMap);
    }

    /**
     * Static method with the same name as the EventConstantsInterface method; the click helpers
     * call this one, not getReference().oneSearchNewReport.
     */
    public static void oneSearchNewReport(Context context, Map<String, Object> map) {
    }

    /**
     * Each onSwipeDown* helper sends one name and value as a one-entry map under its section's
     * SHOW_CLICK key and makes no oneSearchNewReport call.
     */
    public static void onSwipeDownHistoryShowClickEvent(Context context, String name, String value) {

        Map<String, String> map = new HashMap<>();
        map.put(name, value);
        reportEvent(context, SWIPE_DOWN_HISTORY_SHOW_CLICK_KEY, map);
    }

    public static void onSwipeDownHotWordShowClickEvent(Context context, String name, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(name, value);
        reportEvent(context, SWIPE_DOWN_HOTWORD_SHOW_CLICK_KEY, map);
    }

    public static void onSwipeDownLikeAppShowClickEvent(Context context, String name, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(name, value);
        reportEvent(context, SWIPE_DOWN_LIKEAPP_SHOW_CLICK_KEY, map);
    }

    public static void onSwipeDownPasteShowClickEvent(Context context, String name, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(name, value);
        reportEvent(context, SWIPE_DOWN_PASTE_SHOW_CLICK_KEY, map);
    }

    public static void onSwipeDownRecentAppShowClickEvent(Context context, String name, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(name, value);
        reportEvent(context, SWIPE_DOWN_RECENTAPP_SHOW_CLICK_KEY, map);
    }

    /**
     * Like the other section helpers, a null name or value is stored as given, since HashMap
     * accepts null keys and values.
     */
    public static void onSwipeDownRecentContactShowClickEvent(Context context, String name, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(name, value);
        reportEvent(context, SWIPE_DOWN_RECENTCONTACT_SHOW_CLICK_KEY, map);
    }
}
