/*
 * Defines the analytics event names for the swipe-down search screen and sends every report to a
 * pluggable EventConstantsInterface sink. Callers pass bare names. reportEventWithParams adds the
 * search_v2_ prefix and needs a Context previously given to setContext. It sends each event twice:
 * once as name plus parameter map to onEvent, and once as a four-field map to oneSearchNewReport.
 * The first-page and second-page report methods send a given key only once, tracked by per-key
 * flags in two static maps, until the matching reset method marks every known key as due again.
 * Without an installed reference, get returns a sink that ignores everything.
 */
package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.Context;
import android.util.Log;

import com.tallalix.swipedownsearch.callback.EventConstantsInterface;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EventConstantStaticV2 {
    public static final String TAG = "EventConstantStaticV2";
    /**
     * Prepended only inside reportEventWithParams, so the constants and the dedup keys stay
     * unprefixed: WEB_SHOW_EVENT goes out as search_v2_web_show.
     */
    public static final String EVENT_PREFIX = "search_v2_";
    public static final String MORE_LOCAL_CLICK_EVENT =  "more_local_click";
    public static final String SWIPE_SEARCH_MSM_UNFOLD_CLICK_EVENT =  "swipe_down_sms_expand_click"; //短信更多点击
    public static final String SWIPE_SEARCH_RECENT_UNFOLD_CLICK_EVENT =  "swipe_down_recent_expand_click";  //最新点击
    public static final String SWIPE_SEARCH_HISTORY_UNFOLD_CLICK_EVENT =  "history_expand_click";//历史搜索点击
    public static final String SWIPE_SEARCH_CONTACT_UNFOLD_CLICK_EVENT =  "contact_expand_click";  //联系点击
    public static final String SWIPE_SEARCH_LOCAL_FILE_UNFOLD_CLICK_EVENT =  "local_file_expand_click";//本地更多点击
    public static final String SWIPE_SEARCH_SETTING_UNFOLD_CLICK_EVENT =  "setting_expand_click";  //更设置
    public static final String EARCH_BOX_SETTING_CLICK_EVENT =  "search_box_setting_click"; //头部设置按钮
    public static final String SETTINGS_SHOW_EVENT =  "settings_show" ; //设置入口显示
    public static final String HISTORY_PAGE_SHOW =  "history_page_show" ; //历史搜索
    public static final String SMS_SHOW_EVENT =  "sms_show" ; //短信入口显示
    public static final String LOCAL_APP_SHOW_EVENT =  "local_app_show"; //应用入口显示
    public static final String ZMCALENDAR_SHOW_EVENT =  "zmcalendar_show"; //日历入口显示
    public static final String LOCAL_FILE_SHOW_EVENT =  "local_file_show"; //文件入口显示
    public static final String WEB_SHOW_EVENT = "web_show"; //web入口显示
    public static final String KD_SHOW_EVENT = "kd_show"; //快递入口显示
    public static final String CONTACT_SHOW_EVENT = "contact_show"; //联系人入口显示
    public static final String RINGTONE_SHOW_EVENT = "ringtone_show"; //铃声裁剪入口显示
    public static final String RINGTONE_TO_APP_SEARCH = "cringtone_to_app_search";
    public static final String THEMECLUB_SHOW_EVENT = "themeclub_show"; //主题入口显示
    public static final String THEMECLUB_CLICK_EVENT = "themeclub_click";
    public static final String FIRST_PAGE_SHOW = "first_page_show"; //一屏显示
    public static final String GUESS_LIKE_PAGE_SHOW = "guess_like_page_show"; //猜你喜欢内容显示
    public static final String NETWORK_SEARCH_COUNT = "network_search_count"; //搜索
    public static final String LOCAL_SEARCH_COUNT = "local_search_count"; //应用搜索
    public static final String TALLALIX_NOTE_SHOW_EVENT = "tallalix_note_show"; //好记星入口显示
    public static final String SEARCH_RESULT_TIME_EVENT = "search_result_time_event"; //搜索结果时间
    public static final String SEARCH_APP_SHOW_EVENT =  "search_app_show"; //应用内搜索
    public static final String RINGTONE_ITEM_CLICK =  "ringtone_item_click"; //铃声裁剪
    public static final String SECUREGUARD_EXPAND_CLICK_EVENT =  "secureguard_expand_click"; //系统清理更多
    public static final String SECUREGUARD_ONE_CLICK_EVENT =  "secureguard_one_click"; //一键清理
    public static final String THEMECLUB_APPLAY_CLICK_EVENT =  "themeclub_applay_click"; //主题使用
    public static final String SECUREGUARD_SHOW_EVENT =  "secureguard_show"; //系统清理入口显示
    public static final String TALLALIX_NOTE_CLICK_EVENT =  "tallalix_note_click"; //好记星入口点击
    public static final String TALLALIX_NOTE_EXPAND_CLICK_EVENT =  "tallalix_note_expand_click"; //好记星展开点击
    public static final String SEARCH_RECOMMEND_EVENT =  "search_recommend_click"; //搜索点击事件
    public static final String EMPTY_SEARCH_CLICK_EVENT =  "empty_search_click_event"; //搜索点击事件
    public static final String SEARCH_FROM_CLICK_EVENT =  "search_from_click_event"; //搜索点击事件
    public static final String SEARCH_FROM_WIDGET_EVENT =  "search_from_widget_event"; //搜索点击事件
    public static final String SEARCH_FROM_GESTURE_EVENT =  "search_from_gesture_event"; //搜索点击事件
    public static final String SEARCH_PASTE_SHOW_EVENT =  "paste_show_event"; //粘贴显示事件
    public static final String SEARCH_PASTE_CLICK_EVENT =  "paste_click_event"; //粘贴点击事件
    public static final String SEARCH_BOX_MORE_CLICK_EVENT =  "search_box_more_click"; //头部点击更多
    public static final String EARCH_BOX_SCAN_CLICK_EVENT =  "search_box_scan_click"; //头部扫一扫点击
    public static final String SEARCH_RECOMMEND_VALUE_KEY = "search_recommend_value_key"; //点击的热点内容
    public static final String SECUREGUARD_OTHER_CLICK_EVENT = "secureguard_other_click"; //扫描完成后点击推荐应用事件：具体推荐的应用要单独凑那个统计
    public static final String SECUREGUARD_OTHER_VALUE_KEY = "secureguard_other_value_key"; //扫描完成后点击推荐应用事件：具体推荐的应用要单独凑那个统计
    public static final String SECUREGUARD_CT_VIRUS_EVENT = "secureguard_ct_virus_click"; //扫描完成后点击查看详情，响应跳转cts
    public static final String SECUREGUARD_CT_CLEAN_EVENT = "secureguard_ct_clean_click";  //扫描完成后点击一键清理，响应跳转cts
    public static final String VOICE_CLICK_EVENT =  "voice_click_event";  //首页点击语音关键词
    public static final String PHOTO_SHOW_EVENT =  "photo_show";  //照片显示
    public static final String PHOTOS_CLICK_EVENT =  "photos_click";  //更多V图片点击
    public static final String PHOTOS_SEARCH_APP_CLICK_EVENT =  "photos_search_app_click";  //调起search应用
    public static final String SWIPE_SEARCH_HISTORY_ITEM_CLICK_EVENT = "swipe_down_history_item_click";
    public static final String SWIPE_SEARCH_RECENT_ONE_POSITION_CLICK_EVENT = "recent_one_position_click";
    public static final String SWIPE_SEARCH_RECENT_TWO_POSITION_CLICK_EVENT = "recent_two_position_click";
    public static final String SWIPE_SEARCH_RECENT_THREE_POSITION_CLICK_EVENT = "recent_three_position_click";
    public static final String SWIPE_SEARCH_RECENT_FOUR_POSITION_CLICK_EVENT = "recent_four_position_click";
    public static final String SWIPE_SEARCH_RECENT_FIVE_POSITION_CLICK_EVENT = "recent_five_position_click";
    public static final String SWIPE_SEARCH_CONTACT_PHONE_ITEM_CLICK_EVENT = "contact_phone_item_click";
    public static final String SWIPE_SEARCH_CONTACT_SMS_ITEM_CLICK_EVENT = "contact_sms_item_click";
    public static final String SWIPE_SEARCH_LOCAL_APP_ITEM_CLICK_EVENT = "local_app_item_click";
    public static final String SWIPE_SEARCH_LOCAL_FILE_ITEM_CLICK_EVENT = "local_file_item_click";
    public static final String SWIPE_SEARCH_GUESS_ITEM_CLICK_EVENT = "guess_like_item_click";
    public static final String SWIPE_SEARCH_RECENT_LINE_TWO_CLICK_EVENT = "recent_line_two_click";
    public static final String SWIPE_SEARCH_LIKE_APP_ITEM_CLICK_EVENT = "swipe_down_like_app_item_click";
    public static final String SWIPE_SEARCH_SMS_ITEM_CLICK_EVENT = "swipe_down_sms_item_click";
    public static final String SWIPE_SEARCH_SETTING_ITEM_CLICK_EVENT = "swipe_down_setting_item_click";
    public static final String SWIPE_SEARCH_LIKE_APP_REFRESH_SHOW = "swipe_down_like_app_show";
    public static final String SWIPE_SEARCH_LIKE_APP_REFRESH_CLICK_EVENT = "like_app_refresh_click";
    public static final String WIPE_SEARCH_HISTORY_SHOW_EVEN = "swipe_down_history_show";
    public static final String WIPE_SEARCH_GUESS_LIKE_SHOW_EVEN = "swipe_down_guess_like_show";
    public static final String COUPON_SHOW_EVENT =  "coupon_show";              //优惠卷
    public static final String COUPIN_JD_CLICK = "coupin_jd_click";
    public static final String COUPIN_TB_CLICK = "coupin_tb_click";
    public static final String COUPIN_DY_CLICK = "coupin_dy_click";
    public static final String COUPIN_PDD_CLICK = "coupin_pdd_click";
    public static final String COUPIN_TO_APP_SEARCH = "coupin_to_app_search";
    public static final String MORE_VIDEO_CLICK =  "more_video_click";
    public static final String DY_VIDEO_CLICK =  "dy_video_click";
    public static final String KS_VIDEO_CLICK =  "ks_video_click";
    public static final String BANNER_AD_SHOW =  "banner_ad_show";//开关打开时banner广告显示
    public static final String BANNER_BAIDU_NEWS_SHOW =  "banner_baidu_news_show";//百度腾讯------>显示
    public static final String BANNER_TOUTIAO_NEWS_SHOW =  "banner_toutiao_news_show";//头条---------->显示
    public static final String BANNER_BIGIMG_SHOW =  "banner_bigimg_show";//大图---------->显示
    public static final String BANNER_AD_CLICK =  "banner_ad_click";//开关打开时banner广告点击
    public static final String BANNER_BAIDU_NEWS_CLICK =  "banner_baidu_news_click";//百度腾讯------>显示的点击
    public static final String BANNER_TOUTIAO_NEWS_CLICK =  "banner_toutiao_news_click";//头条---------->显示的点击
    public static final String RESULT_AD_CLICK =  "result_ad_click";//广告点击
    public static final String BANNER_TOUTIAO_MORE_CLICK =  "banner_toutiao_more_click";//头条---------->更多
    public static final String BANNER_BAIDU_MORE_CLICK =  "banner_baidu_more_click";//百度腾讯------>更多
    public static final String WEBVIEW_CLICK =  "webview_click";
    public static final String BANNER_BIGIMG_CLICK =  "banner_bigimg_click";//左大图点击
    public static final String MARKER_TO_APP_SEARCH =   "marker_to_app_search";//detail
    public static final String MARKER_CLICK_APP =   "marker_click_app";//detail
    public static final String CALENDAR_CLICK =   "calendar_click";//calendar
    public static final String OVERSEA_SHOW_HISTORY =  "oversea_show_history" ; // 境外出现历史模块
    public static final String OVERSEA_SHOW_RECENT =  "oversea_show_recent"; // 境外出现热门模块
    /**
     * Starts empty, so every report returns early until setContext is called. Because the
     * reference is weak, reports also stop once the given context has been garbage-collected,
     * since this holder does not keep it alive.
     */
    public static WeakReference<Context> contextRef = new WeakReference<>(null);
    /**
     * Sink installed by the host; while it is null, reports go to defaultReference. It is read on
     * every report, so replacing it takes effect with the next event.
     */
    public static EventConstantsInterface reference;
    /**
     * Fallback sink whose two methods do nothing, so events are built and then dropped.
     */
    public static EventConstantsInterface defaultReference = new EventConstantsInterface() {
        @Override
        public void onEvent(Context context, String eventId, Map<String, String> map) {

        }

        @Override
        public void oneSearchNewReport(Context context, Map<String, Object> map) {

        }

    };

    /**
     * Resolves the sink at call time rather than caching it.
     */
    public static EventConstantsInterface get() {
        return reference==null?defaultReference:reference;
    }

    /**
     * Maps a dedup key to whether it may be reported: true means due, false means already sent
     * since the last reset, and an absent key counts as due.
     */
    public static ConcurrentHashMap<String,Boolean> firstPageShownMap = new ConcurrentHashMap<>();
    /**
     * Unlike the second-page check, a missing key is not inserted here; the key only enters the
     * map when firstPageShowEventReport stores false after deciding to send.
     */
    public static boolean isFirstPageReportNeeded(String key){
        if(firstPageShownMap.containsKey(key)){
            return firstPageShownMap.get(key);
        }else {
            return true;
        }
    }

    /**
     * Sends with no parameters, so the second report carries empty strings as search_type and
     * content.
     */
    public static void reportEvent(String eventname) {
        reportEventWithParams(eventname, null);
    }
    /**
     * Same due flags as firstPageShownMap, for second-page show events, keyed by the bare event
     * name.
     */
    public static ConcurrentHashMap<String,Boolean> secondPageShownMap = new ConcurrentHashMap<>();
    /**
     * Sets every key already present back to true, so each event already shown reports again on
     * its next show; keys never seen stay absent and are due anyway.
     */
    public static void resetFirstPageShowEventIsNeedReport(){
        Log.d(TAG, "resetFirstPageShowEventIsNeedReport");
        Set<String> keySet = firstPageShownMap.keySet();
        for (String key : keySet ) {
            firstPageShownMap.put(key,true);
        }

    }

    /**
     * Same reset as above, applied to the second-page flags.
     */
    public static void resetSecondPageShowEventIsNeedReport(){
        Log.d(TAG, "resetSecondPageShowEventIsNeedReport");
        Set<String> keySet = secondPageShownMap.keySet();
        for (String key : keySet ) {
            secondPageShownMap.put(key,true);
        }

    }

    /**
     * A first query for a key records it as due, so the key is present for later resets even if it
     * is never sent.
     */
    public static boolean isSecondPageReportNeeded(String key){
       if(secondPageShownMap.containsKey(key)){
           return secondPageShownMap.get(key);
       }else{
           secondPageShownMap.put(key,true);
           return true;
       }

    }
    public static void secondPageShowEventReport(String eventname){
        if(isSecondPageReportNeeded(eventname)){
            // The flag is cleared before sending, so even when reportEventWithParams returns early
            // for lack of a context, the event counts as shown until the next reset.
            secondPageShownMap.put(eventname,false);
            reportEvent(eventname);
        }
    }
    public static void firstPageShowEventReport(String eventname){
        firstPageShowEventReport(eventname,null);
    }

    /**
     * Deduplicates by key, not by parameter values: two calls with the same event name and the
     * same parameter key but different values share one flag, so only the first is sent until a
     * reset.
     */
    public static void firstPageShowEventReport(String eventname,Map<String,String> map){
        // the key is the event name joined with the last parameter key
        String key = eventname;
        // Each pass overwrites key, so web_show with map {type=a} gives key web_show_type. With
        // several entries only the key visited last counts, and a null or empty map leaves the
        // bare event name.
        if(map!=null){
            for (Map.Entry<String, String> entry : map.entrySet()) {
                key = eventname+"_"+entry.getKey();
            }
        }
        // When the flag says due, it is set to false first, and then the event goes out with its
        // full map.
        if(isFirstPageReportNeeded(key)){
            firstPageShownMap.put(key,false);
            reportEventWithParams(eventname,map);
        }
    }
    /**
     * Builds the payload for oneSearchNewReport: event_type carries the already prefixed name,
     * timestamp the given milliseconds, search_type the parameter key and content its value.
     */
    public static Map<String, Object> getSearchNewMcpMap(String eventId, long timeStamp, String focussItem, String keyValue) {
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("event_type", eventId);
        map.put("timestamp", timeStamp);
        map.put("search_type", focussItem);
        map.put("content", keyValue);
        return map;
    }
    /**
     * Click events bypass the first-page and second-page flags and are sent on every call.
     */
    public static void clickEventReport(String eventname){
        reportEvent(eventname);
    }
    public static void clickEventReport(String eventname,Map<String,String> map){
        reportEventWithParams(eventname,map);
    }
    /**
     * Also sent on every call, with no dedup.
     */
    public static void overSeaEvent(String eventname){
        reportEvent(eventname);
    }

    /**
     * Sends one event to both sink methods: the whole map goes to onEvent, while the second report
     * keeps only one key-value pair.
     */
    public static void reportEventWithParams(String eventname,Map<String,String> map){
        Context context = contextRef.get();
        // With no context there is no report at all, not even to onEvent.
        if(context == null)
            return;
        eventname = EVENT_PREFIX+eventname;
        Log.d(TAG, "onEvent: "+eventname);
        get().onEvent(context,eventname,map);
        // Both start as empty strings, which is what a null or empty map yields in the second
        // report.
        String key = "";
        String value = "";
        if (map != null && !map.isEmpty()) {
            Set<String> keys = map.keySet();
            Iterator<String> iter = keys.iterator();
            // Only the first key the map's iterator returns is used, so {type=a} gives search_type
            // type and content a, and further entries are left out. This pair can differ from the
            // one firstPageShowEventReport used for its key, which takes the last entry.
            if (iter.hasNext()) {
                key = iter.next();
                value = map.get(key);
            }
        }
        // The timestamp is taken at send time, after onEvent has already been called.
        Map<String, Object> mapNew = getSearchNewMcpMap(eventname,System.currentTimeMillis(),key,value);
        get().oneSearchNewReport(context,mapNew);
    }

    /**
     * Replaces the held context with a new weak reference; reports keep working only while that
     * context is still reachable elsewhere.
     */
    public static void setContext(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
