/*
 * Static helpers for a launcher's right-hand app screen: they match search text against app names
 * through pinyin spellings, build lists of recent, newly installed or launchable third-party apps
 * from PackageManager and ActivityManager, measure screen and system bar sizes, and read and write
 * the screen's switches and first-run flags in CommonPreferences. The static rankPkgs list is
 * shared state that getRankAppSet fills from the repository or initRankApps fills from an asset,
 * and isTop100App reads it. Animators built by ofPropertyValuesHolder carry a listener that keeps
 * them in runningAnimators while they run, and viewIdByItemId caches one generated view id per
 * item id.
 */
package com.tallalix.launcher.rightscreen.utils;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.launcher3.FirstFrameAnimatorHelper;
import com.android.launcher3.Utilities;
import com.android.launcher3.model.data.ItemInfo;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.CommonUtilities;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.tallalix.launcher.config.LauncherConfig;
import com.tallalix.launcher.rightscreen.db.AppCenterBean;
import com.tallalix.launcher.rightscreen.db.AppRepository;
import com.tallalix.launcher.rightscreen.db.RankAppBean;
import com.tallalix.launcher.simple.SimpleLauncher;
import com.tallalix.swipedownsearch.utils.ChineseSpelling;
import com.tallalix.swipedownsearch.utils.TN_Pinyin4jUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONObject;

public class RightUtils {

    /**
     * Package names of ranked apps, null until getRankAppSet or initRankApps first runs; both
     * clear it before refilling, so it holds only the latest load. getRankAppSet hands this same
     * list object to its callers.
     */
    public static List<String> rankPkgs = null;

    public static final AtomicInteger viewIdCounter = new AtomicInteger(1);

    /**
     * Maps an ItemInfo id to the view id getViewIdForItem generated for it, so an item gets the
     * same view id on every call. It is a plain HashMap with no synchronization.
     */
    public static HashMap<Integer,Integer> viewIdByItemId = new HashMap<Integer,Integer>();

    /**
     * Concatenates with no separator, e.g. ["wei","xin"] gives "weixin"; contains uses this to
     * match a target that runs across syllables. An empty list gives an empty string.
     */
    public static String joinStrings(List<String> strList) {
        StringBuilder joinStr = new StringBuilder();
        for (int i = 0; i < strList.size(); i++) {
            joinStr.append(strList.get(i));
        }
        return joinStr.toString();
    }

    /**
     * Returns epoch milliseconds of local midnight at the start of the day the given number of
     * days before now; 0 gives today's midnight and a negative count moves into the future.
     */
    @NonNull
    public static Long getTimeBeforeDays(int days) {
        Calendar cd = Calendar.getInstance();
        Date currDate = new Date(System.currentTimeMillis());
        cd.setTime(currDate);
        // The day is shifted before the time fields are zeroed, so the result lands on a midnight
        // in the default time zone.
        cd.add(Calendar.DAY_OF_YEAR, -days);
        cd.set(Calendar.HOUR_OF_DAY, 0);
        cd.set(Calendar.SECOND, 0);
        cd.set(Calendar.MINUTE, 0);
        cd.set(Calendar.MILLISECOND, 0);
        return cd.getTime().getTime();
    }

    /**
     * Returns false at the first character TN_Pinyin4jUtil treats as Chinese; an empty string has
     * no characters and returns true.
     */
    public static boolean isNotChinese(String sample) {
        char[] tmp = sample.toCharArray();
        for (int i = 0; i < tmp.length; i++) {
            if (TN_Pinyin4jUtil.IsCharChinese(tmp[i]))
                return false;
        }
        return true;
    }

