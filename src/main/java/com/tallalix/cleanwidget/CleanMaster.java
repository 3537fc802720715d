package com.tallalix.cleanwidget;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One-tap memory clean: stops the background processes of running user apps (never this app or
 * a system app) and reports how much memory they held.
 */
public class CleanMaster {
    private static final String TAG = "CleanMaster";

    /** Cleans and returns the freed memory in bytes (the PSS of the processes that were stopped). */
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
        List<Integer> pids = new ArrayList<>();
        List<String[]> packages = new ArrayList<>();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pkgList == null || info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }
            List<String> killable = new ArrayList<>();
            for (String pkg : info.pkgList) {
                if (!pkg.equals(context.getPackageName()) && !isSystemApp(pm, pkg)) {
                    killable.add(pkg);
                }
            }
            if (!killable.isEmpty()) {
                pids.add(info.pid);
                packages.add(killable.toArray(new String[0]));
            }
        }
        long freed = 0;
        if (!pids.isEmpty()) {
            int[] pidArray = new int[pids.size()];
            for (int i = 0; i < pidArray.length; i++) {
                pidArray[i] = pids.get(i);
            }
            Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(pidArray);
            for (int i = 0; i < packages.size(); i++) {
                for (String pkg : packages.get(i)) {
                    am.killBackgroundProcesses(pkg);
                }
                if (infos != null && i < infos.length && infos[i] != null) {
                    freed += infos[i].getTotalPss() * 1024L;
                }
            }
        }
        Log.d(TAG, "processClean stopped " + pids.size() + " processes, freed " + freed);
        return freed;
    }

    private static boolean isSystemApp(PackageManager pm, String pkg) {
        try {
            ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
            return (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
