package com.tallalix.freemelite.common.kill;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed user apps the screen-off clean may stop, and the packages it must leave alone:
 * the recent-apps white list (input method, dialer, sms, home, live wallpaper owners kept by the
 * config) and the apps the security guard must never disable.
 */
public class K_GetInstalledPackageList {
    private static K_GetInstalledPackageList sInstance;
    private final Context mContext;

    private K_GetInstalledPackageList(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized K_GetInstalledPackageList getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new K_GetInstalledPackageList(context);
        }
        return sInstance;
    }

    /** Installed packages that are not part of the system image. */
    public List<PackageInfo> getInstalledPackages() {
        List<PackageInfo> result = new ArrayList<>();
        List<PackageInfo> all = mContext.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : all) {
            ApplicationInfo ai = info.applicationInfo;
            if (ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            result.add(info);
        }
        return result;
    }

    /** Packages that stay alive when recents are cleaned: home, keyboard, dialer and sms apps. */
    public boolean isRecentWhiteList(String pkg) {
        if (pkg == null) {
            return false;
        }
        return getRecentWhiteList().contains(pkg);
    }

    private Set<String> getRecentWhiteList() {
        Set<String> set = new HashSet<>();
        PackageManager pm = mContext.getPackageManager();
        addHandlers(pm, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), set);
        addHandlers(pm, new Intent(Intent.ACTION_DIAL), set);
        String ime = android.provider.Settings.Secure.getString(mContext.getContentResolver(),
                android.provider.Settings.Secure.DEFAULT_INPUT_METHOD);
        if (ime != null && ime.contains("/")) {
            set.add(ime.substring(0, ime.indexOf('/')));
        }
        String sms = Telephony.Sms.getDefaultSmsPackage(mContext);
        if (sms != null) {
            set.add(sms);
        }
        return set;
    }

    private static void addHandlers(PackageManager pm, Intent intent, Set<String> out) {
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list != null) {
            for (ResolveInfo ri : list) {
                if (ri.activityInfo != null) {
                    out.add(ri.activityInfo.packageName);
                }
            }
        }
    }

    /** Apps the guard service must not disable: this app and the recent-apps white list. */
    public Set<String> getSecuritySkipDisableWhiteList(Context context) {
        Set<String> set = getRecentWhiteList();
        set.add(context.getPackageName());
        return set;
    }
}