    /**
     * A target with any Chinese character gets a plain substring test. Otherwise up to three
     * pinyin passes run, each only if the previous one failed: a regex search in each first-letter
     * reading (targets shorter than 6 chars only), then in each full spelling, then a per-syllable
     * prefix check. An empty or null source returns false before any pass.
     */
    public static boolean contains(String source, String target) {
        if (TextUtils.isEmpty(source)) return false;
        boolean ret = false;
        if (RightUtils.isNotChinese(target)) {
            // First-letter abbreviations are tried only for short targets; a 3-letter target can
            // match an abbreviation, while a 6-letter one goes straight to the full spellings.
            if (target.length() < 6) {
                try {
                    String firstLetter = TN_Pinyin4jUtil.converterToFirstSpell(source);
                    if (!TextUtils.isEmpty(firstLetter)) {
                        // The converter can yield several comma-separated readings for names with
                        // characters of more than one pronunciation; a match in any reading is
                        // enough.
                        String[] nameFirstLetters = firstLetter.split(",");
                        if (nameFirstLetters != null && nameFirstLetters.length > 0) {
                            for (String fl : nameFirstLetters) {
                                Pattern pattern;
                                try {
                                    // The target is compiled as a regex, so characters such as '.'
                                    // or '*' act as pattern syntax; an invalid pattern is caught
                                    // and leaves ret false for that reading.
                                    pattern = Pattern.compile(target, Pattern.CASE_INSENSITIVE);
                                    ret = pattern.matcher(fl).find();
                                } catch (PatternSyntaxException err) {
                                    err.printStackTrace();
                                }
                                if (ret) break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Second pass: the same case-insensitive regex search in each full pinyin spelling.
            if (!ret) {
                try {
                    String spell = TN_Pinyin4jUtil.converterToSpell(source);
                    if (!TextUtils.isEmpty(spell)) {
                        String[] nameSpells = spell.split(",");
                        for (String fs : nameSpells) {
                            Pattern pattern;
                            try {
                                pattern = Pattern.compile(target, Pattern.CASE_INSENSITIVE);
                                ret = pattern.matcher(fs).find();
                            } catch (PatternSyntaxException pe) {
                                pe.printStackTrace();
                            }
                            if (ret) break;
                        }
                    }
                } catch (Exception e) {
                }
            }

            // Last pass over the syllable list. A syllable starting with the lowercased target
            // matches at once, e.g. "xi" against ["wei","xin"] matches on "xin". If the target
            // instead begins with a syllable, e.g. "weix" begins with "wei", the target is
            // searched in the joined "weixin", so a query spanning syllables still matches.
            if (!ret) {
                ChineseSpelling pinyin = ChineseSpelling.getInstance();
                // The shared singleton is given the source before its syllable list is requested.
                pinyin.setResource(source);
                List<String> nameSelling = pinyin.getSellingList(source);
                String lowerTarget = target.toLowerCase();
                String nameLetter = joinStrings(nameSelling);
                int len = nameSelling.size();
                for (int i = 0; i < len; i++) {
                    String pinyinLetter = nameSelling.get(i);
                    if (pinyinLetter.startsWith(lowerTarget)) {
                        ret = true;
                        break;
                    } else if (lowerTarget.startsWith(pinyinLetter)) {
                        Pattern pattern;
                        try {
                            pattern = Pattern.compile(target, Pattern.CASE_INSENSITIVE);
                            ret = pattern.matcher(nameLetter).find();
                        } catch (PatternSyntaxException pe) {
                            pe.printStackTrace();
                        }
                        if (ret) break;
                    }
                }
            }
        } else {
            // Targets containing Chinese are compared as a case-sensitive substring of the raw
            // name.
            ret = source.contains(target);
        }

        return ret;
    }

    /**
     * Reports whether the package carries FLAG_SYSTEM; a package that cannot be found is caught
     * and reported as non-system.
     */
    public static boolean isSystemApp(Context ctx, String pkgName) {
        PackageManager pm = ctx.getPackageManager();

        try {
            PackageInfo pkgInfo = pm.getPackageInfo(pkgName, 0);
            return pkgInfo != null && pkgInfo.applicationInfo != null &&
                    (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delegates with showAll false, so the packages are sorted and the list stops at count.
     */
    public static List<AppCenterBean> getNewInstallPkgs(Context ctx, int count) {
        return getNewInstallPkgs(ctx, count, false);
    }

    /**
     * Builds beans for installed packages, skipping this app, the names in someAppNotDoTask and
     * anything flagged system or updated-system; each bean gets userSerialNumber 0. Without
     * showAll, packages are first ordered by lastUpdateTime compared as decimal strings, highest
     * first, and the loop stops once count beans exist. With showAll the PackageManager order is
     * kept and every qualifying package is returned.
     */
    public static List<AppCenterBean> getNewInstallPkgs(Context ctx, int count , boolean showAll) {
        List<AppCenterBean> list = new ArrayList<AppCenterBean>();
        PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> lstPkgInfo = pm.getInstalledPackages(0);

        if (!showAll) {
            Collections.sort(lstPkgInfo, new Comparator<PackageInfo>() {

                @Override
                public int compare(PackageInfo lhs, PackageInfo rhs) {

                    int result;
                    long flhs = lhs.lastUpdateTime;
                    long frhs = rhs.lastUpdateTime;
                    // Equal timestamps fall back to package names in descending order, so ties
                    // still get a fixed order.
                    if (String.valueOf(flhs).equals(String.valueOf(frhs))) {
                        result = rhs.packageName.compareTo(lhs.packageName);
                    } else {
                        result = String.valueOf(frhs).compareTo(String.valueOf(flhs));
                    }
                    return result;
                }

            });
        }

        for (PackageInfo pi : lstPkgInfo) {
            if (ctx.getPackageName().equals(pi.packageName)) {
                continue;
            }
            if (someAppNotDoTask(pi.packageName)) {
                continue;
            }
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0
                    || (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                continue;
            }
            AppCenterBean appCenterBean = new AppCenterBean();
            appCenterBean.userSerialNumber = 0l;
            appCenterBean.pkgName = pi.packageName;
            list.add(appCenterBean);

            // With count 0 or less, the first qualifying package is still added before this check
            // stops the loop.
            if (list.size() >= count && !showAll) {
                break;
            }
        }

        return list;
    }

    /**
     * Matches a fixed set of package names plus any name with a fixed prefix; getNewInstallPkgs
     * and getRecentApp drop these. A null pkgName passes every equals test and then throws at
     * startsWith.
     */
    public static boolean someAppNotDoTask(String pkgName) {
        return "com.tallalix.freemelite.odm".equals(pkgName)
                || "com.DDU.launcher".equals(pkgName)
                || "com.tallalix.home".equals(pkgName)
                || "com.freemelite.biglauncher".equals(pkgName)
                || "com.android.droi.searchbox".equals(pkgName)
                || "com.tallalix.freemelite".equals(pkgName)
                || "com.tallalix.widget.newspage".equals(pkgName)
                || "com.tallalix.applets".equals(pkgName)
                || "com.baidu.swan".equals(pkgName)
                || "com.sohu.inputmethod.sogou".equals(pkgName)
                || "com.tallalix.healthyos".equals(pkgName)
                || "com.huawei.appmarket".equals(pkgName)
                || pkgName.startsWith("com.tallalix.theme");
    }

    /**
     * Returns an empty list unless this app holds GET_TASKS, and in that case no top-up happens
     * either. Each task's base intent is resolved to an activity whose package is kept if it is
     * not this app, not excluded by someAppNotDoTask, and an enabled installed package. If fewer
     * than count beans result, getApkForEmpty adds launchable third-party apps not already listed.
     */
    public static List<AppCenterBean> getRecentApp(Context ctx, int count) {
        List<AppCenterBean> list = new ArrayList<AppCenterBean>();
        PackageManager pm = ctx.getPackageManager();
        boolean hasPermission =
                pm.checkPermission(Manifest.permission.GET_TASKS,
                        ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            List<PackageInfo> lstPkgInfo = ctx.getPackageManager().getInstalledPackages(0);
            // Only enabled packages are indexed, so tasks whose app is disabled find no entry
            // below and are dropped.
            Map<String, PackageInfo> pkgInfoMap = new HashMap<String, PackageInfo>();
            for (PackageInfo pi : lstPkgInfo) {
                if (pi.applicationInfo.enabled) {
                    pkgInfoMap.put(pi.packageName, pi);
                }
            }

            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

            // count caps how many tasks are requested and RECENT_WITH_EXCLUDED also returns tasks
            // hidden from recents; since tasks are filtered afterwards, the list can come out
            // shorter than count.
            List<ActivityManager.RecentTaskInfo> recentTasks = am.getRecentTasks(count,
                    ActivityManager.RECENT_WITH_EXCLUDED);

            for (ActivityManager.RecentTaskInfo niInfo : recentTasks) {
                if (niInfo == null) {
                    continue;
                }
                Intent intent = niInfo.baseIntent;

                int userId = 0;
                try {
                    // userId, a hidden field of TaskInfo, is read through reflection. Any failure falls
                    // back to 0. This value is stored as userSerialNumber.
                    Field f = niInfo.getClass().getField("userId");
                    userId = (Integer) f.get(niInfo);
                } catch (Exception e) {
                    System.out.println("getRecentApp DeclaredField userId error");
                    userId = 0;
                }

                ResolveInfo riInfo = pm.resolveActivity(intent, 0);
                if (riInfo != null
                        && !ctx.getPackageName().equals(riInfo.activityInfo.packageName)) {
                    if (someAppNotDoTask(riInfo.activityInfo.packageName)) {
                        continue;
                    }
                    PackageInfo pi = null;
                    try {
                        pi = pkgInfoMap.get(riInfo.activityInfo.packageName);
                        if (pi != null) {
                            AppCenterBean appCenterBean = new AppCenterBean();
                            appCenterBean.userSerialNumber = userId;
                            appCenterBean.pkgName = pi.packageName;
                            list.add(appCenterBean);
                        }
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }
            }

            // E.g. count 8 with 5 beans found asks getApkForEmpty for 3 more, passing the current
            // list so those 5 packages are skipped.
            if (list.size() < count) {
                list.addAll(
                        getApkForEmpty(ctx, count - list.size(), list));
            }
        }
        return list;
    }

    /**
     * Returns true only when the usage-stats service exists and the query yields at least one
     * entry; no direct permission check is made, so the answer rests on the query result alone.
     */
    public static boolean checkAppUsagePermission(Context context) {

        UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
        if (mUsageStatsManager == null) {
            return false;
        }
        long current = System.currentTimeMillis();
        // try to get app usage state during last 60 seconds
        List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                current - 1000 * 60, current);
        if (stats.size() == 0) {
            // 1. the permission of get app usage state is turned off
            // 2. there is no usage state during last 60 seconds
            return false;
        }
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the settings screen; a device
     * without that screen is caught and nothing opens.
     */
    public static void requestAppUsagePermission(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the settings screen whenever checkAppUsagePermission returns false, so a device with
     * access granted but no recent usage is also sent there.
     */
    public static void checkUsageStateAccessPermission(Context context) {
        if (!checkAppUsagePermission(context)) {
            requestAppUsagePermission(context);
        }
    }

    /**
     * getRealMetrics reports the whole display height, including areas taken by system bars.
     */
    public static int getRealScreenHeightPx(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Gets the status bar resource id by reflecting on the internal dimen class, then resolves it
     * through this context's resources. Any failure along the way returns -1.
     */
    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resId = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * Looks the dimen up by name in the platform package; it returns the configured bar height
     * regardless of whether a bar is showing, and 0 for a null context or a missing resource.
     */
    public static int getNavigationbarHeight(Context ctx) {
        if (ctx == null) {
            return 0;
        }

        int realHeight = 0;
        Resources rs = ctx.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            realHeight = rs.getDimensionPixelSize(id);
        }

        return realHeight;
    }

    /**
     * Infers a visible navigation bar when the visible frame height differs from screen height
     * minus status bar height. E.g. screen 2340 and status 80: a visible frame of 2260 gives
     * false, while a 126-pixel bar leaves 2134 and gives true. A null activity returns false.
     */
    public static boolean isShowNavBar(Activity activity) {
        if(activity == null) {
            return false;
        }

        Rect r = new Rect();
        try {
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        } catch (ClassCastException e) {
            e.printStackTrace();
            return false;
        }

        int visibleDisplayHeight = r.height();//visible height
        int statusHeight = getStatusHeight(activity);//status height
        int realHeight = getRealScreenHeightPx(activity);//screen height

        return visibleDisplayHeight != (realHeight - statusHeight);
    }

    /**
     * Unions the user's hidden packages, stored as one comma-separated preference string, with the
     * partner array def_hide_app_list; duplicates collapse in the set and either source may be
     * empty.
     */
    public static HashSet<String> getHideAppSet(Context ctx) {

        HashSet<String> dataSet = new HashSet<String>();

        String cusHideApp = PreferencesUtil.getAppHideStr(ctx);
        try {
            if (!TextUtils.isEmpty(cusHideApp)) {
                String[] custDatas = cusHideApp.split(",");
                if (custDatas != null && custDatas.length > 0) {
                    for (String str : custDatas) {
                        dataSet.add(str);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] defHideAppArray = Partner.getStringArray(ctx, "def_hide_app_list");
        if (defHideAppArray != null) {
            try {
                if (defHideAppArray.length > 0) {
                    for (String str : defHideAppArray) {
                        dataSet.add(str);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataSet;
    }

    /**
     * Empty or null names and a null set all count as not hidden.
     */
    public static boolean isHideApp(String name, Set<String> dataSet) {
        return !TextUtils.isEmpty(name) && dataSet != null && dataSet.contains(name);
    }

    /**
     * Clears and reloads rankPkgs from the repository's rank table, creating it on first use, and
     * returns the shared list itself; the repository query is why it is marked for a worker
     * thread.
     */
    @WorkerThread
    public static List<String> getRankAppSet(Context ctx) {
        if(rankPkgs == null) {
            rankPkgs = new ArrayList<>();
        }
        rankPkgs.clear();

        AppRepository repository = AppRepository.getInstance(ctx);
        List<String> onlinePkgs = repository.queryAllRank();
        rankPkgs.addAll(onlinePkgs);

        return rankPkgs;
    }

    /**
     * True only when isOpenSwitch holds and the new-install setting is 3.
     */
    public static boolean filterHidenApps() {
        return isOpenSwitch() && getNewInstallSetting() == 3;
    }

    /**
     * True only for components in this app's own package.
     */
    public static boolean filterLoadApp(Context context, ComponentName cn) {
        String packageName = context.getPackageName();
        if (cn.getPackageName().equals(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Loads from the repository only while rankPkgs is null; after either loader has run the
     * cached list is used even if empty. In the null case getRankAppSet runs on the calling
     * thread.
     */
    public static boolean isTop100App(String pkgName, Context ctx) {
        if (rankPkgs == null) {
            return getRankAppSet(ctx).contains(pkgName);
        }
        return rankPkgs.contains(pkgName);
    }

    /**
     * Needs mode 1 (the default) with simple launcher mode off; isOpenSwitch needs mode 2, so the
     * two are never both true.
     */
    public static boolean canScrollNotOpenFunction() {
        return justScrollNotOpenFunction() == 1 && !SimpleLauncher.isEnabled(LauncherConfig.context);
    }

    /**
     * Returns 0 once the first exit is recorded; otherwise 1 for auto-collect on with setting 1, 2
     * for auto-collect off with any other setting, 3 for auto-collect off with setting 1.
     * Auto-collect on with a setting other than 1 falls through to 0.
     */
    public static int needShowFirstExitDialog() {
        if(!isFirstExit()) return 0;

        if(isFirstExit() && getAutoCollect() && getNewInstallSetting() == 1) {
            return 1;
        } else if(isFirstExit() && !getAutoCollect() && getNewInstallSetting() != 1) {
            return 2;
        } else if(isFirstExit() && !getAutoCollect() && getNewInstallSetting() == 1) {
            return 3;
        }

        return 0;
    }

    /**
     * The task date defaults to empty, so this needs "-1" to have been stored through
     * setAutoCollectTaskDate(String).
     */
    public static boolean needRefreshLauncher() {
        return isOpenSwitch() && !getAutoCollect() && "-1".equals(getAutoCollectTaskDate());
    }

    /**
     * Both the switch and auto-collect must be on. A pending user switch change of 1 forces true
     * and is reset to -1 here, so this call has a side effect and the next one returns to the date
     * test. Otherwise it is true when the stored yyyyMMdd date differs from today's. No date is
     * written here; until setAutoCollectTaskDate() stores today, every call keeps returning true.
     */
    public static boolean needDoAutoCollectTask() {
        if (!isOpenSwitch()) {
            return false;
        }

        if (!getAutoCollect()) {
            return false;
        }
        if(getSwitchStateChange() == 1) {
            setSwitchStateChange(-1);
            return true;
        }
        String latestTaskDate = getAutoCollectTaskDate();
        Date today = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        return !format.format(today).equals(latestTaskDate);
    }

    /**
     * Writes today's local date in the same yyyyMMdd form needDoAutoCollectTask compares against.
     */
    public static void setAutoCollectTaskDate() {
        Date today = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        setAutoCollectTaskDate(format.format(today));
    }

    public static void setAutoCollectTaskDate(String data) {
        CommonPreferences.get().put("autocollect_task_date", data);
    }

    public static String getAutoCollectTaskDate() {
        return CommonPreferences.get().getString("autocollect_task_date", "");
    }

    public static void setAutoCollect(boolean enable) {
        CommonPreferences.get().put("auto_collect_use", enable);
    }

    public static boolean getAutoCollect() {
        return CommonPreferences.get().getBoolean("auto_collect_use", false);
    }

    /**
     * Returns 7 until a value is stored.
     */
    public static int getUseTimeSetting() {
        return CommonPreferences.get().getInt(
                "common_use_time_set", 7);
    }

    public static void setUseTimeSetting(int timeset) {
        CommonPreferences.get().put("common_use_time_set", timeset);
    }
    
    /**
     * Defaults to 1; needShowFirstExitDialog and getNewInstallTipDialogShow treat 1 specially and
     * filterHidenApps checks for 3.
     */
    public static int getNewInstallSetting() {
        return CommonPreferences.get().getInt("new_install_show_set", 1);
    }

    public static void setNewInstallSetting(int set) {
        CommonPreferences.get().put("new_install_show_set", set);
    }
    
    /**
     * True only while the tip flag is still true (its default) and the new-install setting is
     * anything but 1.
     */
    public static boolean getNewInstallTipDialogShow() {
        return CommonPreferences.get().getBoolean("dialog_after_install_show", true)
                && getNewInstallSetting() != 1;
    }
    
    public static void setNewInstallTipDialogShow(boolean show) {
        CommonPreferences.get().put("dialog_after_install_show", show);
    }
    
    public static int getNewInstallTipDialogCount() {
        return CommonPreferences.get().getInt("dialog_after_install", 0);
    }
    
    public static void setNewInstallTipDialogCount(int count) {
        CommonPreferences.get().put("dialog_after_install", count);
    }

    /**
     * Mode value: 1, the default, is what canScrollNotOpenFunction needs and 2 is what
     * isOpenSwitch needs.
     */
    public static int justScrollNotOpenFunction() {
        return CommonPreferences.get().getInt("just_scroll_not_open_function", 1);
    }

    public static void setJustScrollNotOpenFunction(int status) {
        CommonPreferences.get().put("just_scroll_not_open_function", status);
    }

    /**
     * All three must hold: the feature flag, simple launcher mode off, and mode 2; the mode check
     * goes through the static LauncherConfig.context rather than a passed context.
     */
    public static boolean isOpenSwitch() {
        return (TallalixFeatureFlags.ENABLE_RIGHT_SCREEN.get()) &&
            !SimpleLauncher.isEnabled(LauncherConfig.context) && justScrollNotOpenFunction() == 2;
    }

    /**
     * Writes the switch under its launcher-prefs name; RightOverlayCallbackImplLocal carries it
     * into just_scroll_not_open_function, which isOpenSwitch reads.
     */
    public static void setOpenSwitch(Context context, boolean enable) {
        // commit() writes synchronously, so the value is persisted before this method returns.
        Utilities.getPrefs(context).edit().putBoolean("enable_right_screen",
                enable).commit();
    }

    public static boolean isUserChangeShouldReload() {
        return CommonPreferences.get().getBoolean("user_change_should_reload", false);
    }

    public static void setUserChangeShouldReload(boolean isShouldReload) {
        CommonPreferences.get().put("user_change_should_reload", isShouldReload, true);
    }

    /**
     * -1, the default, means no pending change; 1 makes the next needDoAutoCollectTask call return
     * true and reset it.
     */
    public static int getSwitchStateChange() {
        return CommonPreferences.get().getInt("switch_state_change_by_user", -1);
    }

    public static void setSwitchStateChange(int status) {
        CommonPreferences.get().put("switch_state_change_by_user", status);
    }

    /**
     * Collects launchable non-system apps that are not in the given recent list.
     * @param ctx for PackageManager
     * @param count maximum number of apps to collect
     * @return the collected apps, or an empty list
     */
    public static List<AppCenterBean> getApkForEmpty(Context ctx, int count,
            List<AppCenterBean> recent) {
        List<AppCenterBean> list = new ArrayList<AppCenterBean>();
        PackageManager pm = ctx.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> alists = pm.queryIntentActivities(intent, 0);
        // Launcher activities are scanned in PackageManager order; unlike the other two list
        // builders, someAppNotDoTask is not applied here.
        if(alists != null && alists.size() > 0) {
            for (ResolveInfo resolve : alists) {
                ApplicationInfo applicationInfo = resolve.activityInfo.applicationInfo;
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0
                        || (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                    continue;
                }

                if (ctx.getPackageName().equals(applicationInfo.packageName)) {
                    continue;
                }

                boolean notInRecent = true;
                // Linear scan, so the cost grows with the size of recent times the number of
                // launcher activities.
                for (AppCenterBean bean : recent) {
                    if (applicationInfo.packageName.equals(bean.pkgName)) {
                        notInRecent = false;
                        break;
                    }
                }

                if (notInRecent) {
                    AppCenterBean appCenterBean = new AppCenterBean();
                    appCenterBean.pkgName = applicationInfo.packageName;
                    list.add(appCenterBean);

                    // The size check means a count of 0 or less still yields one app before the
                    // loop stops.
                    if (list.size() > 0 && list.size() >= count) {
                        break;
                    }
                }
            }
        }

        return list;
    }

    public static void setFirstEnter() {
        CommonPreferences.get().put("appcenter_first_enter", false, true);
    }

    /**
     * True until setFirstEnter stores false.
     */
    public static boolean isFirstEnter() {
        return CommonPreferences.get().getBoolean("appcenter_first_enter", true);
    }

    @Deprecated
    public static void showUpdateOrFirstEnterDialog(Context context) {
        isFirstEnter();
    }

    public static void setSecondEnter(int num) {
        CommonPreferences.get().put("appcenter_second_enter", num, true);
    }

    /**
     * Returns 1 until a value is stored.
     */
    public static int getSecondEnter() {
        return CommonPreferences.get().getInt("appcenter_second_enter", 1);
    }

    public static void setFirstExit() {
        CommonPreferences.get().put("appcenter_first_exit", false, true);
    }

    /**
     * True until setFirstExit stores false, after which needShowFirstExitDialog returns 0.
     */
    public static boolean isFirstExit() {
        return CommonPreferences.get().getBoolean("appcenter_first_exit", true);
    }

    public static void setHasEnterFirstRunActivity(int animationState) {
        CommonPreferences.get().put("enter_firstrun_activity",
                animationState, true);
    }

    public static int getHasEnterFirstRunActivity() {
        return CommonPreferences.get().getInt("enter_firstrun_activity", -1);
    }

    /**
     * resetRightSp and setFirstSetUpSuccess write opposite values to the key isFirstSetUp reads,
     * whose default is true, so resetting makes isFirstSetUp true again.
     */
    public static void resetRightSp() {
        CommonPreferences.get().put("appcenter_firstSetupSuccess",
                true, true);
    }

    public static void setFirstSetUpSuccess() {
        CommonPreferences.get().put("appcenter_firstSetupSuccess",
                false, true);
    }

    public static boolean isFirstSetUp() {
        return CommonPreferences.get().getBoolean("appcenter_firstSetupSuccess", true);
    }

    /**
     * Fills rankPkgs from the bundled test_rank.json asset instead of the repository and also
     * returns the parsed beans. The local list shadows the static field, so the static one is
     * reached as RightUtils.rankPkgs. A parse error is logged and ends the loop, leaving both
     * lists with the entries read before it.
     */
    public static List<RankAppBean> initRankApps(Context context) {
        if(rankPkgs == null) {
            rankPkgs = new ArrayList<String>();
        }
        rankPkgs.clear();
        String source = CommonUtilities.getStringFromAssert(context, "test_rank.json");
        List<RankAppBean> rankPkgs = new ArrayList<RankAppBean>();
        try {
            JSONObject object = new JSONObject(source);
            JSONArray pks = object.getJSONArray("pkgs");
            int size = pks.length();
            for (int i = 0; i < size; i++) {
                JSONObject json = pks.getJSONObject(i);
                RankAppBean info = RankAppBean.createBeanFromJson(json);
                rankPkgs.add(info);
                RightUtils.rankPkgs.add(info.pkgName);
            }
        } catch (Exception e) {
            DebugUtil.debugAppCenterD("wfh", "initRankApps err \uff1a" + e);
        }
        return rankPkgs;
    }

    /**
     * Holds animators between start and end or cancel; keys are weak, so an animator referenced
     * nowhere else can be collected, and every value is null.
     */
    public static WeakHashMap<Animator, Object> runningAnimators = new WeakHashMap<>();

    /**
     * One shared listener keeps runningAnimators in step with each animator it is attached to.
     */
    public static Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationRepeat(Animator animation) {
            // Does nothing.
        }

        @Override
        public void onAnimationStart(Animator animation) {
            runningAnimators.put(animation, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            runningAnimators.remove(animation);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            runningAnimators.remove(animation);
        }
    };

    /**
     * Only attaches the tracking listener; nothing is cancelled by this method itself.
     */
    public static void cancelOnDestroyActivity(Animator a) {
        a.addListener(animationListener);
    }

    public static ObjectAnimator ofPropertyValuesHolder(View target,
            PropertyValuesHolder... values) {
        return ofPropertyValuesHolder(target, target, values);
    }

    /**
     * target receives the animated properties while view goes to FirstFrameAnimatorHelper; the
     * one-view overload passes the same view as both.
     */
    public static ObjectAnimator ofPropertyValuesHolder(Object target, View view,
            PropertyValuesHolder... values) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, values);
        cancelOnDestroyActivity(animator);
        new FirstFrameAnimatorHelper(view);
        return animator;
    }

    @TargetApi(17)
    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * Returns the cached view id for the item's id, generating and storing one on first request;
     * e.g. item id 42 gets whatever View.generateViewId returns at that moment, and later calls
     * with id 42 return that same value.
     */
    public static int getViewIdForItem(ItemInfo info) {
        int id = info.id;
        if (viewIdByItemId.containsKey(id)) {
            return viewIdByItemId.get(id);
        }
        int newId = generateViewId();
        viewIdByItemId.put(id, newId);
        return newId;
    }
}
