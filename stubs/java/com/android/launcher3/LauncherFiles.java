// Stand-in for the launcher framework's com.android.launcher3.LauncherFiles: the launcher's file
// names.
package com.android.launcher3;

public class LauncherFiles {
    public static final String LAUNCHER_DB = "launcher.db";
    public static final String SHARED_PREFERENCES_KEY = "com.android.launcher3.prefs";

    /** The database of the normal home screen (the simple and power-saver modes use others). */
    public static String getDefaultLauncherDb() {
        return LAUNCHER_DB;
    }
}
