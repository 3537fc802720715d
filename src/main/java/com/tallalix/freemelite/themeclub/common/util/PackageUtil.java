/*
 * Tells whether a package is installed with the system flag, by looking it up in PackageManager
 * and testing FLAG_SYSTEM in its ApplicationInfo; the Context overload only fetches the
 * PackageManager and delegates.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtil {
    /**
     * Check if an application is installed as system app or not.
     */
    public static boolean isSystemApp(Context context, String pkgName) {
        return isSystemApp(context.getPackageManager(), pkgName);
    }

    public static boolean isSystemApp(PackageManager pm, String pkgName) {
        ApplicationInfo appInfo = null;
        // A null name, a package that is not installed, or missing application info all give false
        // rather than an exception.
        if (pkgName != null) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
                if (packageInfo != null) {
                    appInfo = packageInfo.applicationInfo;
                    return (appInfo != null) && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return false;
    }
}
