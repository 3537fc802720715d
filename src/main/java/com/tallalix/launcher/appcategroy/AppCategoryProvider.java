package com.tallalix.launcher.appcategroy;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The category of each app, as the app declares it (ApplicationInfo.category: game, audio, video,
 * image, social, news, maps, productivity, accessibility; CATEGORY_OTHER when it declares
 * none). The right screen groups its app library by these types.
 */
public class AppCategoryProvider {
    /** Apps that declare no category. */
    public static final int CATEGORY_OTHER = 99;
    private static AppCategoryProvider sInstance;

    private final Context mContext;
    private final Map<String, Integer> mCategories = new HashMap<>();

    public static synchronized AppCategoryProvider getInstance() {
        if (sInstance == null || sInstance.mContext != Utils.getApp()) {
            sInstance = new AppCategoryProvider(Utils.getApp());
        }
        return sInstance;
    }

    private AppCategoryProvider(Context context) {
        mContext = context;
    }

    public int getCatTypeForComp(ComponentName componentName) {
        return getCatTypeByPkgName(componentName.getPackageName());
    }

    public synchronized int getCatTypeByPkgName(String packageName) {
        Integer category = mCategories.get(packageName);
        if (category == null) {
            try {
                category = mContext.getPackageManager().getApplicationInfo(packageName, 0).category;
                if (category == ApplicationInfo.CATEGORY_UNDEFINED) {
                    // the right screen keys its own cards by -1 and -2; "other" (99) goes last
                    category = CATEGORY_OTHER;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // not installed (any more): not kept, so an install later is read again
                return CATEGORY_OTHER;
            }
            mCategories.put(packageName, category);
        }
        return category;
    }
}
