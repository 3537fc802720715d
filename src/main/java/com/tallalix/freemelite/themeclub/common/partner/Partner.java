package com.tallalix.freemelite.themeclub.common.partner;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import java.io.File;

/**
 * A partner customization package: a system app that answers the launcher's partner action and may
 * name a folder of extra system wallpapers in its resources.
 */
public class Partner {
    public static final String ACTION_PARTNER_CUSTOMIZATION = "com.android.launcher3.action.PARTNER_CUSTOMIZATION";
    public static final String RES_SYSTEM_WALLPAPER_DIR = "system_wallpaper_directory";

    private final String mPackageName;
    private final Resources mResources;

    private Partner(String packageName, Resources res) {
        mPackageName = packageName;
        mResources = res;
    }

    /** The first system package that answers the partner action, or null when there is none. */
    public static Partner get(PackageManager pm) {
        for (ResolveInfo info : pm.queryBroadcastReceivers(new Intent(ACTION_PARTNER_CUSTOMIZATION), 0)) {
            if (info.activityInfo == null) {
                continue;
            }
            ApplicationInfo appInfo = info.activityInfo.applicationInfo;
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                return new Partner(appInfo.packageName, pm.getResourcesForApplication(appInfo));
            } catch (PackageManager.NameNotFoundException e) {
                // gone meanwhile: try the next one
            }
        }
        return null;
    }

    /** The partner's wallpaper folder, or null when it names none. */
    public File getWallpaperDirectory() {
        int resId = mResources.getIdentifier(RES_SYSTEM_WALLPAPER_DIR, "string", mPackageName);
        return resId != 0 ? new File(mResources.getString(resId)) : null;
    }
}
