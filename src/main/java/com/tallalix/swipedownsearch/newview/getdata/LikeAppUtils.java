/*
 * Picks which recommended apps to show and forwards data requests to other static holders.
 * getLikeAppPackages reads a "wash" config from settings and keeps a rotating start index plus a
 * timestamp in preferences. It uses getPackageBatch to take the next batch of apps not installed
 * on the device, moving to a new batch only after the configured number of hours. getWashApp
 * passes that batch to LikeAppDataStatic, and requestYybData relays results to whichever callbacks
 * are held in the two weak references.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;
import android.text.TextUtils;

import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStatic;
import com.tallalix.swipedownsearch.staticweakpeference.LikeAppDataStatic;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.staticweakpeference.RecentAppIconCacheStatic;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.PackageManagerUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LikeAppUtils {
    public interface CallBack{
        void getData(List<Object> result);
        void adClose();
    }

    public interface YybCallBack{
        void getDataLike(List<Object> result);
        void getDataRecent(List<Object> result);
    }

    public interface RecentAdCallBack{
        void getData(List<Object> result,boolean isEcpmAd);
    }


    /**
     * Returns an empty list when the settings string is empty or when any JSON field is missing or
     * malformed, because the exception is caught and logged.
     */
    public static List<String> getLikeAppPackages(Context context){
        String data = PreferenceStatic.get().getSettingSearchAppShow();
        LogUtil.d("getLikeAppPackages data:"+data);
        List<String> packages = new ArrayList<>();
        if(!TextUtils.isEmpty(data)){
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject washObject = jsonObject.getJSONObject("wash");
                int showNumber = washObject.getInt("showNumber");
                int updateTimeInterval = washObject.getInt("updateTimeInterval");
                JSONArray jsonArray = washObject.getJSONArray("packages");
                // The local cache holds packagesIndex and lastTime. Without it, both start at 0,
                // so the interval counts as elapsed.
                String localCache = PreferenceStatic.getString(context,"launcher_swipedownsearch_likeapp_config","");
                int packagesIndex = 0;
                long lastTime = 0;
                if(!TextUtils.isEmpty(localCache)) {
                    JSONObject localCacheObject = new JSONObject(localCache);
                    packagesIndex = localCacheObject.getInt("packagesIndex");
                    lastTime = localCacheObject.getLong("lastTime");
                }
                // updateTimeInterval is treated as hours and converted to milliseconds.
                long betweenTime = lastTime+updateTimeInterval*60*60*1000;
                // When the interval has passed, the index first moves past one batch, and then the
                // batch from that new index is read. For example, 10 packages, showNumber 3, none
                // installed and index 0 give index 3 and packages 3, 4 and 5.
                if(betweenTime<System.currentTimeMillis()){
                    packagesIndex = getPackageBatch(context,packagesIndex,jsonArray,showNumber).getIndex();
                }
                packages = getPackageBatch(context,packagesIndex,jsonArray,showNumber).getPackages();
                JSONObject newCache = new JSONObject();
                // The new index and current time are saved only when the batch advanced; otherwise
                // the same batch is read again from the cached index.
                if(betweenTime<System.currentTimeMillis()) {
                    newCache.put("packagesIndex", packagesIndex);
                    newCache.put("lastTime", System.currentTimeMillis());
                    PreferenceStatic.putString(context, "launcher_swipedownsearch_likeapp_config",  newCache.toString());
                }
            }catch (Exception e){
                LogUtil.e("getLikeAppPackages e:"+e.toString());
            }
        }
        LogUtil.d("getLikeAppPackages packages:"+packages);
        return packages;
    }

    /**
     * Walks from startIndex to the end and then wraps to the start, collecting up to number
     * packages that are not installed; the returned index is one past the last collected position.
     * For example, five packages, startIndex 3, number 3 and none installed yield packages 3, 4
     * and 0 with index 1. If fewer uninstalled apps exist the list is shorter, and if there are
     * none the index stays at startIndex.
     */
    public static BaseSearchView.GetPkg getPackageBatch(Context context, int startIndex, JSONArray jsonArray, int number) {
        BaseSearchView.GetPkg getPkg = new BaseSearchView.GetPkg();
        getPkg.setIndex(startIndex);
        List<String> list = new ArrayList<>();
        getPkg.setPackages(list);
        try {
            int stopIndex = 0;
            int nextIndex = startIndex;
            // stopIndex counts collected packages, not a position in the array.
            for(int i = startIndex;i<jsonArray.length() && stopIndex < number;i++){
                if(!PackageManagerUtils.isAppInstalled(context,jsonArray.getString(i))){
                    list.add(jsonArray.getString(i));
                    stopIndex++;
                    nextIndex = i+1;
                }
            }
            for(int j = 0;j<startIndex && stopIndex < number;j++){
                if(!PackageManagerUtils.isAppInstalled(context,jsonArray.getString(j))){
                    list.add(jsonArray.getString(j));
                    stopIndex++;
                    nextIndex = j+1;
                }
            }
            getPkg.setIndex(nextIndex);
        }catch (Exception e) {
            // on a read error the start index is kept
        }
        // Packages gathered before an exception stay in the returned list.
        return getPkg;
    }

    public static void getWashApp(Context context, CallBack callBack){
        EventConstantStatic.onSearchLikeAppEvent(context, "SearchLikeAppRequest", "Requset");
        List<String> packages = getLikeAppPackages(context);
        LikeAppDataStatic.get().getWashApp(context,packages,callBack);
    }

    /**
     * Listeners for requestYybData results. They are held weakly, so a result that arrives after a
     * listener has been collected, or while none is set, is dropped.
     */
    public static WeakReference<YybCallBack> callBackLike = new WeakReference<>(null);
    public static WeakReference<YybCallBack> callBackRecent = new WeakReference<>(null);

    /**
     * Each call registers a fresh callback that reads the weak references only when results
     * arrive, so listeners set after the request still receive them.
     */
    public  static void requestYybData(Context context, final int count){
        RecentAppIconCacheStatic.get().getWashRecentApp(context, count, new YybCallBack() {
            @Override public void getDataLike(List<Object> result) {
                YybCallBack like = callBackLike.get();
                if (like != null) {
                    like.getDataLike(result);
                }

            }
            @Override public void getDataRecent(List<Object> result) {
                YybCallBack recent = callBackRecent.get();
                if (recent != null) {
                    recent.getDataRecent(result);
                }
            }
        });
    }
}
