/*
 * Wraps PackageManager queries for this app: installed package lists, names of system apps,
 * launcher apps turned into AppItem objects, lookup of a single package, and the authority of the
 * app's own content provider. Most methods swallow failures and return an empty collection or null
 * instead of throwing. The provider authority is kept in a static field, so only the first
 * successful lookup queries PackageManager.
 */
package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.ArraySet;

import androidx.annotation.NonNull;

import com.tallalix.swipedownsearch.entities.data.item.AppItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PackageManagerUtils {

    /**
     * Holds the authority written by getFileAuthority. An empty value means the authority has not
     * been found yet.
     */
    public static String cachedFileAuthority = "";
    public static final String OTA2_PACKAGE_NAME = "com.zhuoyi.security.service";

    /**
     * Flags 0 requests no extra package details. Any exception gives an empty list.
     */
    public static List<PackageInfo> getInstalledPackages(Context context) {
        try {
            return context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Collects the package name of every installed package into a set. Errors leave the set empty
     * or partly filled.
     */
    public static ArraySet<String> allAppPkgNameInStall(Context context) {
        ArraySet<String> install = new ArraySet<>();
        try {
            List<PackageInfo> packages = getInstalledPackages(context);
            for (PackageInfo info : packages) {
                install.add(info.packageName);
            }
        } catch (Exception ignored) {
        }
        return install;
    }

    @NonNull
    public static String getFileAuthority(Context context) {
        if (!cachedFileAuthority.isEmpty()) {
            return cachedFileAuthority;
        }

        Intent intent = new Intent("com.tallalix.swipedownsearch.FileProvider");
        intent.setPackage(context.getPackageName());

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> providers = pm.queryIntentContentProviders(intent, 0);
        if (providers.isEmpty()) {
            return cachedFileAuthority;
        }

        ResolveInfo info = providers.get(0);
        cachedFileAuthority = info.providerInfo.authority;

        return cachedFileAuthority;
    }

    /**
     * Returns null for a null or empty name, or when the package is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        if (!TextUtils.isEmpty(pkgName)) {
            try {
                return context.getPackageManager().getPackageInfo(pkgName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Do nothing
            }
        }

        return null;
    }

    public static boolean isAppInstalled(Context context, String pkgName) {
        return getPackageInfo(context, pkgName) != null;
    }


    /**
     * 获取手机当前的所有应用
     */
    public static List<AppItem> loadAllApps(Context mContext) {
        // Sorts the launcher activities by their display label, then builds one AppItem per
        // activity. A package with several launcher activities therefore appears more than once,
        // while two fixed package names are skipped. An exception ends the loop but keeps the
        // items already added.
        List<AppItem> apps = new ArrayList<>();
        PackageManager mPackageManager = mContext.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> mApps = mPackageManager.queryIntentActivities(mainIntent, 0);
        Collections.sort(mApps, new ResolveInfo.DisplayNameComparator(mPackageManager));
        try {
            for (int i = 0; i < mApps.size(); i++) {
                ResolveInfo reInfo = mApps.get(i);
                //过滤掉指定包名的应用
                if (OTA2_PACKAGE_NAME.equals(reInfo.activityInfo.packageName) || "com.huawei.appmarket".equals(reInfo.activityInfo.packageName))
                    continue;

                AppItem app = new AppItem();
                app.setApkName(reInfo.loadLabel(mPackageManager).toString());
                app.setPackageName(reInfo.activityInfo.packageName);
                app.setIcon(reInfo.activityInfo.loadIcon(mPackageManager));
                apps.add(app);
            }
        } catch (Exception e) {
        }
        return apps;
    }


    /**
     * 获取系统应用包名称
     */
    public static ArraySet<String> systemAppPkgName(Context context) {
        ArraySet<String> systemApps = new ArraySet<>();
        try {
            List<PackageInfo> packages = PackageManagerUtils.getInstalledPackages(context);
            for (PackageInfo info : packages) {
                // Counts a package as a system app when it carries either the system flag or the
                // updated-system-app flag.
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0 || (info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {
                    systemApps.add(info.packageName);
                }
            }
        } catch (Exception ignored) {
        }
        return systemApps;
    }


}
