/*
 * Answers every search library callback with a fixed value, so the library runs its own paths with
 * nothing supplied by a host. Most methods do nothing or return false, null or an empty
 * collection; isShowProto and isGetHotwordsDefault return true and isOverSea returns false. The
 * only state is the static appliedTheme, which applyNewTheme writes and tests read afterwards.
 * Preferences come from the context's private file "swipe_library_preference_name", so the
 * library's stored values persist for as long as that context's preferences do.
 */
package com.tallalix.swipedownsearch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.bean.SearchConfigRequest;
import com.tallalix.swipedownsearch.callback.SearchLibraryCallBack;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * A host of the search library that is not overseas, for the tests of the library's own paths
 * (the launcher's callback is overseas); the tests put it in through
 * SearchLibraryRepository.setSearchLibraryCallBack. It asks for the privacy dialog and records the
 * theme it is asked to apply.
 */
public class TestSearchHost implements SearchLibraryCallBack {
    /**
     * Static, so one value is shared by every instance and every test in the process; nothing in
     * this class clears it, so a test that checks it should reset it first.
     */
    public static String appliedTheme;

    @Override public boolean isShowProto() { return true; }
    @Override public boolean getDefWallpaper() { return false; }
    @Override public void onSlideOut() {}
    /**
     * Stores only the package name; the activity is ignored and no theme is actually applied.
     */
    @Override public void applyNewTheme(String pkg, Activity activity) { appliedTheme = pkg; }
    @Override public SearchConfigRequest.TInfoDTO getSearchConfigRequest() { return new SearchConfigRequest.TInfoDTO(); }
    @Override public boolean startAppForSchema(Context context, String packageName, String source) { return false; }
    @Override public void activityDestroy() {}
    @Override public boolean startSearch(String keyword) { return false; }
    @Override public void getHotwords(Context context) {}
    /**
     * True, with getHotwords doing nothing, so the library never receives hot words from this
     * host.
     */
    @Override public boolean isGetHotwordsDefault() { return true; }
    @Override public void onEvent(Context context, String eventId, Map<String, String> map) {}
    @Override public void oneSearchNewReport(Context context, Map<String, Object> map) {}
    @Override public void getAdLikeApp(Context context, LikeAppUtils.CallBack callback) {}
    /**
     * Null means no ad card view is given; callers must handle a missing view.
     */
    @Override public View loadAdroiCardView(int type, Context context, ViewGroup container, LikeAppUtils.CallBack callback) { return null; }
    @Override public void getWashApp(Context context, List<String> keyList, LikeAppUtils.CallBack callBack) {}
    @Override public void likeAppClick(LikeApp likeApp, Context context) {}
    @Override public boolean likeAppAdroiSwitch() { return false; }
    @Override public void destroyAds() {}
    @Override public View setAdLikeAppView(Context context, Object ad, LikeApp likeApp) { return null; }
    /**
     * Collections.emptyList is immutable, so a caller that tries to add to the result gets
     * UnsupportedOperationException.
     */
    @Override public List<SearchAppBean> searchApp(Context context, String query) { return Collections.emptyList(); }
    @Override public void searchAppClick(SearchAppBean searchAppBean, Context context) {}
    @Override public boolean isShowAppSearchFragment() { return false; }
    @Override public boolean loadKsListVideo(ViewGroup container, VideoInfoCallBack callBack) { return false; }
    @Override public boolean loadDyListVideo(Activity activity, ViewGroup container, VideoInfoCallBack callBack) { return false; }
    @Override public Fragment getKsFeedPageFragment() { return null; }
    @Override public Fragment getNewsFragment() { return null; }
    /**
     * Same name and MODE_PRIVATE on every call, so each call on the same context reaches the same
     * preference file.
     */
    @Override public SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("swipe_library_preference_name", Context.MODE_PRIVATE);
    }
    @Override public String getSettingSearchAppShow() { return null; }
    /**
     * A new set on each call, so a caller can change it without affecting later calls; empty means
     * no app is hidden.
     */
    @Override public HashSet<String> getHideApp() { return new HashSet<>(); }

    @Override public void getWashRecentApp(Context context, int count, LikeAppUtils.YybCallBack callback) {}

    @Override public void getAdRecentApp(Context context, LikeAppUtils.RecentAdCallBack callback) {}
    /**
     * A new empty map on each call: no package has a cached icon.
     */
    @Override public Map<String, IconCache> getIconCache(HashSet<String> packages) { return new HashMap<>(); }
    @Override public void skipDialogActivity(Context context, Object dataBean) {}
    @Override public void initFeedBack(Application application) {}
    /**
     * False for every setting key, so no setting entry from this host is shown and onClick is
     * never expected to run.
     */
    @Override public boolean shouldShow(Context context, String settingKey) { return false; }
    @Override public void onClick(Context context, String settingKey) {}
    @Override public boolean isOverSea() { return false; }
    @Override public String privacyUrl() { return "http://privacy.example/search/privacy"; }
    @Override public String agreementUrl() { return "http://privacy.example/search/agreement"; }
}
