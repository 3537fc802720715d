/*
 * Builds the list shown as recent apps. Live recent tasks come first, then previously stored
 * entries. The list is then filtered against a fixed exclusion set plus a stored blacklist and
 * limited to enabled apps that have a launch intent. Whitelisted packages are added, round icons
 * are set, and system apps not yet listed are appended. getRecentEntries drives this pipeline and
 * writes the pre-whitelist result back under lock_recentApp, so each call's output becomes the
 * next call's stored input.
 */
package com.tallalix.launcher.lock.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.tallalix.launcher.lock.entry.RecentEntry;
import com.tallalix.swipedownsearch.utils.PackageManagerUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class RecentUtils {

    /**
     * Storage keys for JSON arrays of package names. The blacklist feeds getExcludedPackages and
     * the whitelist feeds addWhiteListEntries.
     */
    public static final String WHITE_LIST_SP_KEY = "config_app_white_list_sp";
    public static final String BLACK_LIST_SP_KEY = "config_app_black_list_sp";

    /**
     * Keeps, in order, only entries whose package is installed, enabled and launchable, and
     * overwrites each kept entry's name with its current label. Uninstalled packages fall out
     * through NameNotFoundException. The input entries are changed in place, not copied.
     */
    public static List<RecentEntry> filterLaunchableApps(Context mContext, List<RecentEntry> appList) {
        List<RecentEntry> launchableApps = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            RecentEntry app = appList.get(i);
            PackageManager packageManager = mContext.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(app.getPkg(), 0);
                if (applicationInfo.enabled && packageManager.getLaunchIntentForPackage(app.getPkg()) != null) {
                    app.setName(applicationInfo.loadLabel(packageManager).toString());
                    launchableApps.add(app);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return launchableApps;
    }

    public static List<RecentEntry> getRecentEntries(Context context, int maxNum) {

        List<RecentEntry> localRecentApps = new ArrayList<>();
        List<RecentEntry> newRecentApps = new ArrayList<>();

        //获取本地recentApp
        String localRecentAppRaw = LockSp.getString(context, "lock_recentApp", null);
        Map<String, RecentEntry> localRecentAppHashMap = new HashMap<>();
        // The stored list is de-duplicated by id, keeping the first occurrence. A malformed string
        // leaves the list empty or only partly read.
        if (localRecentAppRaw != null) {
            try {
                JSONArray jsonArrayLocalRecentApp = new JSONArray(localRecentAppRaw);

                for (int i = 0; i < jsonArrayLocalRecentApp.length(); i ++) {
                    RecentEntry entry = com.tallalix.swipedownsearch.utils.GsonLocalUtils.fromJson(jsonArrayLocalRecentApp.getJSONObject(i).toString(), RecentEntry.class);
                    if (!localRecentAppHashMap.containsKey(entry.getId())) {
                        localRecentAppHashMap.put(entry.getId(), entry);
                        localRecentApps.add(entry);
                    }
                }
            } catch (JSONException e) {
            }
        }

        Log.e("RecentUtils", "getRecentEntries local recentApps:" + localRecentApps.size());

        //获取新的RecentApp
        List<RecentEntry> recentApps = new ArrayList<>();
        List<RecentEntry> taskApps = getRecentTaskEntries(context, maxNum);

        if (taskApps != null && !taskApps.isEmpty()) {

            List<RecentEntry> uniqueTaskApps = new ArrayList<>();
            Map<String, RecentEntry> recentAppsHashMap = new HashMap<>();

            for (int i = 0; i < taskApps.size(); i ++) {
                RecentEntry entry = taskApps.get(i);
                //从localRecentApps中移除已在recentApps中的recentApp
                if (localRecentAppHashMap.containsKey(entry.getId())) {
                    // This removes the exact object held in the map, so a stored entry that shows
                    // up again as a task is listed once, in its task position.
                    localRecentApps.remove(localRecentAppHashMap.get(entry.getId()));
                }

                //去除重复的recentApp
                if (!recentAppsHashMap.containsKey(entry.getId())) {
                    uniqueTaskApps.add(entry);
                    recentAppsHashMap.put(entry.getId(), entry);
                }
            }

            // The order is unique tasks, then the remaining stored entries. Example: stored [A, B]
            // and tasks [B, C, B] give unique tasks [B, C] and stored [A], so the result is [B, C,
            // A].
            recentApps.addAll(uniqueTaskApps);
            recentApps.addAll(localRecentApps);
            newRecentApps.addAll(recentApps);
        } else {
            newRecentApps.addAll(localRecentApps);
        }

        //过滤无图标的APP
        List<RecentEntry> withoutExcluded = removeExcludedApps(newRecentApps, context);
        List<RecentEntry> launchable = filterLaunchableApps(context, withoutExcluded);
        // This is saved before whitelist entries are added, so those are not persisted here and
        // are added again on every call.
        LockSp.putString(context, "lock_recentApp", com.tallalix.swipedownsearch.utils.GsonLocalUtils.toJson(launchable));

        List<RecentEntry> whiteRecentApps = addWhiteListEntries(launchable, context);

        // Filtering runs again because whitelisted packages may be excluded or unlaunchable. The
        // second filterLaunchableApps also gives names to whitelist entries, which start with only
        // a package and a user id.
        List<RecentEntry> filterWhiteRecentApps = removeExcludedApps(whiteRecentApps, context);

        List<RecentEntry> launchableWithWhiteList = filterLaunchableApps(context,filterWhiteRecentApps);

        //设置图标并补充系统应用
        return buildRecentAppList(launchableWithWhiteList,context);
    }

    public static List<RecentEntry> getRecentTaskEntries(Context context, int maxNum) {

        List<RecentEntry> taskEntries = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();

        // Without the GET_TASKS permission the list stays empty, and getRecentEntries falls back
        // to the stored entries.
        boolean hasPermission = (packageManager.checkPermission("android.permission.GET_TASKS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        Log.e("RecentUtils", "hasPermission:" + hasPermission);
        List<ActivityManager.RecentTaskInfo> appList = null;
            if (hasPermission) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // maxNum caps the number of tasks, and RECENT_WITH_EXCLUDED also returns tasks
                // that are hidden from the recents screen.
                appList = activityManager.getRecentTasks(maxNum, ActivityManager.RECENT_WITH_EXCLUDED);
                Log.e("RecentUtils", "getRecentEntries appList:" + appList.size());
                for (ActivityManager.RecentTaskInfo recentInfo : appList) {
                    if (recentInfo == null) {
                        continue;
                    }
                    Intent intent = recentInfo.baseIntent;
                    ResolveInfo resolveInfo = null;
                    int userId = 0;
                    try {
                        Field field = null;
                        // Walks the class and its superclasses looking for a declared userId
                        // field. If none is found, field stays null, the get call throws, and
                        // userId stays 0.
                        for (Class<?> c = recentInfo.getClass(); c != null && field == null; c = c.getSuperclass()) {
                            try {
                                field = c.getDeclaredField("userId");
                            } catch (NoSuchFieldException ignored) {
                            }
                        }
                        Object value  = field.get(recentInfo);
                        userId = (int) value;
                        Log.e("RecentUtils", "getReventAppInfos2 userId:" + userId);

                    } catch (Exception e) {
                        Log.e("RecentUtils", "getReventAppInfos2 err:" + e);
                    }

                    try {
                        resolveInfo = packageManager.resolveActivity(intent, 0);
                    } catch (Exception e) {
                        Log.e("RecentUtils", "pm resolveActivity err:" + e);
                    }
                    // Tasks whose base intent no longer resolves to an activity are skipped.
                    if (resolveInfo == null) {
                        continue;
                    }

                    try {
                            RecentEntry entry = new RecentEntry();
                            entry.setName(resolveInfo.loadLabel(packageManager).toString());
                            entry.setPkg(resolveInfo.activityInfo.packageName);
                            entry.setUserId(userId);
                            taskEntries.add(entry);
                            Log.e("RecentUtils", "getReventAppInfos2 pkg:" + resolveInfo.activityInfo.packageName
                                    + ",appName:" + resolveInfo.loadLabel(packageManager).toString());

                    } catch (Exception e) {
                        Log.e("RecentUtils", "NameNotFoundException :" + e.toString());
                    }


                }
            }
        return taskEntries;
    }

    //设置图标并补充系统应用
    public static List<RecentEntry> buildRecentAppList(List<RecentEntry> launchableWithWhiteList,Context context) {
        // Copies the list but not the entries, so icons are set on the same objects the caller
        // passed in.
        List<RecentEntry> recentApps = new ArrayList<>(launchableWithWhiteList);
        PackageManager packageManager = context.getPackageManager();

        int size = launchableWithWhiteList.size();
        //补充系统应用
        Set<String> systemAppPkgNames = new HashSet<>();

        for (int i = 0; i < launchableWithWhiteList.size(); i ++) {
            RecentEntry entry = launchableWithWhiteList.get(i);
            try {
                PackageItemInfo item = packageManager.getApplicationInfo(entry.getPkg(), 0);
                if (item != null) {
                    // Icon failures are swallowed; the entry stays in the list with its icon
                    // unset.
                    android.graphics.drawable.Drawable dr = item.loadIcon(packageManager);
                    android.graphics.Bitmap bitmap = drawableToBitmap(dr);
                    bitmap = toCircleBitmapWithBorder(bitmap,0);
                    entry.setIcon(bitmap);
                }

            } catch (Exception e1) {
            }

            systemAppPkgNames.add(launchableWithWhiteList.get(i).getPkg());
        }

        Set<String> names = PackageManagerUtils.systemAppPkgName(context);
        // System apps are appended after all listed entries, each with user id 0, and only if not
        // already listed, not excluded, enabled and launchable.
        for (String sys : names) {
            //最近任务中有则不补系统app
            if (systemAppPkgNames.contains(sys)) {
                continue;
            }
            if (getExcludedPackages(context).contains(sys)) {
               continue;
            }
            try {
                int userId = 0;
                ApplicationInfo item = packageManager.getApplicationInfo(sys, 0);
                if (item.enabled && packageManager.getLaunchIntentForPackage(sys) != null) {
                    RecentEntry entry = new RecentEntry();
                    entry.setUserId(userId);
                    android.graphics.drawable.Drawable dr = item.loadIcon(packageManager);
                    android.graphics.Bitmap bitmap = drawableToBitmap(dr);
                    bitmap = toCircleBitmapWithBorder(bitmap,0);
                    entry.setIcon(bitmap);
                    entry.setName(item.loadLabel(packageManager).toString());
                    entry.setPkg(sys);
                    recentApps.add(entry);
                }
            } catch (Exception ignored) {
            }
        }

        return recentApps;
    }

    public static HashSet<String> getExcludedPackages(Context context) {
        // A fixed package set plus the stored blacklist. The set is rebuilt on every call, so
        // blacklist changes take effect at once.
        HashSet<String> result = new HashSet<>(Arrays.asList(
                "com.tallalix.freemelite.odm",
                "com.tallalix.launcher",
                "com.DDU.launcher",
                "com.tallalix.home",
                "com.freemelite.biglauncher",
                "com.tallalix.freemelite",
                "com.tallalix.widget.newspage",
                "com.android.droi.searchbox",
                "com.tallalix.applets",
                "com.baidu.swan",
                "com.tallalix.healthyos",
                "com.huawei.appmarket",
                "com.tallalix.cloud.launcher"
        ));
        for (String pkg : getBlackList(context)) {
            result.add(pkg);
        }
        return result;
    }

    public static Bitmap toCircleBitmapWithBorder(Bitmap srcBitmap, int borderWidth) {
        if (srcBitmap == null) {
            return null;
        }
        try {
            Paint borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(Color.parseColor("#e5e5e5"));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            Bitmap output;

            // Side of the centred square crop. Example: a 100x80 source with borderWidth 4 gives
            // size 78, crop origin (11, 1), fill radius 39 and border radius 37.
            int size = Math.min(srcBitmap.getWidth(), srcBitmap.getHeight()) - borderWidth / 2;

            Bitmap bitmap = Bitmap.createBitmap(srcBitmap, (srcBitmap.getWidth() - size) / 2, (srcBitmap.getHeight() - size) / 2, size, size);

            output = Bitmap.createBitmap(size,
                    size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            // The CLAMP shader over the crop paints the circle with the image's pixels, so
            // everything outside the circle stays transparent in the ARGB_8888 output.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setShader(bitmapShader);

            paint.setAntiAlias(true);


            canvas.drawCircle(size / 2f, size / 2f,
                    size / 2f, paint);

            // With a stroke width of 0, Android draws a one-pixel hairline, so callers passing 0
            // still get a thin grey outline.
            canvas.drawCircle(size / 2f, size / 2f,
                    size / 2f - borderWidth / 2, borderPaint);

            return output;
        } catch (Exception e) {
            return null;
        }

    }


    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Renders the drawable at its intrinsic size. A drawable that reports no intrinsic size
        // (-1) makes createBitmap throw, and buildRecentAppList catches that.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        //每个像素占4个字节
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height,android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new android.graphics.Canvas(bitmap);
        //设置bounds
        drawable.setBounds(0,0,width,height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static List<String> getWhiteList(Context context) {
        return getListFromSp(WHITE_LIST_SP_KEY, context, String.class);
    }

    public static List<String> getBlackList(Context context) {
        return getListFromSp(BLACK_LIST_SP_KEY, context, String.class);
    }

    public static <T> List<T> getListFromSp(String spKey, Context context, final Class<T> type) {
        // Reads the stored string, defaulting to empty, and parses it element by element into a
        // list of the given type.
        return com.tallalix.swipedownsearch.utils.GsonLocalUtils.fromJsonToList(context, LockSp.getString(context, spKey, ""), type);
    }

    public static List<RecentEntry> removeExcludedApps(List<RecentEntry> appsList, Context context) {
        HashSet<String> excludedPackages = getExcludedPackages(context);
        if (excludedPackages.isEmpty()){
            return appsList;
        }

        List<RecentEntry> filteredAppsList = new ArrayList<>();
        for (RecentEntry application : appsList) {
            if (!excludedPackages.contains(application.getPkg())) {
                filteredAppsList.add(application);
            }
        }

        return filteredAppsList;
    }

    public static <T> void saveList(String spKey, List<T> list, Context context) {
        // Null or empty lists are not written, so passing an empty list leaves the previously
        // stored list in place.
        if (list == null || list.isEmpty()) {
            return;
        }
        LockSp.putString(context, spKey, com.tallalix.swipedownsearch.utils.GsonLocalUtils.toJson(list));
    }

    public static void setConfigAppBlackListSp(List<String> list, Context context) {
        saveList(BLACK_LIST_SP_KEY, list, context);
    }

    public static List<RecentEntry> addWhiteListEntries(List<RecentEntry> nowRecentApp, Context context) {
        List<RecentEntry> addWhiteApp = new ArrayList<>();
        Map<String, RecentEntry> nowRecentAppMap = new HashMap<>();
        if (nowRecentApp != null) {
            for (int i = 0; i < nowRecentApp.size(); i ++){
                RecentEntry entry = nowRecentApp.get(i);
                // Existing entries come first and are indexed by id. Whitelist packages become new
                // entries with user id 0 and are appended only when no entry with the same id
                // exists.
                nowRecentAppMap.put(entry.getId(), entry);
                addWhiteApp.add(entry);
            }
        }

        for (String string : getWhiteList(context)) {
            RecentEntry recentEntry = new RecentEntry();
            recentEntry.setPkg(string);
            recentEntry.setUserId(0);

            if (!nowRecentAppMap.containsKey(recentEntry.getId())) {
                addWhiteApp.add(recentEntry);
            }
        }
        return addWhiteApp;
    }
}
