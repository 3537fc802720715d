package com.tallalix.launcher.shortcut;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import com.android.launcher3.pm.ShortcutConfigActivityInfo;

/**
 * An app's activity, as the package manager lists it, for a user: the freezer makes its frozen
 * apps' items from these (the launcher apps service no longer lists a disabled app).
 */
public class TallalixShortcutConfigActivityInfo extends ShortcutConfigActivityInfo {
    private final ActivityInfo mInfo;

    public TallalixShortcutConfigActivityInfo(ActivityInfo info, UserHandle user) {
        super(new ComponentName(info.packageName, info.name), user);
        mInfo = info;
    }

    @Override
    public CharSequence getLabel(PackageManager pm) {
        return mInfo.loadLabel(pm);
    }
}
