/*
 * Keeps one shared object that binds to a privileged app-management service in one of three guard
 * packages and uses it to kill, force-stop and re-enable other packages. getInstance keeps the
 * first non-null context and queues a bind three seconds later on its handler; each call also runs
 * a doze whitelist check, which repeats at most once every five hours on a pool thread.
 * doAppDisOrEnable stores the comma-separated kill list and kills each listed package that is not
 * a guard package, the live wallpaper or on a skip list. screenOnCheck reads that stored list back
 * and re-enables any listed package that is disabled, after a one-time sweep of all disabled
 * packages. The re-enabling calls work only after the asynchronous bind has delivered
 * securityService, and toDestroy unbinds and drops any pending bind message.
 */
package com.tallalix.freemelite.common.kill;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IDeviceIdleController;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.android.server.ISecurityServiceAppManager;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.freemelite.common.util.ThreadManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class K_CleanTaskForSecure {
    /**
     * Key for the one-time sweep flag in screenOnCheck, kept in system settings when writable and
     * in app preferences otherwise; a stored value of 1 means the sweep has run.
     */
    public final String firstCheckKey = "clean_first_check";
    /**
     * Preference key under which doAppDisOrEnable saves the raw comma-separated list and
     * screenOnCheck reads it back.
     */
    public final String killListKey = "clean_kill_list_check";
    /**
     * Created lazily by getInstance, which then returns the same object on later calls, including
     * after toDestroy.
     */
    public static K_CleanTaskForSecure sInstance;
    /**
     * Stays null until bindSecurityService fills it from context, so removeDisableApp,
     * reCheckSyncAdapter and screenOnCheck depend on a scheduled bind having run first.
     */
    public PackageManager packageManager;
    /**
     * Only the first non-null context given to scheduleCheck is kept; later contexts are ignored.
     */
    public Context context;
    /**
     * AIDL proxy set in onServiceConnected and cleared on disconnect or toDestroy; null means
     * re-enable calls are skipped or fail.
     */
    public ISecurityServiceAppManager securityService;
    /**
     * Class name of the service, combined with whichever guard package bindSecurityService finds
     * installed.
     */
    public String serviceClassName = "com.zhuoyi.security.service.service.SecurityServiceAppManager";
    /**
     * First choice for binding, and, like the other two guard packages, never killed by
     * doAppDisOrEnable.
     */
    public final String primaryGuardPackage = "com.DDU.secureguard";
    public final String secondaryGuardPackage = "com.android.secureguard";
    public final String tertiaryGuardPackage = "com.zhuoyi.security.service";
    /**
     * Holds the result of bindService, meaning the bind request was accepted, not that the service
     * is connected; it stays true after a disconnect until unBinderService resets it.
     */
    public boolean isBound = false;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the ISecurityServiceAppManager proxy used by the enable
            // calls.
            securityService = ISecurityServiceAppManager.Stub.asInterface(service);
            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "onServiceConnected..." + name);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // isBound is left true here, so bindSecurityService makes no new bind attempt until
            // unBinderService or toDestroy resets it.
            securityService = null;
            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "onServiceDisconnected..." + name);
        }
    };

    /**
     * Starting at -1 makes the first checkDozeWhitelist call pass the five-hour test.
     */
    public long lastDozeCheckTime = -1;

    /**
     * Only logs; every field is set up by its initializer, and context arrives later through
     * scheduleCheck.
     */
    public K_CleanTaskForSecure() {
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "K_CleanTaskForSecure private");
    }

    /**
     * Every call, not only the first, goes through scheduleCheck, so callers also trigger the bind
     * and doze checks.
     */
    synchronized public static K_CleanTaskForSecure getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new K_CleanTaskForSecure();
        }
        if (null != sInstance) {
            sInstance.scheduleCheck(context);
        }
        return sInstance;
    }

    public final void scheduleCheck(Context context) {
        // An existing context is never replaced, so the object keeps the first context it was
        // given.
        if (this.context == null && context != null) {
            this.context = context;
        }
        // Checking for a queued message keeps calls that land within three seconds from stacking
        // binds; they share one pending bind. The log prints this negated value under the label
        // hasMessages.
        boolean noCheckQueued = !this.handler.hasMessages(CHECK_WHAT);
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "hasMessages:" + noCheckQueued);
        if (noCheckQueued) {
            this.handler.sendEmptyMessageDelayed(CHECK_WHAT, 3000);
        }
        // Runs on every call; the five-hour limit inside keeps it from repeating often.
        checkDozeWhitelist();
    }

    public final void checkDozeWhitelist() {
        boolean isCheck = false;
        //five hour
        long timeIntervalCheck = 5L * 60L * 60L * 1000L;
        // The absolute difference lets a clock moved back by more than five hours also trigger a
        // check. Example: last check at t, a call at t + 4 h is skipped, and one at t + 5 h + 1 ms
        // runs.
        isCheck = Math.abs(System.currentTimeMillis() - lastDozeCheckTime)  > timeIntervalCheck;
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "checkAppIsDoze timeIsOk:" + isCheck);
        if (isCheck) {
            // The time is stamped before the task runs, so a failed attempt still waits a full
            // five hours before the next try.
            lastDozeCheckTime = System.currentTimeMillis();
            ThreadManager.getThreadManager().getFixedThreadPool().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Nothing is done when the app is already ignoring battery optimizations.
                        boolean notIgnore = !((PowerManager) context.getSystemService("power")).isIgnoringBatteryOptimizations(context.getPackageName());
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "checkAppIsDoze notIgnore:" + notIgnore);
                        if (notIgnore) {
                            // The permission result is only logged; the whitelist call is tried
                            // either way, and any refusal ends in the catch below.
                            boolean devicePowerOK = context.checkSelfPermission( "android.permission.DEVICE_POWER") == PackageManager.PERMISSION_GRANTED;
                            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "checkAppIsDoze devicePowerOK:" + devicePowerOK);
                            // ServiceManager is a hidden class, so it is reached by reflection to
                            // get the raw "deviceidle" binder.
                            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                            Method getService = serviceManagerClass.getMethod("getService", String.class);
                            IBinder binder = (IBinder) getService.invoke(null, "deviceidle");
                            // Puts this app's own package on the device idle power-save whitelist.
                            IDeviceIdleController.Stub.asInterface(binder).addPowerSaveWhitelistApp(context.getPackageName());
                            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "checkAppIsDoze run ok.");
                        }
                    } catch (Exception e) {
                        // Any reflection, security or remote error ends here, with no retry until
                        // the next five-hour window.
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "checkAppIsDoze err:" + e);
                    }
                }
            });
        }
    }

    public final int CHECK_WHAT = 0x1101010;
    /**
     * Handler(Callback) binds to the Looper of the thread that creates the instance, so the first
     * getInstance call must come from a thread that has a Looper.
     */
    public final Handler handler = new Handler(this::handleCheckMessage);

    /**
     * Returns false so the Handler still passes the message to its own handleMessage after the
     * bind.
     */
    private boolean handleCheckMessage(Message msg) {
        if (msg != null && msg.what == CHECK_WHAT) {
            bindSecurityService();
        }
        return false;
    }

    /**
     * Removes pkg from mDisableApps and returns true only when its enabled state is explicitly
     * enabled or disabled and the list holds it; the default state, an unknown package or a null
     * packageManager gives false.
     */
    public boolean removeDisableApp(String pkg) {
        if (this.packageManager == null) {
            DebugUtil.debugCleanE("TAG", "onPackageChanged:packageManager is null. return");
            return false;
        }
        try {
            // An uninstalled package makes this throw, and the outer catch returns false.
            int enableState = this.packageManager.getApplicationEnabledSetting(pkg);
            DebugUtil.debugCleanD("TAG", "onPackageChanged::::>>>> start 11 >>::remove ::" + pkg + ">>> " + enableState);
            if (enableState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || enableState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                for (int i = mDisableApps.size() - 1; i >= 0; i--) {
                    try {
                        String packageName = mDisableApps.get(i);
                        if (packageName.equals(pkg)) {
                            DebugUtil.debugCleanD("TAG", "onPackageChanged::::>>>> start 11 >>::remove ::" + pkg);
                            // remove(Object) drops the first matching entry and the method returns
                            // at once, so duplicates past the first stay in the list.
                            mDisableApps.remove(pkg);
                            return true;
                        }
                    } catch (Exception e) {
                        DebugUtil.debugCleanD("TAG", "onPackageChanged::::>>>> start 11 >>::remove ::" + pkg);
                    }
                }
            }
        } catch (Exception e) {
            DebugUtil.debugCleanE("TAG", "onPackageChanged:" + pkg + ", err=" + e);
        }
        return false;
    }

    /**
     * Synchronized, so concurrent kill passes run one after another; a null or empty pkgs only
     * clears mDisableShortcutApps.
     */
    synchronized public void doAppDisOrEnable(Context context, String pkgs) {
        mDisableShortcutApps.clear();
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "doAppDisOrEnable....mIService:" + securityService);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (!TextUtils.isEmpty(pkgs) && pkgs.length() > 0) {
            scheduleCheck(context);
            List<String> disablePkgs = new ArrayList<>();
            // Entries are not trimmed, so "a, b" yields " b", which matches no guard package,
            // skip-list entry or real package.
            String[] pkgArray = pkgs.split(",");
            Set<String> disableWhiteList;
            disableWhiteList = K_GetInstalledPackageList.getInstance(context).getSecuritySkipDisableWhiteList(context);
            if (pkgArray != null && pkgArray.length > 0) {
                // The raw list is saved before filtering, so screenOnCheck later sees every entry,
                // including those skipped below.
                CommonPreferences.get().put(killListKey, pkgs);
                collectShortcutPackages();
                String defaultLiveWallpaper = getDefaultLiveWallpaper();
                for (String pkg: pkgArray) {
                    // Guard packages and the current live wallpaper package are never killed.
                    if (primaryGuardPackage.equals(pkg) || secondaryGuardPackage.equals(pkg) || tertiaryGuardPackage.equals(pkg) || pkg.equals(defaultLiveWallpaper)) {
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "[" + pkg + "] continue.");
                        continue;
                    }
                    if (disableWhiteList.contains(pkg)) {
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, " disableWhiteList [" + pkg + "] continue.");
                        continue;
                    }
                    try {
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "k b g p [" + pkg + "], start");
                        // A failure for one package is logged and the loop moves on to the next.
                        am.killBackgroundProcesses(pkg);
                    } catch (Exception e) {
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "k b g p or f [" + pkg + "] err:" + e);
                    }
                    // The hidden force-stop is added only when FORCE_STOP_PACKAGES is granted;
                    // otherwise only the background kill above applies.
                    int perCheck = context.checkSelfPermission("android.permission.FORCE_STOP_PACKAGES");
                    if (perCheck == PackageManager.PERMISSION_GRANTED){
                        forceStopPackageForRecent(pkg);
                    }
                }
            }
        }
    }

    /**
     * Asks the bound service to enable the package with flags 0; with no connection it only logs.
     */
    public void doSingleAppState(String packageName) {
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "doSingleAppState pkg:" + packageName);
        try {
            if (null != securityService)
                securityService.setApplicationEnabledSetting(packageName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        } catch (Exception e) {
            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "doSingleAppState err:" + e);
        }
    }

    /**
     * Picks the first guard package that resolves, in the order primary, secondary, tertiary, then
     * binds its service; getPackageInfo throws for a missing package, which leaves version at -1
     * and moves on to the next.
     */
    public final void bindSecurityService() {
        try {
            String aidlPackageName = primaryGuardPackage;
            // packageManager is filled here, so methods that need it work only after the first
            // scheduled bind has run.
            if (this.packageManager == null && this.context != null) {
                this.packageManager = this.context.getPackageManager();
            }

            int version = -1;
            if (this.packageManager != null && !isBound) {
                try {
                    version = this.packageManager.getPackageInfo(aidlPackageName, 0).versionCode;
                } catch (Exception ignored) {
                }

                DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "willBinderService aidlPackageName:" + aidlPackageName + ",version:" + version);
                // If none of the three is installed, aidlPackageName ends on the tertiary package
                // and the bind is still tried; it returns false, isBound stays false and the next
                // scheduled check tries again.
                if (version < 0) {
                    try {
                        aidlPackageName = secondaryGuardPackage;
                        version = this.packageManager.getPackageInfo(secondaryGuardPackage, 0).versionCode;
                    } catch (Exception ignored) {
                    }
                }

                DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "willBinderService aidlPackageName:" + aidlPackageName + ",version:" + version);
                if (version < 0) {
                    try {
                        aidlPackageName = tertiaryGuardPackage;
                        version = this.packageManager.getPackageInfo(tertiaryGuardPackage, 0).versionCode;
                    } catch (Exception ignored) {
                    }
                }

                DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "willBinderService aidlPackageName:" + aidlPackageName + ",version:" + version);
            }

            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "willBinderService mIService = " + this.securityService + ",is_binder:" + isBound + ",version:" + version);
            // When already bound, only the log lines run.
            if (!isBound) {
                Intent in = new Intent();
                in.setComponent(new ComponentName(aidlPackageName, this.serviceClassName));
                if (this.context != null && this.context.getApplicationContext() != null) {
                    // The application context keeps the binding from being tied to a shorter-lived
                    // component.
                    this.isBound = this.context.getApplicationContext().bindService(in, this.serviceConnection, Context.BIND_AUTO_CREATE);
                } else {
                    // Runs when context or its application context is null; a null context throws
                    // here and the catch below logs it.
                    this.isBound = this.context.bindService(in, this.serviceConnection, Context.BIND_AUTO_CREATE);
                }
            }

            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "willBinderService bind result mIService = " + this.securityService + ",is_binder:" + isBound);
        } catch (Exception e) {
            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "willBinderService err = " + e.toString());
        }

    }

    /**
     * Returns the set of packages that have dynamic shortcuts for the current user, plus, on API
     * 30 and up, packages named in launcher favorites rows with itemType 6. A failure in either
     * query leaves the other's results in the set.
     */
    public final Set<String> collectShortcutPackages() {
        Set<String> shortCutAppSet = new HashSet<>();
        try {
            LauncherApps launcherApps = this.context.getSystemService(LauncherApps.class);
            LauncherApps.ShortcutQuery q = new LauncherApps.ShortcutQuery();
            q.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC);
            // getShortcuts throws a SecurityException when this app may not read shortcuts, which
            // ends only the first part.
            List<ShortcutInfo> shortcutInfoList = launcherApps.getShortcuts(q, Process.myUserHandle());
            for (ShortcutInfo shortcutInfo : shortcutInfoList) {
                shortCutAppSet.add(shortcutInfo.getPackage());
                DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "findDynamic shortcutInfo:"+shortcutInfo.getPackage());
            }
        } catch (Exception e) {
            DebugUtil.debugLaunchE(K_Screen_Off_Kill.tag, "Failed to query for shortcuts, err:"+ e);
        }
        Cursor c = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Content URI of the favorites table in the launcher settings provider.
                Uri CONTENT_URI = Uri.parse("content://" + "com.tallalix.launcher.settings" + "/" + "favorites" + "?" + "notify" + "=" + "true");
                c = this.context.getContentResolver().query(
                        CONTENT_URI, null, "itemType=6",
                        null,
                        null);

                DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "authority:" + "com.tallalix.launcher.settings" + ","+this.context.getPackageName()+", c:"+c);
                if (c != null && c.getCount() > 0) {
                    while (c.moveToNext()) {
                        try {
                            // The intent column holds a URI string; a row that fails to parse is
                            // logged and skipped.
                            String intentData = c.getString(c.getColumnIndex("intent"));
                            Intent intent = Intent.parseUri(intentData, 0);
                            // Rows whose intent names no explicit package add nothing.
                            if (intent != null & !TextUtils.isEmpty(intent.getPackage())) {
                                shortCutAppSet.add(intent.getPackage());
                                DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "findDynamic2 :"+intent.getPackage());
                            }
                        }
                        catch (Exception e) {
                            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "findDynamic2 e:"+e);
                        }
                    }

                }
            }
        } catch (Exception ignored) {
        } finally {
            // Closes the cursor on every path, including early exceptions.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return shortCutAppSet;
    }

    /**
     * Skips packages on the recent whitelist and this app itself, then kills only background
     * processes; any other error goes to the caller.
     */
    public void forceStopPackage(String pkg) throws Exception {
        boolean isRecentWhiteList = K_GetInstalledPackageList.getInstance(this.context).isRecentWhiteList(pkg);
        if (isRecentWhiteList) {
            DebugUtil.debugCleanE(K_Screen_Off_Kill.tag, "is recent white list:" + pkg);
            return;
        }
        if (!TextUtils.isEmpty(pkg) && pkg.equals(this.context.getPackageName())) {
            DebugUtil.debugCleanE(K_Screen_Off_Kill.tag, "is recent my:" + pkg);
            return;
        }
        ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);

        am.killBackgroundProcesses(pkg);
        DebugUtil.debugCleanD(K_Screen_Off_Kill.tag, "ActivityManager killBackgroundProcesses : " + pkg);
    }

    /**
     * Calls the hidden ActivityManager.forceStopPackage by reflection; a missing method or denied
     * permission is logged and ignored.
     */
    public void forceStopPackageForRecent(String pkg) {
        try {
            DebugUtil.debugCleanD(K_Screen_Off_Kill.tag, "forceStop:" + pkg);
            ActivityManager am = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            Method method = am.getClass().getDeclaredMethod("forceStopPackage", String.class);
            method.invoke(am, pkg);
        } catch (Exception e) {
            DebugUtil.debugCleanE(K_Screen_Off_Kill.tag, "forStop err:" + pkg);
        }
    }

    /**
     * Cleared at the start of each doAppDisOrEnable call; the synchronized wrapper makes single
     * calls thread-safe.
     */
    public List<String> mDisableShortcutApps = Collections.synchronizedList(new ArrayList<>());
    /**
     * Entries are only removed here, through removeDisableApp.
     */
    public List<String> mDisableApps = Collections.synchronizedList(new ArrayList<>());

    /**
     * Returns the package of the current live wallpaper, or an empty string when the wallpaper is
     * static.
     */
    public String getDefaultLiveWallpaper() {
        WallpaperInfo liveWallPaperInfo = WallpaperManager.getInstance(context.getApplicationContext()).getWallpaperInfo();
        String wallPaperPkg = "";
        if (liveWallPaperInfo != null) {
            wallPaperPkg = liveWallPaperInfo.getPackageName();
        }
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "getDefaultLiveWallpaper wallPaperPkg:" + wallPaperPkg);
        return wallPaperPkg;
    }
    /**
     * True only for a non-empty pkg that is in shortCutAppList and not among the guard packages, a
     * fixed set of system app packages, or anything starting with the fixed prefix. Example: a
     * listed third-party package returns true; the same package missing from the list returns
     * false.
     */
    public final boolean shouldKillPackage(List<String> shortCutAppList, String pkg) {
        return !TextUtils.isEmpty(pkg)
                && shortCutAppList.contains(pkg)
                && !this.tertiaryGuardPackage.equals(pkg)
                && !this.primaryGuardPackage.equals(pkg)
                && !this.secondaryGuardPackage.equals(pkg)
                && !"com.tallalix.searchbox".equals(pkg)
                && !"com.android.droi.searchbox".equals(pkg)
                && !"com.zhuoyi.zmcalendar".equals(pkg)
                && !"com.tallalix.zmcalendar".equals(pkg)
                && !"com.icoolme.android.weather".equals(pkg)
                && !"com.android.email".equals(pkg)
                && !"com.zhuoyi.market".equals(pkg)
                && !"com.ddu.appstore".equals(pkg)
                && !pkg.startsWith("com.huawei");
    }

    // Re-enables disabled sync adapter services once, skipping Google packages.
    public final synchronized void reCheckSyncAdapter() {
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "ReCheck_4");
        // The flag defaults to true, so the pass runs on the first call and then stops once the
        // flag is stored as false below.
        if (PreferencesUtil.getBoolean(this.context, "ReCheck_4", true)) {
            Intent intent = new Intent();
            intent.setAction("android.content.SyncAdapter");
            // MATCH_DISABLED_COMPONENTS brings disabled sync services into the result;
            // packageManager must already be set by bindSecurityService.
            List<ResolveInfo> resolveInfoList = this.packageManager.queryIntentServices(intent, PackageManager.MATCH_DISABLED_COMPONENTS);
            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "reCheckSyncAdapter queryIntentService resolveInfoS:" + resolveInfoList);
            if (resolveInfoList != null && resolveInfoList.size() > 0) {
                for (ResolveInfo info : resolveInfoList) {
                    if (info != null && info.serviceInfo != null) {
                        ServiceInfo serviceInfo = info.serviceInfo;
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "reCheckSyncAdapter queryIntentServices:[" + serviceInfo.packageName + "/" + serviceInfo.name + "]");
                        if (!TextUtils.isEmpty(serviceInfo.packageName) && serviceInfo.packageName.startsWith("com.google")) {
                            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "reCheckSyncAdapter startwith com.google,should continue:" + serviceInfo.packageName);
                            continue;
                        }
                        ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
                        try {
                            // Any state but explicit enabled, including the default state, leads
                            // to an explicit enable.
                            if (this.packageManager.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                                ISecurityServiceAppManager service = this.securityService;
                                if (service != null) {
                                    service.setComponentEnabledSetting(serviceInfo.packageName, serviceInfo.name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                                    continue;
                                }
                                DebugUtil.debugLaunchE(K_Screen_Off_Kill.tag, "reCheckSyncAdapter skip for mIService is null.");
                                // Returns without clearing the flag, so the whole pass repeats on
                                // a later call once the service is connected.
                                return;
                            }
                        } catch (Exception e) {
                            // A failure on one component is logged, and the loop continues; the
                            // flag is still cleared afterwards.
                            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "reCheckSyncAdapter SyncAdapter err:" + e);
                        }
                    }
                }
            }
            // Set after the loop even if some components failed, so those are not tried again.
            PreferencesUtil.putBoolean(this.context, "ReCheck_4", false);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    synchronized public void screenOnCheck() {

        String pkgs = CommonPreferences.get().getString(killListKey, "");
        // Whether the app may write system settings decides where the first-check flag is read and
        // written, so a change in that permission switches to the other store.
        boolean isCanWrite = Settings.System.canWrite(context);
        boolean firstList = isCanWrite ? 1 == Settings.System.getInt(context.getContentResolver(), firstCheckKey, 0) : 1 == CommonPreferences.get().getInt(firstCheckKey, 0);
        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck first check isCanWrite:" + isCanWrite + ",firstList:" + firstList + ",killList:" + pkgs);
        // The sweep needs both the service and packageManager; until they exist the flag stays
        // unset and the sweep waits for a later call.
        if (!firstList && this.securityService != null && this.packageManager != null) {
            try {
                if (isCanWrite) {
                    // The flag is written before the sweep, so an exception partway through does
                    // not make it run again.
                    Settings.System.putInt(context.getContentResolver(), firstCheckKey, 1);
                } else {
                    CommonPreferences.get().put(firstCheckKey, 1);
                }
                // GET_DISABLED_COMPONENTS includes disabled packages in the list.
                List<PackageInfo> packageInfoList = this.packageManager.getInstalledPackages(PackageManager.GET_DISABLED_COMPONENTS);
                String pkg;
                if (packageInfoList != null && packageInfoList.size() > 0) {
                    for (PackageInfo info: packageInfoList) {
                        pkg = info.packageName;
                        // These two packages are never re-enabled by the sweep.
                        if (!TextUtils.isEmpty(pkg) && !"com.sprd.powersavemodelauncher".equals(pkg) && !"com.android.nfc".equals(pkg)) {
                            if (this.packageManager.getApplicationEnabledSetting(pkg) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                try {
                                    DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck first e pkg for:" + pkg);
                                    // The state is read again just before the enable call.
                                    if (this.packageManager.getApplicationEnabledSetting(pkg) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck first e [" + pkg + "] s..");
                                        this.securityService.setApplicationEnabledSetting(pkg, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck first e [" + pkg + "] e..");
                                    }
                                } catch (Exception ex) {
                                    DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck first e [" + pkg + "] err:" + ex);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck first check err:" + e);
            }
        }

        // Runs on every call, whether or not the first sweep ran; if securityService or
        // packageManager is null, each entry fails and is logged below.
        if (!TextUtils.isEmpty(pkgs)) {
            String[] pkgArray = pkgs.split(",");
            if (pkgArray != null && pkgArray.length > 0) {
                for (String pkg : pkgArray) {
                    try {
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck pkg for:" + pkg);
                        if (this.packageManager.getApplicationEnabledSetting(pkg) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck e [" + pkg + "] s..");
                            this.securityService.setApplicationEnabledSetting(pkg, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck e [" + pkg + "] e..");
                        }
                    }
                    catch (Exception e) {
                        DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "screenOnCheck e [" + pkg + "] err:" + e);
                    }
                }
            }
        }
    }

    /**
     * Unbinds through the application context, as the bind did; unbinding when not bound throws
     * and is logged, and isBound is reset either way.
     */
    public void unBinderService(Context context) {
        try {
            context.getApplicationContext().unbindService(serviceConnection);
        } catch (Exception e) {
            DebugUtil.debugLaunchD(K_Screen_Off_Kill.tag, "unBinderService " + e.toString());
        }
        isBound = false;
    }

    /**
     * sInstance stays set, so a later getInstance returns this same object and queues a new bind.
     */
    public void toDestroy(Context context) {
        unBinderService(context);
        // Cleared here because an explicit unbind does not call onServiceDisconnected.
        securityService = null;
        isBound = false;
        if (null != handler) {
            // Drops a pending bind message so no bind runs after teardown.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
