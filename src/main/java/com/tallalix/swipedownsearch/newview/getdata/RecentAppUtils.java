/*
 * Builds the app list for the swipe-down search's recent-apps row and stores server-supplied app
 * lists in preferences. recentAppGetData drives the pipeline: it reads the cached list, puts live
 * recent tasks in front of it, drops excluded and non-launchable packages, and writes that result
 * back as the new cache. It then appends white-list packages, filters again, appends launchable
 * system apps and finally fills in icons and titles. The black list, white list and two config
 * lists are stored as JSON under the key constants and read back through loadListFromPrefs. The
 * config-list setters also record, in a matching ad flag, whether any entry has type 3.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.ArraySet;
import android.util.Log;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.callback.RecentAppIconCache;
import com.tallalix.swipedownsearch.data.LocalApp;
import com.tallalix.swipedownsearch.data.RecentApp;
import com.tallalix.swipedownsearch.staticweakpeference.HideAppStatic;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.staticweakpeference.RecentAppIconCacheStatic;
import com.tallalix.swipedownsearch.utils.GlideRectangleTransform;
import com.tallalix.swipedownsearch.utils.GsonLocalUtils;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.PackageManagerUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 最近使用应用及配置应用的数据工具类
 */
public class RecentAppUtils {

    public static final String logTag = "RecentAppUtils";
    /**
     * Preference keys. The list keys hold JSON arrays written by saveConfigList, and the two
     * show-ad keys hold booleans written by setConfigAppOneListSp and setConfigAppTwoListSp.
     */
    public static final String configAppOneListKey = "config_app_one_list_sp";
    public static final String configAppOneShowAdKey = "config_app_one_isshowad_sp";
    public static final String configAppTwoListKey = "config_app_two_list_sp";
    public static final String configAppTwoShowAdKey = "config_app_two_isshowad_sp";
    public static final String configAppBlackListKey = "config_app_black_list_sp";
    public static final String configAppWhiteListKey = "config_app_white_list_sp";

