/*
 * Answers package questions through the PackageManager: which package is the default home app and
 * whether a package is installed. It also finds the Activity, if any, behind a chain of wrapped
 * contexts; the methods share no state.
 */
package com.tallalix.freemelite.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** Questions about the home app and installed packages. */
public class Utilities {

    /** Package of the current default home app, or "" when there is none. */
    public static String getHomeLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // With no default home chosen, resolveActivity matches the system chooser, whose package
        // is "android", so that case is reported as no home app.
        if (info == null || info.activityInfo == null || "android".equals(info.activityInfo.packageName)) {
            return "";
        }
        return info.activityInfo.packageName;
    }

    /**
     * Null or empty names are false without a lookup; otherwise only a NameNotFoundException means
     * not installed.
     */
    public static boolean checkInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The activity behind a (wrapped) context, or null. */
    public static Activity findActivity(Context context) {
        // Follows getBaseContext links until an Activity appears; a context that is not a
        // ContextWrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
