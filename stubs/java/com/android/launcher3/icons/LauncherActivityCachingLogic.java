// Stand-in for the launcher framework's com.android.launcher3.icons.LauncherActivityCachingLogic:
// how the icon cache reads an activity's label and icon.
package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;

public class LauncherActivityCachingLogic {
    public CharSequence getLabel(LauncherActivityInfo info) {
        return info.getLabel();
    }

    public BitmapInfo loadIcon(Context context, LauncherActivityInfo info) {
        try (LauncherIcons li = LauncherIcons.obtain(context)) {
            int dpi = InvariantDeviceProfile.INSTANCE.get(context).fillResIconDpi;
            return li.createBadgedIconBitmap(
                    LauncherAppState.getInstance(context).getIconProvider().getIcon(info, dpi),
                    new BaseIconFactory.IconOptions().setUser(info.getUser()));
        }
    }
}