    /**
     * Returns a new list that starts with every input item in its original order, then adds each
     * system package that is not already present, not excluded, enabled and launchable. The input
     * list itself is not modified; its elements must be RecentApp because they are cast when
     * collecting package names.
     */
    public static List<Object> mergeSystemApps(List<Object> usageStatsApps, Context context) {
        List<Object> result = new ArrayList<>(usageStatsApps);

        HashSet<String> existingPkgSet = new HashSet<>();
        for (int i = 0; i < usageStatsApps.size(); i++) {
            existingPkgSet.add(((RecentApp) usageStatsApps.get(i)).getPackageName());
        }

        ArraySet<String> systemAppPkgName = PackageManagerUtils.systemAppPkgName(context);

        PackageManager pm = context.getPackageManager();

        for (String pkgName : systemAppPkgName) {
            if (existingPkgSet.contains(pkgName)) {
                continue;
            }

            // The excluded set includes this app's own package, the stored black list and the
            // hidden apps, so any of those stays out even when it is a system app.
            if (getExcludedPackages(context).contains(pkgName)) {
                continue;
            }

            // Any lookup or label failure, such as a package that is no longer installed, silently
            // skips that package.
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);

                if (!appInfo.enabled) {
                    continue;
                }

                Intent intent = pm.getLaunchIntentForPackage(pkgName);
                if (intent == null) {
                    continue;
                }

                RecentApp recentApp = new RecentApp();
                // System apps added here always carry user 0, whatever user their recent task
                // might have had.
                recentApp.setUserId(0);
                recentApp.setIcon(appInfo.loadIcon(pm));
                recentApp.setName(appInfo.loadLabel(pm).toString());
                recentApp.setPackageName(pkgName);
                result.add(recentApp);

            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * False until setConfigAppOneListSp has stored a list containing a type 3 entry.
     */
    public static boolean isConfigOneShowAd(Context context) {
        return PreferenceStatic.getBoolean(context, configAppOneShowAdKey, false);
    }

    public static boolean isConfigTwoShowAd(Context context) {
        return PreferenceStatic.getBoolean(context, configAppTwoShowAdKey, false);
    }

    /**
     * Builds a fresh set on every call from the fixed launcher and search packages, this app's own
     * package, the stored black list and HideAppStatic's hidden apps. Because the fixed names are
     * always present, the result is never empty.
     */
    public static HashSet<String> getExcludedPackages(Context context) {
        HashSet<String> excluded = new HashSet<>(Arrays.asList(
                "com.tallalix.freemelite.odm",
                "com.tallalix.launcher",
                "com.tallalix.home",
                "com.freemelite.biglauncher",
                "com.tallalix.freemelite",
                "com.tallalix.widget.newspage",
                "com.android.droi.searchbox",
                "com.tallalix.applets",
                "com.baidu.swan",
                "com.tallalix.healthyos",
                "com.huawei.appmarket",
                "com.tallalix.cloud.launcher",
                "com.DDU.launcher",
                context.getPackageName()
        ));

        List<String> blackList = getBlackList(context);
        for (String black : blackList) {
            excluded.add(black);
        }

        HashSet<String> hideApp = HideAppStatic.get().getHideApp();
        if (!hideApp.isEmpty()) {
            excluded.addAll(hideApp);
        }

        return excluded;
    }

    /**
     * Keeps, in order, only the items whose package is installed, enabled and has a launch intent.
     * As a side effect, each kept item's name is overwritten with the current label. The kept
     * objects are the same instances as in the input, not copies.
     */
    public static List<Object> filterLaunchableApps(Context context, List<Object> appList) {
        List<Object> launchableApps = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            RecentApp recentApp = (RecentApp) appList.get(i);
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(recentApp.getPackageName(), 0);

                if (!appInfo.enabled) {
                    continue;
                }

                Intent intent = pm.getLaunchIntentForPackage(recentApp.getPackageName());
                if (intent != null) {
                    recentApp.setName(appInfo.loadLabel(pm).toString());
                    launchableApps.add(recentApp);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return launchableApps;
    }

    /**
     * Package names stored by setConfigAppBlackListSp; getExcludedPackages merges them into the
     * exclusion set.
     */
    public static List<String> getBlackList(Context context) {
        return loadListFromPrefs(configAppBlackListKey, context, String.class);
    }

    /**
     * Reads the JSON stored under key, using an empty string when nothing is stored, and lets
     * GsonLocalUtils.fromJsonToList turn it into a list of clazz. The parsed result is logged
     * before it is returned.
     */
    public static <T> List<T> loadListFromPrefs(String key, Context context, Class<T> clazz) {
        String json = PreferenceStatic.getString(context, key, "");
        List<T> result = GsonLocalUtils.fromJsonToList(context, json, clazz);
        LogUtil.d(logTag, key + ":  " + GsonLocalUtils.toJson(result));
        return result;
    }

    /**
     * Turns each configured entry into a RecentApp. An installed, enabled and launchable package
     * gets its real icon and label. An installed package that is disabled or has no launch intent
     * is skipped. When the lookup throws, for example because the package is not installed, a type
     * 1 entry becomes a placeholder with the configured title and image URL, and any other type is
     * dropped. Example: an uninstalled package of type 1 yields an item with imgUrl and a null
     * icon; the same package with type 2 yields nothing.
     */
    public static List<RecentApp> getAvailableConfigOneApp(Context context) {
        List<SearchConfig.DataDTO.ConfigAppOneResDTO> configAppOneList = getConfigAppOneList(context);
        List<RecentApp> result = new ArrayList<>();
        if (!configAppOneList.isEmpty()) {
            PackageManager pm = context.getPackageManager();
            for (SearchConfig.DataDTO.ConfigAppOneResDTO configApp : configAppOneList) {
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(configApp.getPkg(), 0);

                    if (!appInfo.enabled) {
                        continue;
                    }

                    Intent intent = pm.getLaunchIntentForPackage(configApp.getPkg());
                    if (intent == null) {
                        continue;
                    }

                    RecentApp recentApp = new RecentApp();
                    recentApp.setUserId(0);
                    recentApp.setIcon(appInfo.loadIcon(pm));
                    recentApp.setName(appInfo.loadLabel(pm).toString());
                    recentApp.setPackageName(configApp.getPkg());
                    result.add(recentApp);
                } catch (Exception e) {
                    // Only type 1 entries survive a failed lookup; the UI must load their image
                    // from imgUrl because the icon is null.
                    if (configApp.getType() == 1) {
                        RecentApp recentApp = new RecentApp();
                        recentApp.setUserId(0);
                        recentApp.setIcon(null);
                        recentApp.setName(configApp.getTitle());
                        recentApp.setPackageName(configApp.getPkg());
                        recentApp.setImgUrl(configApp.getImg());
                        result.add(recentApp);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Same rules as getAvailableConfigOneApp, applied to the second config list: real app data for
     * launchable installed packages, and a placeholder with title and image URL only for type 1
     * entries whose lookup throws.
     */
    public static List<RecentApp> getAvailableConfigTwoApp(Context context) {
        List<SearchConfig.DataDTO.ConfigAppTwoResDTO> configAppTwoList = getConfigAppTwoList(context);
        List<RecentApp> result = new ArrayList<>();
        if (!configAppTwoList.isEmpty()) {
            PackageManager pm = context.getPackageManager();
            for (SearchConfig.DataDTO.ConfigAppTwoResDTO configApp : configAppTwoList) {
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(configApp.getPkg(), 0);

                    if (!appInfo.enabled) {
                        continue;
                    }

                    Intent intent = pm.getLaunchIntentForPackage(configApp.getPkg());
                    if (intent == null) {
                        continue;
                    }

                    RecentApp recentApp = new RecentApp();
                    recentApp.setUserId(0);
                    recentApp.setIcon(appInfo.loadIcon(pm));
                    recentApp.setName(appInfo.loadLabel(pm).toString());
                    recentApp.setPackageName(configApp.getPkg());
                    result.add(recentApp);
                } catch (Exception e) {
                    if (configApp.getType() == 1) {
                        RecentApp recentApp = new RecentApp();
                        recentApp.setUserId(0);
                        recentApp.setIcon(null);
                        recentApp.setName(configApp.getTitle());
                        recentApp.setPackageName(configApp.getPkg());
                        recentApp.setImgUrl(configApp.getImg());
                        result.add(recentApp);
                    }
                }
            }
        }
        return result;
    }

    /**
     * A BitmapDrawable hands back its own backing bitmap. Any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size. A drawable without an intrinsic size (width or
     * height -1) makes createBitmap throw, and so does a null drawable; both are caught and give
     * null, so callers must check for it.
     */
    public static Bitmap getBitmap(Drawable drawable) {
        Bitmap bmp = null;
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                bmp = bd.getBitmap();
            } else {
                bmp = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas cas = new Canvas(bmp);
                drawable.setBounds(0, 0, cas.getWidth(), cas.getHeight());
                drawable.draw(cas);
            }
        } catch (Exception e) {
            LogUtil.e(logTag, "AppIconHelper getBitmap err:" + e.toString());
            bmp = null;
        }

        return bmp;
    }

    public static List<SearchConfig.DataDTO.ConfigAppOneResDTO> getConfigAppOneList(Context context) {
        return loadListFromPrefs(configAppOneListKey, context, SearchConfig.DataDTO.ConfigAppOneResDTO.class);
    }

    public static List<SearchConfig.DataDTO.ConfigAppTwoResDTO> getConfigAppTwoList(Context context) {
        return loadListFromPrefs(configAppTwoListKey, context, SearchConfig.DataDTO.ConfigAppTwoResDTO.class);
    }

    public static List<String> getWhiteList(Context context) {
        return loadListFromPrefs(configAppWhiteListKey, context, String.class);
    }

    /**
     * Returns a new list holding the input items, followed by one bare RecentApp (package name
     * plus user 0) for each white-listed package whose getId() is not already in the input. A null
     * input is treated as empty. The added items have no name or icon; later filterLaunchableApps
     * sets the name and updateIconAndTitle sets the icon.
     */
    public static List<Object> appendWhiteListApps(List<Object> list, Context context) {
        List<Object> listData = new ArrayList<>();
        Map<String, Object> whiteItemMap = new HashMap<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RecentApp item = (RecentApp) list.get(i);
                whiteItemMap.put(item.getId(), item);
                listData.add(item);
            }
        }

        List<String> whiteList = getWhiteList(context);
        for (String pkg : whiteList) {
            RecentApp item = new RecentApp();
            item.setPackageName(pkg);
            item.setUserId(0);
            // Only input items are in the map, so a package that appears twice in the white list
            // is appended twice.
            if (!whiteItemMap.containsKey(item.getId())) {
                listData.add(item);
            }
        }
        return listData;
    }

    /**
     * Returns an empty list unless this package holds GET_TASKS. Otherwise it asks for at most
     * maxaccout recent tasks and maps each one whose base intent resolves to an activity onto that
     * activity's label, package and user. Several tasks from one package produce duplicate
     * entries, which recentAppGetData removes by getId().
     */
    public static List<RecentApp> getRecentTaskApps(Context context, final int maxaccout) {
        List<RecentApp> appInfos = new ArrayList<RecentApp>();
        PackageManager pm = context.getPackageManager();
        boolean hasPermission = (pm.checkPermission("android.permission.GET_TASKS",
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        LogUtil.d(logTag, "getReventAppInfosForTask()  hasPermission = " + hasPermission);
        if (hasPermission) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // With RECENT_WITH_EXCLUDED, tasks excluded from the recents screen are returned as well.
            List<ActivityManager.RecentTaskInfo> appList = activityManager.getRecentTasks(maxaccout, ActivityManager.RECENT_WITH_EXCLUDED);
            LogUtil.d(logTag, "getReventAppInfos2 appList:" + appList);
            for (ActivityManager.RecentTaskInfo info : appList) {
                if (info == null) {
                    continue;
                }
                final Intent intent = info.baseIntent;
                // Stays 0 whenever the reflective read below fails.
                int userId = 0;
                try {
                    // userId 不是公开字段，通过反射读取
                    Field field = info.getClass().getField("userId");
                    userId = (Integer) field.get(info);
                    LogUtil.d(logTag, "getReventAppInfos2 userId:" + userId);
                } catch (Exception e) {
                    LogUtil.e(logTag, "getReventAppInfos2 err:" + e);
                }

                ResolveInfo resolveInfo = null;
                try {
                    // An intent that resolves to nothing, or whose resolution throws, leaves
                    // resolveInfo null, and that task is skipped.
                    resolveInfo = pm.resolveActivity(intent, 0);
                } catch (Exception e) {
                    Log.e("RecentUtils", "pm resolveActivity err:" + e);
                }

                if (resolveInfo != null) {
                    final RecentApp recentApp = new RecentApp();
                    recentApp.setName(resolveInfo.loadLabel(pm).toString());
                    recentApp.setPackageName(resolveInfo.activityInfo.packageName);
                    recentApp.setUserId(userId);
                    appInfos.add(recentApp);
                }
            }
        }

        return appInfos;
    }

    /**
     * Returns a new list in the original order without the items whose package is excluded; every
     * element is cast to RecentApp.
     */
    public static List<Object> removeExcludedApps(List<Object> list, Context context) {
        HashSet<String> excludedPackages = getExcludedPackages(context);
        if (excludedPackages.isEmpty()) {
            return list;
        }

        List<Object> filteredList = new ArrayList<>();
        for (Object item : list) {
            RecentApp recentApp = (RecentApp) item;
            if (!excludedPackages.contains(recentApp.getPackageName())) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * A null or empty list is logged but not stored, so the value already saved under key stays in
     * place; this method cannot clear a stored list.
     */
    public static <T> void saveConfigList(String key, List<T> list, Context context) {
        LogUtil.d(logTag, "setConfigAppListSp " + key + ": " + GsonLocalUtils.toJson(list));
        if (list == null || list.isEmpty()) {
            return;
        }

        PreferenceStatic.putString(context, key, GsonLocalUtils.toJson(list));
    }

    /**
     * Fills in icons and titles in place and returns the same list. Packages found in the icon
     * cache take both the cached icon and the cached title. For any other package, the
     * ApplicationInfo is loaded for the item's user through the reflective
     * getApplicationInfoAsUser, or for the calling user if that fails. The icon is rasterised and
     * passed through GlideRectangleTransform, and the name is left unchanged. A failure for one
     * item is logged and leaves that item as it was. A failure outside the per-item block, such as
     * an element that is not a RecentApp, stops processing of the remaining items, but the list is
     * still returned.
     */
    public static List<Object> updateIconAndTitle(List<Object> list, Context context) {
        try {
            HashSet<String> existingPkgSet = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                RecentApp item = (RecentApp) list.get(i);
                existingPkgSet.add(item.getPackageName());
            }

            // One cache query for all the packages in the list, so that each item afterwards needs
            // only a map lookup.
            Map<String, RecentAppIconCache.IconCache> iconCacheMap = RecentAppIconCacheStatic.get().getIconCache(existingPkgSet);

            for (int i = 0; i < list.size(); i++) {
                RecentApp recentApp = (RecentApp) list.get(i);
                RecentAppIconCache.IconCache iconCache = null;
                if (iconCacheMap != null && !iconCacheMap.isEmpty()) {
                    iconCache = iconCacheMap.get(recentApp.getPackageName());
                }
                if (iconCache != null) {
                    recentApp.setIcon(new BitmapDrawable(context.getResources(), iconCache.icon));
                    recentApp.setName(iconCache.title.toString());
                } else {
                    try {
                        final PackageManager pm = context.getPackageManager();
                        PackageItemInfo appInfo;
                        try {
                            Method method = pm.getClass().getMethod("getApplicationInfoAsUser", String.class, int.class, int.class);
                            // Uses the user id recorded from the recent task, so the lookup
                            // targets that user's installation rather than always user 0.
                            appInfo = (ApplicationInfo) method.invoke(pm, recentApp.getPackageName(), 0, recentApp.getUserId());
                        } catch (Exception e) {
                            LogUtil.e(logTag, "kk_recent_apps updateIconAndTitle err:" + e);
                            appInfo = pm.getApplicationInfo(recentApp.getPackageName(), 0);
                        }
                        if (appInfo != null) {
                            Drawable iconDrawable = appInfo.loadIcon(pm);
                            Bitmap bmp = RecentAppUtils.getBitmap(iconDrawable);
                            // If rasterising fails, the unmodified drawable is used as the icon.
                            if (bmp != null) {
                                GlideRectangleTransform transform = new GlideRectangleTransform(context, 0, Color.parseColor("#e5e5e5"), 15);
                                // The transformed bitmap is square, with width and height both
                                // taken from swipe_down_app_icon_width.
                                bmp = transform.transform(null, bmp, context.getResources().getDimensionPixelSize(R.dimen.swipe_down_app_icon_width), context.getResources().getDimensionPixelSize(R.dimen.swipe_down_app_icon_width));
                                iconDrawable = new BitmapDrawable(context.getResources(), bmp);
                            }
                            recentApp.setIcon(iconDrawable);
                        }
                    } catch (Exception e) {
                        LogUtil.e(logTag, "kk_recent_apps updateIconAndTitle err:" + e);
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.e(logTag, "updateIconAndTitle err:" + e);
        }

        return list;
    }

    /**
     * Main entry point. Example: cache [A, B] and recent tasks [B, C, B] give listData [B, C] and
     * a remaining cache of [A], so headerList is [B, C, A]. maxCount limits only the number of
     * recent tasks requested. The returned list can be longer because the cache, the white list
     * and system apps all add items.
     */
    public static List<Object> recentAppGetData(Context context, int maxCount) {
        List<Object> cacheList = new ArrayList<>();
        // A null default means nothing has been cached yet, and parsing is skipped.
        String cacheStr = PreferenceStatic.getString(context, "swipeDown_search_recentApp", null);
        Map<String, Object> cacheItemMap = new HashMap<>();
        if (cacheStr != null) {
            try {
                JSONArray jsonArray = new JSONArray(cacheStr);
                RecentApp recentApp;
                for (int i = 0; i < jsonArray.length(); i++) {
                    recentApp = GsonLocalUtils.fromJson(jsonArray.getJSONObject(i).toString(), RecentApp.class);
                    // Cached entries are de-duplicated by getId(); the first occurrence keeps its
                    // position.
                    if (!cacheItemMap.containsKey(recentApp.getId())) {
                        cacheItemMap.put(recentApp.getId(), recentApp);
                        cacheList.add(recentApp);
                    }
                }
            } catch (JSONException e) {
            }
        }

        List<Object> headerList = new ArrayList<>();

        List<RecentApp> list = getRecentTaskApps(context, maxCount);
        if (list != null && !list.isEmpty()) {
            List<Object> listData = new ArrayList<>();

            Map<String, Object> listMap = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                RecentApp item = list.get(i);
                if (cacheItemMap.containsKey(item.getId())) {
                    // Removes the cached copy of an app that is now a live recent task, so it
                    // appears only once, at its task position.
                    cacheList.remove(cacheItemMap.get(item.getId()));
                }
                if (!listMap.containsKey(item.getId())) {
                    listData.add(item);
                    listMap.put(item.getId(), item);
                }
            }
            headerList.addAll(listData);
            headerList.addAll(cacheList);
        } else {
            headerList = cacheList;
        }

        // The exclusion rules and the launchable check run before caching, so a package that is
        // uninstalled, disabled or black-listed later also disappears from the stored cache.
        List<Object> excloudAppsData = removeExcludedApps(headerList, context);
        List<Object> filterData = filterLaunchableApps(context, excloudAppsData);

        // The cache stores only recent-task and previously cached apps. White-list and system apps
        // are added after this write, so they are never persisted here.
        PreferenceStatic.putString(context, "swipeDown_search_recentApp", GsonLocalUtils.toJson(filterData));
        List<Object> filterDataAndWhiteList = appendWhiteListApps(filterData, context);

        // White-listed packages go through the same exclusion and launchable checks; a package
        // that is both black-listed or hidden and white-listed stays out.
        List<Object> excludedPkgList = removeExcludedApps(filterDataAndWhiteList, context);
        List<Object> filterDataAndWhiteList2 = filterLaunchableApps(context, excludedPkgList);

        LogUtil.d(logTag, "recentAppsAllApps " + GsonLocalUtils.toJson(filterDataAndWhiteList2));
        // System apps are appended last, behind every recent, cached and white-listed app.
        List<Object> filterData2 = mergeSystemApps(filterDataAndWhiteList2, context);

        return updateIconAndTitle(filterData2, context);
    }

    /**
     * Stores the black list; a null or empty list leaves the previous black list in effect.
     */
    public static void setConfigAppBlackListSp(List<String> black_list, Context context) {
        saveConfigList(configAppBlackListKey, black_list, context);
    }

    public static void setConfigAppOneListSp(List<SearchConfig.DataDTO.ConfigAppOneResDTO> config_app_1, Context context) {
        // A null or empty list leaves the previously stored list in place, but still resets the ad
        // flag to false below.
        saveConfigList(configAppOneListKey, config_app_1, context);
        // The flag is true exactly when the passed list has an entry of type 3. For example, types
        // [1, 3, 2] give true and [1, 2] give false. The loop stops at the first match.
        for (SearchConfig.DataDTO.ConfigAppOneResDTO configApp : config_app_1 != null ? config_app_1 : new ArrayList<SearchConfig.DataDTO.ConfigAppOneResDTO>()) {
            if (configApp.getType() == 3) {
                PreferenceStatic.putBoolean(context, configAppOneShowAdKey, Boolean.TRUE);
                return;
            }
        }
        PreferenceStatic.putBoolean(context, configAppOneShowAdKey, Boolean.FALSE);
    }

    /**
     * Mirrors setConfigAppOneListSp for the second list and its own ad flag, including resetting
     * the flag to false for a null or empty list.
     */
    public static void setConfigAppTwoListSp(List<SearchConfig.DataDTO.ConfigAppTwoResDTO> config_app_2, Context context) {
        saveConfigList(configAppTwoListKey, config_app_2, context);
        for (SearchConfig.DataDTO.ConfigAppTwoResDTO configApp : config_app_2 != null ? config_app_2 : new ArrayList<SearchConfig.DataDTO.ConfigAppTwoResDTO>()) {
            if (configApp.getType() == 3) {
                PreferenceStatic.putBoolean(context, configAppTwoShowAdKey, Boolean.TRUE);
                return;
            }
        }
        PreferenceStatic.putBoolean(context, configAppTwoShowAdKey, Boolean.FALSE);
    }

    /**
     * Stores the white list; a null or empty list leaves the previous white list in effect.
     */
    public static void setConfigAppWhiteListSp(List<String> white_list, Context context) {
        saveConfigList(configAppWhiteListKey, white_list, context);
    }

    /**
     * Same icon and title logic as updateIconAndTitle, but for LocalApp items. A cached title goes
     * to setApkName, and a package missing from the cache keeps its existing name.
     */
    public static List<Object> updateIconAndTitleForLocalApp(List<Object> list, Context context) {
        try {
            HashSet<String> existingPkgSet = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                LocalApp localApp = (LocalApp) list.get(i);
                existingPkgSet.add(localApp.getPackageName());
            }

            Map<String, RecentAppIconCache.IconCache> iconCacheMap = RecentAppIconCacheStatic.get().getIconCache(existingPkgSet);

            for (int i = 0; i < list.size(); i++) {
                LocalApp localApp = (LocalApp) list.get(i);
                RecentAppIconCache.IconCache iconCache = null;
                if (iconCacheMap != null && !iconCacheMap.isEmpty()) {
                    // The cache is keyed by the package names it was asked for.
                    iconCache = iconCacheMap.get(localApp.getPackageName());
                }
                if (iconCache != null) {
                    localApp.setIcon(new BitmapDrawable(context.getResources(), iconCache.icon));
                    localApp.setApkName(iconCache.title.toString());
                } else {
                    try {
                        PackageManager pm = context.getPackageManager();
                        PackageItemInfo appInfo;
                        try {
                            Method method = pm.getClass().getMethod("getApplicationInfoAsUser", String.class, int.class, int.class);
                            // The reflective lookup always targets user 0 here, because LocalApp
                            // items carry no user id in this code.
                            appInfo = (ApplicationInfo) method.invoke(pm, localApp.getPackageName(), 0, 0);
                        } catch (Exception e) {
                            LogUtil.e(logTag, "kk_recent_apps updateIconAndTitle err:" + e);
                            appInfo = pm.getApplicationInfo(localApp.getPackageName(), 0);
                        }
                        if (appInfo != null) {
                            Drawable loadIcon = appInfo.loadIcon(pm);
                            Bitmap bmp = getBitmap(loadIcon);
                            if (bmp != null) {
                                GlideRectangleTransform glideRectangleTransform = new GlideRectangleTransform(context, 0, Color.parseColor("#e5e5e5"), 15);
                                bmp = glideRectangleTransform.transform(null, bmp, context.getResources().getDimensionPixelSize(R.dimen.swipe_down_app_icon_width), context.getResources().getDimensionPixelSize(R.dimen.swipe_down_app_icon_width));
                                loadIcon = new BitmapDrawable(context.getResources(), bmp);
                            }
                            localApp.setIcon(loadIcon);
                        }
                    } catch (Exception e2) {
                        LogUtil.e(logTag, "kk_recent_apps updateIconAndTitle err:" + e2);
                    }
                }
            }
        } catch (Exception e3) {
            LogUtil.e(logTag, "updateIconAndTitle err:" + e3);
        }

        return list;
    }
}
