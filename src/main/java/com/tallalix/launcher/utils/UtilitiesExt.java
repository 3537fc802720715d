/*
 * Static launcher helpers: checking whether a component is a launchable app for a user, leaving
 * split-screen mode, and choosing a dialog theme. Each method works only from the context it is
 * given. exitSplit first calls a hidden ActivityManager method by reflection and falls back to
 * starting ExitSplitActivity.
 */
package com.tallalix.launcher.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.res.Resources;
import android.os.Build;
import android.os.UserHandle;
import android.util.Log;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.tallalix.launcher.splitscreen.ExitSplitActivity;

import java.lang.reflect.Method;
import java.util.List;

public class UtilitiesExt {

    public static final String TAG = "UtilitiesExt";

    public static boolean checkItemIsLauncherApp(Context context, ComponentName cn, UserHandle user) {
        // Before the model is loaded, query LauncherApps directly
        LauncherModel model = LauncherAppState.getInstance(context).getModel();
        if (model.isModelLoaded()) {
            Log.i(TAG, "LauncherModel isModelLoaded to find cn : " + cn);
            // The in-memory all-apps list answers the question, and any non-null match counts as
            // present.
            return model.getBgAllAppsList().findAppInfo(cn, user) == null ? false : true;
        } else {
            LauncherApps launcherapps = context.getSystemService(LauncherApps.class);
            // Lists the launcher activities of the component's package and compares full component
            // names, so another activity in the same package does not match.
            List<LauncherActivityInfo> activityList = launcherapps.getActivityList(
                    cn.getPackageName(), user);
            for (LauncherActivityInfo info : activityList) {
                if (info.getComponentName().equals(cn)) {
                    return true;
                }
            }
        }

        return false;

    }

    public static void exitSplit(Context context) {
        try {
            ActivityManager af = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            // Any failure here, including a missing method, goes to the catch block, which uses
            // the activity fallback.
            Class<?> clazz = Class.forName("android.app.ActivityManager");
            Method exitSplitApis = clazz.getMethod("exitSplitScreenMode");
            exitSplitApis.invoke(af);
        } catch (Throwable throwable) {
            Log.e("exitsplit", "os not support exit api");
            // The intent is started from the given context with no extra flags.
            Intent intent = new Intent(context, ExitSplitActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Returns themeId unchanged unless the style resolves in the "tallalix" package. getIdentifier
     * yields 0 when it is missing. From R onward the DayNight variant is used.
     */
    public static int getDialogThemeId(Context context, int themeId) {
        Resources resources = null;
        try {
            resources = context.getResources();
            int tallalixThemeId = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                tallalixThemeId =
                        resources.getIdentifier("Theme.Tallalix.Dialog.Alert.DayNight", "style", "tallalix");

            } else {
                tallalixThemeId =
                        resources.getIdentifier("Theme.Tallalix.Light.Dialog.Alert", "style", "tallalix");
            }
            // Example: on API 29 with the style present in the tallalix package, the Light alert
            // style id replaces the caller's themeId.
            if (tallalixThemeId > 0) {
                themeId = tallalixThemeId;
            }
        } catch (Exception e) {
        }

        return themeId;
    }

}
