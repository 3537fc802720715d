/*
 * Implements the swipe-down search library's callback interface for the launcher and is registered
 * through AutoService. Most methods forward to shared SDK helpers for preferences, analytics, the
 * search box, ads, theming and hidden apps, or return fixed values. Building an instance registers
 * a hotwords callback, so hotword responses flow through onHotwordsReceived into HintAnimUtils as
 * plain titles. One SearchBoxManager serves both startSearch and getHotwords. An application
 * context, captured when the instance is built, backs most lookups. Icon caches are converted from
 * CacheEntry maps to RecentAppIconCache.IconCache maps by putIconCache.
 */
package com.tallalix.launcher.autoserviceimp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import annotation.SearchAppMarker;

import com.DDU.launcher.R;
import com.tallalix.freemelite.common.CommonSdk;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.analytics.LiteMcpReportManager;
import com.tallalix.freemelite.common.searchbox.SearchBoxManager;
import com.tallalix.freemelite.common.searchbox.callback.HotwordsResponseCallback;
import com.tallalix.freemelite.common.searchbox.model.SearchResponsePayload;
import com.tallalix.freemelite.common.searchbox.subject.HotwordsResponseSubject;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.launcher.googlead.BannerAdCallBack;
import com.tallalix.launcher.googlead.GoogleAdUtils;
import com.tallalix.launcher.plugin.CacheEntry;
import com.tallalix.launcher.plugin.IconCacheSupplier;
import com.tallalix.launcher.utils.TallalixHideAppUtil;
import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.bean.SearchConfigRequest;
import com.tallalix.swipedownsearch.callback.KdVideoInterface;
import com.tallalix.swipedownsearch.callback.RecentAppIconCache;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.hintanim.HintAnimUtils;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;

@AutoService(SearchLibraryCallBack.class)
public class SwipeSearchLibraryCallBack implements SearchLibraryCallBack {

    public final SearchBoxManager searchBoxManager = new SearchBoxManager();
    /**
     * Read once when the instance is built, so privacyUrl, startSearch, getDefWallpaper and the
     * reporting calls use this context rather than the one passed in.
     */
    public Context appContext = CommonSdk.getApplicationContext();
    /**
     * Kept as a field so that the object registered in the constructor is this instance's own
     * reference to the static handler.
     */
    public final HotwordsResponseCallback hotwordsCallback = SwipeSearchLibraryCallBack::onHotwordsReceived;

    public SwipeSearchLibraryCallBack() {
        // Registration runs in the constructor, so the handler is attached before any getHotwords
        // call on this instance.
        new HotwordsResponseSubject().register(hotwordsCallback);
    }

    @Override
    public String privacyUrl() {
        // The bundled resource string is only the default for the privacy_url lookup; a stored
        // value under that key takes its place.
        return CommonPreferences.get().getString("privacy_url", appContext.getString(R.string.common_privacy_page_url));
    }

    @Override
    public String agreementUrl() {
        return CommonPreferences.get().getString("agreement_url", appContext.getString(R.string.common_user_protopage_url));
    }

    @Override
    public boolean isShowProto() {
        return true;
    }

    @Override
    public SearchConfigRequest.TInfoDTO getSearchConfigRequest() {
        return null;
    }

    @Override
    public boolean isOverSea() {
        return true;
    }

    @Override
    public boolean shouldShow(Context context, String item) {
        return false;
    }

    @Override
    public void applyNewTheme(String componentName, Activity activity) {
        ThemeApplyUtils.applyNewTheme(activity, componentName, false);
    }

    @Override
    @SearchAppMarker
    public List<SearchAppBean> searchApp(Context mContext, String text) {
        return Collections.emptyList();
    }

    @Override
    public void searchAppClick(SearchAppBean bean, Context mContext) {

    }

    @Override
    public Map<String, RecentAppIconCache.IconCache> getIconCache(HashSet<String> hashSet) {
        IconCacheSupplier supplier = new IconCacheSupplier() {
            @Override
            public Map<String, CacheEntry> getIconCache(Set<String> packages) {
                return new HashMap<>();
            }
        };
        // The anonymous supplier returns a new empty map for any input, so with it the loop below
        // copies no entries and the result is empty.
        Map<String, CacheEntry> map = supplier.getIconCache(hashSet);

        Map<String, RecentAppIconCache.IconCache> result = new HashMap<>();
        // Each entry becomes a new IconCache stored under the same key, so keys in the result
        // match those of the supplier map one to one.
        map.forEach((key, entry) -> putIconCache(result, key, entry));
        return result;
    }

    @Override
    public void onClick(Context mContext, String viewTag) {
        String feedBackKey = mContext.getResources().getString(R.string.swipe_setting_feed_back_key);
        // The comparison result is not used; the feedback entry has no action here.
        viewTag.equals(feedBackKey);
    }

    @Override
    public boolean isShowAppSearchFragment() {
        return true;
    }

    @Override
    public void initFeedBack(Application application) {
    }

    @Override
    public boolean startAppForSchema(Context mContext, String packageName, String url) {
        return false;
    }

    @Override
    public void likeAppClick(LikeApp app, Context mContext) {
    }

    @Override
    public void getAdLikeApp(Context mContext, LikeAppUtils.CallBack callBack) {

    }

    @Override
    public void getWashApp(Context mContext, List<String> recentList, LikeAppUtils.CallBack callBack) {

    }

