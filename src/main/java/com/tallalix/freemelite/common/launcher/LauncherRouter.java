package com.tallalix.freemelite.common.launcher;

import android.content.Context;
import android.content.Intent;

import com.tallalix.freemelite.common.CommonSdk;
import com.tallalix.freemelite.common.util.CommonUtilities;

/**
 * Brings this launcher's home screen to the front. A HOME intent that reaches the launcher while
 * it is already showing also moves it back to its default screen.
 */
public class LauncherRouter {
    private static final String TAG = "LauncherRouter";

    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        CommonUtilities.startActivitySafely(context, intent, TAG);
    }

    public static void scrollLauncherToDefaultScreen(boolean animate) {
        Context context = CommonSdk.getApplicationContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage(context.getPackageName());
        intent.putExtra("animate", animate);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonUtilities.startActivitySafely(context, intent, TAG);
    }
}
