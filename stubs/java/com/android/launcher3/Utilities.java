// Stand-in for the launcher framework's com.android.launcher3.Utilities: the helpers this app
// calls.
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Method;

public final class Utilities {
    public static final boolean ATLEAST_S = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    public static final boolean ATLEAST_T = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    /** Key of the launcher's own preference for themed (monochrome) icons. */
    public static final String KEY_THEMED_ICONS = "themed_icons";
    private static final String GSA_PACKAGE = "com.google.android.googlequicksearchbox";

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(
                LauncherFiles.SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    public static boolean isRtl(Resources res) {
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static float dpiFromPx(int size, int densityDpi) {
        float densityRatio = (float) densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return size / densityRatio;
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        return Math.round(size * metrics.density);
    }

    public static int pxFromSp(float size, DisplayMetrics metrics) {
        return Math.round(size * metrics.scaledDensity);
    }

    public static void unregisterReceiverSafely(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** android.os.SystemProperties.get, read by reflection (a hidden API). */
    public static String getSystemProperty(String property, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getter = clazz.getDeclaredMethod("get", String.class);
            String value = (String) getter.invoke(null, property);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        } catch (Exception e) {
            // fall through to the default
        }
        return defaultValue;
    }

    public static boolean themeIcon(Context context) {
        return getPrefs(context).getBoolean(KEY_THEMED_ICONS, false);
    }

    /** Whether the Google app is installed and enabled. */
    public static boolean isGSAEnabled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(GSA_PACKAGE, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
