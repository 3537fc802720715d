package com.tallalix.swipedownsearch.staticweakpeference;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tallalix.swipedownsearch.utils.LogUtil;

/**
 * Shows an installed app on the home screen: returns to this app's home activity, naming the
 * package to locate in the extra EXTRA_LOCATE_PACKAGE.
 */
public class LocalAppUtils {
    public static final String EXTRA_LOCATE_PACKAGE = "search_locate_app_package";

    public static void findLocalAppInLauncher(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_LOCATE_PACKAGE, packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("LocalAppUtils", "no home activity to show " + packageName);
        }
    }
}
