/*
 * Theme package name and apply status go to TallalixSettings through the content resolver, while
 * wallpaper-reset flags use the private preferences file, so the two groups never read each
 * other's values. Every write goes through putBoolean or putString, which apply the edit and then
 * call notifyChange with the key. The default theme package comes from partner configuration but
 * falls back to the calling app's own package. The deprecated first-reset pair picks its store
 * from Settings.System.canWrite, so reader and writer agree only while that permission stays the
 * same.
 */
package com.tallalix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.PackageUtil;

/**
 * Static helpers for the launcher's theme state. Plain flags live in one private preferences file
 * named by SHARED_PREFERENCES_KEY; theme package and apply status go through TallalixSettings
 * instead.
 */
public class ThemeUtils {

    /**
     * Not final, so assigning a new name here redirects every helper in this class to a different
     * preferences file.
     */
    public static String SHARED_PREFERENCES_KEY = "com.android.launcher3.prefs";
    public static final String LAUNCHER_THEME_PACKAGE = "launcher.theme_package";
    public static final String PREFER_RESET_DEFAULT_WALLPAPER = "launcher_reset_default_wallpaper";
    public static final String DEF_LAUNCHER_PACKAGE = "com.tallalix.freemelite.odm";
    @Deprecated
    public static final String firstResetWallpaperKey = "first_reset_system_wallpaper";

    /**
     * A missing key reads as false, which differs from the overload below that lets the caller
     * pick the default.
     */
    public static boolean getBoolean(Context context, String key) {
        return context.getApplicationContext()
                .getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    public static String getString(Context context, String key, String def) {
        return context.getApplicationContext()
                .getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .getString(key, def);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return context.getApplicationContext()
                .getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                .getBoolean(key, def);
    }

    /**
     * apply() makes the value visible to later reads in this process at once and writes it to disk
     * in the background, so no return value reports a failed write.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor =
                context.getApplicationContext()
                        .getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                        .edit();
        editor.putBoolean(key, value);
        editor.apply();
        notifyChange(key);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor =
                context.getApplicationContext()
                        .getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE)
                        .edit();
        editor.putString(key, value);
        editor.apply();
        notifyChange(key);
    }

    public static void notifyChange(String key) {
    }

    public static String getThemePackageName(Context context) {
        return TallalixSettings.getString(context.getContentResolver(), LAUNCHER_THEME_PACKAGE);
    }

    public static void saveThemePackageName(Context context, String packageName) {
        TallalixSettings.putString(context.getContentResolver(), LAUNCHER_THEME_PACKAGE, packageName);
    }

    /**
     * The key literal here must stay identical to the one in saveApplyThemeStatue, or the saved
     * status is never read back; an absent value reads as false.
     */
    public static boolean getApplyThemeStatue(Context context) {
        return TallalixSettings.getBoolean(context.getContentResolver(),
                "launcher.aplay.theme_statue", false);
    }

    public static void saveApplyThemeStatue(Context context, boolean status) {
        TallalixSettings.putBoolean(context.getContentResolver(),
                "launcher.aplay.theme_statue", status);
    }

    /**
     * If the partner key is empty, or it names a package that is not installed, the caller's own
     * package is returned; for example an uninstalled partner theme package yields
     * context.getPackageName().
     */
    public static final String getDefaultThemePkg(Context context) {
        String pkg = Partner.getString(context, "def_apply_theme_package");

        if (TextUtils.isEmpty(pkg) || !PackageUtil.isAppInstalled(context, pkg)) {
            return context.getPackageName();
        }
        return pkg;
    }

    public static boolean shouldResetDefaultWallpaper(Context context) {
        // Defaults to true, so the reset is reported as wanted until
        // setPreferResetDefaultWallpaper stores false.
        return getBoolean(context, PREFER_RESET_DEFAULT_WALLPAPER, true);
    }

    public static void setPreferResetDefaultWallpaper(Context context, boolean needReset) {
        putBoolean(context, PREFER_RESET_DEFAULT_WALLPAPER, needReset);
    }

    @Deprecated
    public static boolean getFirstReset(Context context) {
        // Stays true if the Secure read throws, so an error counts as a reset that has not
        // happened yet.
        boolean firstReset = true;
        DebugUtil.debugTheme("ThemeUtils", "applyThemeWallpaper firstReset sdk = " + Build.VERSION.SDK_INT
                        + ", canWrite=" + Settings.System.canWrite(context));
        // Without system write permission the flag lives in the private preferences; otherwise the
        // Secure setting is used, where 1 or absent means not yet reset and any other value means
        // done.
        if (!Settings.System.canWrite(context)) {
            firstReset = ThemeUtils.getBoolean(context, "first_reset_system_wallpaper", true);
        } else {
            try {
                int value = Settings.Secure.getInt(context.getContentResolver(), "first_reset_system_wallpaper", 1);
                firstReset = value == 1;
            } catch (Exception e) {
                DebugUtil.debugTheme("ThemeUtils", "applyThemeWallpaper getFirstReset err:" + e);
            }
        }
        return firstReset;
    }

    @Deprecated
    public static void setFirstReset(Context context) {
        // Uses the same store choice as getFirstReset; if the Secure write throws it is only
        // logged, so getFirstReset keeps returning true.
        if (!Settings.System.canWrite(context)) {
            ThemeUtils.putBoolean(context, "first_reset_system_wallpaper", false);
        } else {
            try {
                Settings.Secure.putInt(context.getContentResolver(), "first_reset_system_wallpaper", 0);
            } catch (Exception e) {
                DebugUtil.debugTheme("ThemeUtils", "applyThemeWallpaper setFirstReset err:" + e);
            }
        }
    }
}