    @Override
    public void getWashRecentApp(Context mContext, int size, LikeAppUtils.YybCallBack callBack) {

    }

    @Override
    public void getAdRecentApp(Context mContext, LikeAppUtils.RecentAdCallBack callBack) {

    }

    @Override
    public boolean likeAppAdroiSwitch() {
        return CommonPreferences.getDeskSearchLikeAppAdroiSwitch(appContext);
    }

    @Override
    public View setAdLikeAppView(Context mContext, Object data, LikeApp bean) {
        return null;
    }

    @Override
    public View loadAdroiCardView(int adCardType, Context mContext, ViewGroup container, LikeAppUtils.CallBack callBack) {
        // Card type 1 picks the after-search slot; any other value, for example 0 or 2, picks the
        // pre-search slot.
        String adSlot = (adCardType == 1) ? "search_after_native_adslot" : "search_pre_native_adslot";

        GoogleAdUtils.addNativeAd(mContext, adSlot, container, new BannerAdCallBack() {
            @Override
            public void getData(boolean valid) {
                // A valid ad gives the list [1] and an invalid one an empty list; callBack.getData
                // is called in both cases, so the caller always gets an answer.
                ArrayList<Object> list = new ArrayList<>();
                if (valid) {
                    list.add(1);
                }
                callBack.getData(list);
            }

            @Override
            public void adClose() {
                callBack.adClose();
            }
        });
        // No view is returned; the outcome reaches the caller only through callBack.
        return null;
    }

    @Override
    public void destroyAds() {

    }

    @Override
    public String getSettingSearchAppShow() {
        return "";
    }

    @Override
    public boolean startSearch(String query) {
        // When the search box is enabled, the query goes to SearchBoxManager with the constant 1
        // and false is returned; otherwise true is returned and nothing is sent.
        if (searchBoxManager.searchboxEnable(appContext)) {
            searchBoxManager.searchClick(appContext, query, 1);
            return false;
        }
        return true;
    }

    @Override
    public void getHotwords(Context context) {
        searchBoxManager.getHotwords(context);
    }

    @Override
    public boolean isGetHotwordsDefault() {
        return false;
    }

    @Override
    public Fragment getNewsFragment() {
        return null;
    }

    @Override
    public Fragment getKsFeedPageFragment() {
        return new Fragment();
    }

    @Override
    public HashSet<String> getHideApp() {
        // Copied into a new HashSet because the interface returns HashSet while the helper yields
        // a Set, so changes to the copy do not reach the helper's set.
        Set<String> hiddenSet = TallalixHideAppUtil.getHideApps();
        HashSet<String> hiddenApps = new HashSet<>();
        hiddenApps.addAll(hiddenSet);
        return hiddenApps;
    }

    @Override
    public void oneSearchNewReport(Context mContext, Map<String, Object> params) {
        // Reports with the stored application context; the mContext argument is not passed on.
        LiteMcpReportManager.oneSearchNewReport(appContext, params);
    }

    @Override
    public boolean loadKsListVideo(ViewGroup container, KdVideoInterface.VideoInfoCallBack callBack) {
        return false;
    }

    @Override
    public boolean loadDyListVideo(Activity activity, ViewGroup container, KdVideoInterface.VideoInfoCallBack callBack) {
        return false;
    }

    @Override
    public void onSlideOut() {

    }

    @Override
    public void activityDestroy() {

    }

    @Override
    public boolean getDefWallpaper() {
        // Reads the partner flag with the stored application context rather than any context from
        // the caller.
        return Partner.getBoolean(appContext, "def_use_system_default_wallpaper");
    }

    @Override
    public SharedPreferences getSharedPreferences(Context context) {
        // Opens the preferences file named by CommonPreferences.PREFERENCE_NAME in private mode on
        // whatever context the library passes.
        return context.getSharedPreferences(CommonPreferences.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void onEvent(Context context, String event, Map<String, String> params) {
        AnalyticsDelegate.onEvent(context, event, params);
    }

    @Override
    public void skipDialogActivity(Context mContext, Object data) {
    }

    /**
     * Reached through hotwordsCallback; it maps each bean to its title in list order, then hands
     * the whole list to HintAnimUtils in one call, so an empty response passes on an empty list.
     */
    public static void onHotwordsReceived(List<SearchResponsePayload.DataBean.SearchHotwordsBean> hotwordsList) {
        final List<String> hotwords = new ArrayList<>();
        hotwordsList.forEach(bean -> addHotwordTitle(hotwords, bean));
        HintAnimUtils.getInstance().onGetHotwordsSuccessful(hotwords);
    }

    public static void addHotwordTitle(List<String> hotwords, SearchResponsePayload.DataBean.SearchHotwordsBean bean) {
        hotwords.add(bean.getTitle());
    }

    public static boolean isAppShowDetailOn(Context context) {
        return CommonPreferences.getAppShowDetailSwitch(context);
    }

    /**
     * A new IconCache is built per entry, and its icon and title fields point to the same objects
     * as the entry's; an existing key in map is overwritten.
     */
    public static void putIconCache(Map<String, RecentAppIconCache.IconCache> map, String key, CacheEntry entry) {
        RecentAppIconCache.IconCache cache = new RecentAppIconCache.IconCache();
        cache.icon = entry.icon;
        cache.title = entry.title;
        map.put(key, cache);
    }
}
