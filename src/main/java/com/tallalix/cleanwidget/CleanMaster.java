/*
 * Measures available memory, asks the activity manager to kill the background processes of each
 * running package that is past foreground importance and is neither this app nor a system app,
 * then measures again and returns the rise. Nothing is kept between calls. The callers shown run
 * it on the shared thread pool and post the result to the main thread.
 */
package com.tallalix.cleanwidget;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

/**
 * One-tap memory clean: stops the background processes of running user apps (never this app or
 * a system app) and reports how much memory that gave back.
 */
public class CleanMaster {
    private static final String TAG = "CleanMaster";

    /** Cleans and returns the freed memory in bytes (the growth of the available memory). */
    public static long processClean(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return 0;
        }
        PackageManager pm = context.getPackageManager();
        ActivityManager.MemoryInfo before = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(before);
        int stopped = 0;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Lower importance values mean more important: IMPORTANCE_FOREGROUND is 100, so a
            // foreground process (100) is skipped, while a visible one (200) or a cached one (400)
            // is cleaned.
            if (info.pkgList == null || info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }
            for (String pkg : info.pkgList) {
                if (!pkg.equals(context.getPackageName()) && !isSystemApp(pm, pkg)) {
                    am.killBackgroundProcesses(pkg);
                    // Counts kill requests, not confirmed kills, so a package listed in two
                    // processes is requested and counted twice.
                    stopped++;
                }
            }
        }
        ActivityManager.MemoryInfo after = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(after);
        // Other apps can take memory meanwhile; with 900 MB available before and 850 MB after, the
        // result is clamped to 0.
        long freed = Math.max(0, after.availMem - before.availMem);
        Log.d(TAG, "processClean stopped " + stopped + " packages, freed " + freed);
        return freed;
    }

    private static boolean isSystemApp(PackageManager pm, String pkg) {
        try {
            ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
            return (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found counts as not a system app.
            return false;
        }
    }
}
