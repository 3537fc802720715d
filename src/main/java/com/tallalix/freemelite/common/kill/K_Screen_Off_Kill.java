/*
 * Schedules and carries out the stopping of running background packages around screen-off and
 * screen-on events. On screen off, scheduleKill asks computeKillPackageNames for a comma-separated
 * list of running, non-whitelisted installed packages, puts it in a broadcast intent extra and
 * sets an exact wall-clock alarm. On screen on, that pending alarm is cancelled before it fires.
 * When the broadcast does arrive, willDoKill reads the list back and hands it to
 * K_CleanTaskForSecure.doAppDisOrEnable, and manualKillApp takes the same path at once without an
 * alarm. The context, the cached alarm and activity managers and the last PendingIntent are
 * instance state, so the screen-off and screen-on calls must go to the same instance.
 */
package com.tallalix.freemelite.common.kill;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class K_Screen_Off_Kill {

    public static final String tag = "K_Screen_Off_Kill";

    /**
     * Holds the application context when one exists, otherwise the context passed in; it stays
     * null for a null argument, so callers must pass a non-null context before calling any
     * scheduling or kill method.
     */
    public Context context;
    /**
     * Action of the delayed broadcast; whatever receives it must register this exact string for
     * willDoKill to be reached.
     */
    public final static String ACTION_CLEAN_TASK_KILL = "com.android.action.Intent_KILL_APP";
    public static final String ACTION_CLEAN_TASK_KILL_FOR_SECURITY = "com.android.action.Intent_KILL_APP_FOR_SECURITY";
    public AlarmManager alarmManager;
    /**
     * Extra key that carries the comma-separated package list from scheduleKill to willDoKill.
     */
    public final String killPackageListKey = "key_kill_package_list";

    /**
     * Only the most recently scheduled alarm is kept here, and ACTION_SCREEN_ON cancels just this
     * one.
     */
    public PendingIntent pendingIntent = null;
    /**
     * Bumped before each alarm so every scheduling gets its own PendingIntent; for example, the
     * first alarm uses 98556 and the next uses 98557.
     */
    public int requestCode = 98555;

    public String timeFormatPattern = "yyyy-MM-dd HH:mm:ss.SSS";
    public SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormatPattern, Locale.CHINA);

    /**
     * Prefers the application context so the instance does not keep a shorter-lived context alive,
     * then makes sure the K_CleanTaskForSecure singleton exists.
     */
    public K_Screen_Off_Kill(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            if (context != null) {
                this.context = context;
            }
        } else {
            this.context = context.getApplicationContext();
        }

        if (this.context != null) {
            // Called only to create the shared instance with this context; the return value is
            // ignored.
            K_CleanTaskForSecure.getInstance(this.context);
        }
    }

    // Maps each running package (services and processes) to its process id
    public static Map<String, Integer> collectRunningPackages(Context context, ActivityManager am) {

        // Later puts overwrite earlier ones, so a package that has both a service and an app
        // process ends up mapped to the process pid, because process entries are added last.
        Map<String, Integer> pkgs = new HashMap<String, Integer>();

        if (am != null) {
            // At most 100 running services are looked at.
            List<ActivityManager.RunningServiceInfo> infos = am.getRunningServices(100);
            if (infos != null) {
                for (ActivityManager.RunningServiceInfo info : infos) {
                    int pid = info.pid;
                    info.clientCount = 0;
                    pkgs.put(info.service.getPackageName(), pid);
                }
            }
        }

        addRunningProcessPackages(pkgs, am);

        return pkgs;
    }

    /**
     * Maps every package hosted by each running app process to that process's pid, so several
     * packages sharing one process get the same pid; a null manager leaves the map unchanged.
     */
    public static void addRunningProcessPackages(Map<String, Integer> pkgs, ActivityManager am) {
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            if (infos != null) {
                for (ActivityManager.RunningAppProcessInfo info : infos) {
                    int pid = info.pid;
                    String[] strings = info.pkgList;
                    for (int i = 0; i < strings.length; i++) {
                        pkgs.put(strings[i], pid);
                    }
                }
            }
        }
    }

    /**
     * Screen off schedules the kill 3 seconds later and lets the configured button list, not just
     * this app, extend the whitelist.
     */
    public void ACTION_SCREEN_OFF() {
        scheduleKill(3, false);
    }

    /**
     * The alarm manager is fetched lazily here because no alarm may have been scheduled yet;
     * screenOnCheck runs whether or not there was anything to cancel.
     */
    public void ACTION_SCREEN_ON() {
        if (pendingIntent != null) {
            if (alarmManager == null) {
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            }
            if (alarmManager != null) {
                DebugUtil.debugLaunchD(tag, "alarmManagerRemoveForKill");
                alarmManager.cancel(pendingIntent);
            }
        }

        K_CleanTaskForSecure.getInstance(context).screenOnCheck();
    }

    /**
     * KITKAT is the level where setExact exists; when focusWhiteList is true, only this app's own
     * package is added to the whitelist instead of the configured button list. An empty kill list
     * returns before any alarm is set.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void scheduleKill(int delayTime, boolean focusWhiteList) {
        Intent killIntent = new Intent(ACTION_CLEAN_TASK_KILL);
        ComponentName compName = getTopActivity();
        String pkgName[] = computeKillPackageNames(context, null, compName, 1, true, focusWhiteList);
        // computeKillPackageNames returns a two-element array, so index 0 is the kill list and
        // index 1 (all installed names) is not used here.
        if (pkgName != null && pkgName.length > 0) {
            String kill_package_list = pkgName[0];
            DebugUtil.debugLaunchD(tag, "alarmManagerAddForKill,process list:" + kill_package_list);
            if (TextUtils.isEmpty(kill_package_list)) {
                DebugUtil.debugLaunchD(tag, "alarmManagerAddForKill no kill pkg will skip.");
                return;
            }
            killIntent.putExtra(killPackageListKey, kill_package_list);
        }
        // Wraps the counter to 0 instead of incrementing past Integer.MAX_VALUE.
        if (requestCode >= Integer.MAX_VALUE) {
            requestCode = 0;
        } else {
            ++requestCode;
        }
        // FLAG_UPDATE_CURRENT with a fresh request code puts the current extra on a new
        // PendingIntent.
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, killIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The trigger time is wall-clock now plus delayTime seconds; for example, 12:00:00 with
        // delay 3 gives 12:00:03.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, delayTime);
        if (alarmManager == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        // RTC does not wake the device, so if the device is asleep at the trigger time the
        // broadcast is delivered when it next wakes.
        alarmManager.setExact(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntent);
        DebugUtil.debugLaunchD(tag, "alarmManagerAddForKill...delay..." + delayTime + ",setExactAndAllowWhileIdle.");

        // Makes sure the shared cleaner instance exists before the broadcast can arrive; the
        // return value is ignored.
        K_CleanTaskForSecure.getInstance(context);
    }

    /**
     * Returns {killList, allInstalled}, both comma-separated in installed-list order. The
     * whitelist joins the configured white packages, the custom list (unless the launcher is on
     * top) and filterPkgs, and type and filterHidden are passed straight to reloadButtons.
     */
    public final String[] computeKillPackageNames(Context context, List<String> filterPkgs, ComponentName topActivity, int type, boolean filterHidden, boolean focusWhiteList) {

        String[] pkgs = new String[2];

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, Integer> runningProcesses = collectRunningPackages(context, am);

        List<PackageInfo> pkginfos = K_GetInstalledPackageList.getInstance(context).getInstalledPackages();

        List<String> whiteList;
        // The configured whitelist is one string with packages separated by commas; entries are
        // compared by exact match later, so any spaces around commas become part of the names.
        String whitePkgs = K_ConfigUtils.getInstance(context).getWhitePkgName();
        if (!TextUtils.isEmpty(whitePkgs)) {
            List<String> defWhiteList = new ArrayList<String>();
            if (whitePkgs.contains(",")) {
                String[] apps = whitePkgs.split(",");
                // Arrays.asList returns a fixed-size list, which is why it is copied into an
                // ArrayList below before addAll is used.
                defWhiteList = Arrays.asList(apps);
            } else {
                defWhiteList.add(whitePkgs);
            }
            whiteList = new ArrayList<String>(defWhiteList);
        } else {
            whiteList = new ArrayList<String>();
        }

        List<String> customList = new ArrayList<String>();

        // When the home launcher is on top, customList stays empty, so only the configured
        // whitelist and filterPkgs protect packages.
        boolean isHomeApp = false;
        if (topActivity != null) {
            String topActivityName = topActivity.getPackageName();
            isHomeApp = isHomeApp(topActivityName);
        }
        DebugUtil.debugLaunch(tag, "getKillPkgNameForScreenOn isHomeApp : " + isHomeApp + " [" + topActivity + "]");

        if (!isHomeApp) {
            if (focusWhiteList) {
                customList.add(context.getPackageName());
            } else {
                // reloadButtons may give null, which the size check just below tolerates.
                customList = K_ConfigUtils.getInstance(context).reloadButtons(type, filterHidden);
            }
        }
        if (customList != null && customList.size() > 0) {
            whiteList.addAll(customList);
        }
        if (filterPkgs != null && filterPkgs.size() > 0) {
            whiteList.addAll(filterPkgs);
        }

        String pkgName = "";

        String allPkgNames = "";

        int size = pkginfos.size();
        for (int j = 0; j < size; j++) {
            PackageInfo info = pkginfos.get(j);
            String infoPkg = info.packageName;
            // Five hard-coded package names are skipped outright, so they appear in neither the
            // kill list nor the all-names list.
            if ("com.tencent.tim".equals(infoPkg)) {
                continue;
            }
            if ("com.tencent.mobileqq".equals(infoPkg)) {
                continue;
            }
            if ("com.tencent.mm".equals(infoPkg)) {
                continue;
            }
            if ("com.tencen1.mm".equals(infoPkg)) {
                continue;
            }
            if ("com.google.android.googlequicksearchbox".equals(infoPkg)) {
                continue;
            }

            // A package is added only if it is running and not whitelisted; for example, installed
            // [a,b,c], running {a,c} and whitelist [c] give pkgName "a" and allPkgNames "a,b,c".
            if (runningProcesses.containsKey(infoPkg)) {
                if (!whiteList.contains(infoPkg)) {
                    if (TextUtils.isEmpty(pkgName)) {
                        pkgName = infoPkg;
                    } else {
                        pkgName += "," + infoPkg;
                    }
                }
            }
            // Every installed package that was not skipped is listed here, whether it is running
            // or not.
            if (TextUtils.isEmpty(allPkgNames)) {
                allPkgNames = infoPkg;
            } else {
                allPkgNames += "," + infoPkg;
            }
        }

        DebugUtil.debugLaunch(tag, "getKillPkgName pkgName=" + pkgName);
        DebugUtil.debugLaunch(tag, "getKillPkgName trPkgName=" + allPkgNames);

        pkgs[0] = pkgName;
        pkgs[1] = allPkgNames;

        return pkgs;
    }

    /**
     * Cached lazily by getTopActivity under the instance lock.
     */
    public ActivityManager activityManager = null;

    /**
     * Returns the top activity of the most recent task, or null when the manager or the task list
     * is unavailable; the platform may limit getRunningTasks to the caller's own tasks.
     */
    public final ComponentName getTopActivity() {
        synchronized (this) {
            ComponentName compName = null;
            if (activityManager == null) {
                activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            }
            if (activityManager != null) {
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
                if (tasks != null && tasks.size() > 0) {
                    compName = tasks.get(0).topActivity;
                }
            }

            return compName;
        }
    }

    /**
     * The result holds at most one package, the default launcher, and it is added only if that
     * launcher also appears among the activities answering the home query. No resolved default
     * gives an empty set.
     */
    public final Set<String> getHomeLauncherPackages() {
        Set<String> HOME_APPS = new HashSet<String>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> ri = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolveInfo defaultLauncherInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        DebugUtil.debugLaunch(tag, "getDefaultLaunchers defaultLauncher =" + defaultLauncherInfo);
        if (null != ri && null != defaultLauncherInfo) {
            String defaultLauncherName = defaultLauncherInfo.activityInfo.packageName;
            for (ResolveInfo resolveInfo : ri) {
                String launcherName = resolveInfo.activityInfo.packageName;
                if (launcherName.equals(defaultLauncherName))
                    HOME_APPS.add(defaultLauncherName);
            }
        }
        DebugUtil.debugLaunch(tag, "getDefaultLaunchers HOME_APPS =" + HOME_APPS);
        return HOME_APPS;
    }

    /**
     * Queries the package manager on every call; nothing is cached.
     */
    public final boolean isHomeApp(String pkg) {
        return getHomeLauncherPackages().contains(pkg);
    }

    /**
     * Runs the kill at once with focusWhiteList true, so only this app is added to the configured
     * whitelist, and does nothing when the list is empty.
     */
    public void manualKillApp() {
        ComponentName compName = getTopActivity();
        String pkgName[] = computeKillPackageNames(context, null, compName, 1, true, true);
        if (pkgName != null && pkgName.length > 0) {
            String kill_package_list = pkgName[0];
            DebugUtil.debugLaunchD(tag, "manualKillApp,process list:" + kill_package_list);
            if (TextUtils.isEmpty(kill_package_list)) {
                return;
            }
            K_CleanTaskForSecure.getInstance(context).doAppDisOrEnable(context, kill_package_list);
        }
    }

    /**
     * Entry point for the alarm broadcast; a missing or empty extra ends without action. The
     * passed context goes to doAppDisOrEnable, while the singleton is looked up with this.context.
     */
    public void willDoKill(Context context, Intent intent) {
        DebugUtil.debugLaunchD(tag, "willDoKill");
        if (intent != null) {
            String kill_package_list = intent.getStringExtra(killPackageListKey);
            DebugUtil.debugLaunchD(tag, "willDoKill kill_package_list:" + kill_package_list);
            if (TextUtils.isEmpty(kill_package_list) || kill_package_list.length() <= 0) {
                return;
            }
            K_CleanTaskForSecure.getInstance(this.context).doAppDisOrEnable(context, kill_package_list);
        }
    }


}
