/*
 * Reads launcher settings from a private preferences file through one shared instance and caches
 * the lock-desktop-layout flag in a static field. The cached value combines the stored flag with
 * the right-screen switch. It is refreshed only by updateLockDesktopLayoutEnable, so callers must
 * invoke that after changing either input.
 */
package com.tallalix.launcher.utils;

import android.content.Context;

import com.tallalix.launcher.rightscreen.utils.RightUtils;
import com.tallalix.utils.PreferencesUtil;

public class LauncherPreferences extends PreferencesUtil {

    public static final String PREFER_LOCK_DESKTOP_LAYOUT_ENABLE = "lock_desktop_layout";
    /**
     * Null means not yet computed. Once set, it holds the combined result rather than the raw
     * stored preference.
     */
    public static Boolean lockDesktopLayoutCache;

    public static class InstanceHolder {
        public static final LauncherPreferences INSTANCE = new LauncherPreferences();

        public static LauncherPreferences getInstance() {
            return INSTANCE;
        }
    }

    public LauncherPreferences() {
        super("com.android.launcher3.prefs", Context.MODE_PRIVATE);
    }

    public static LauncherPreferences get() {
        return LauncherPreferences.InstanceHolder.getInstance();
    }

    public static boolean isLockDesktopLayoutEnable() {
        if (lockDesktopLayoutCache == null) {
            // The layout lock only applies while the open switch is off
            boolean fOpenSwitch = RightUtils.isOpenSwitch();
            lockDesktopLayoutCache = get().getBoolean(PREFER_LOCK_DESKTOP_LAYOUT_ENABLE, false);
            lockDesktopLayoutCache = !fOpenSwitch && lockDesktopLayoutCache;
        }

        return lockDesktopLayoutCache;
    }

    /**
     * Clearing the cache before the read forces both the preference and the switch to be read
     * again now.
     */
    public static void updateLockDesktopLayoutEnable(){
        lockDesktopLayoutCache = null;
        isLockDesktopLayoutEnable();
    }
}
