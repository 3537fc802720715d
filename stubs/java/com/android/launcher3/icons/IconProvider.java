// Stand-in for the launcher framework's com.android.launcher3.icons.IconProvider: loads activity
// icons and tells listeners about icon changes.
package com.android.launcher3.icons;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.UserHandle;

import com.android.launcher3.util.SafeCloseable;

public class IconProvider {
    protected final Context mContext;

    public IconProvider(Context context) {
        mContext = context;
    }

    public Drawable getIcon(ActivityInfo info, int iconDpi) {
        PackageManager pm = mContext.getPackageManager();
        Drawable icon = info.loadIcon(pm);
        return icon != null ? icon : pm.getDefaultActivityIcon();
    }

    public Drawable getIcon(LauncherActivityInfo info, int iconDpi) {
        Drawable icon = info.getIcon(iconDpi);
        return icon != null ? icon : mContext.getPackageManager().getDefaultActivityIcon();
    }

    /** The base provider has no icon state of its own to watch. */
    public SafeCloseable registerIconChangeListener(IconChangeListener listener, Handler handler) {
        return () -> { };
    }

    public interface IconChangeListener {
        void onAppIconChanged(String packageName, UserHandle user);

        void onSystemIconStateChanged(String iconState);
    }
}
