// Stand-in for the launcher framework's com.android.launcher3.icons.IconCache: titles and icon
// bitmaps of activities, loaded through the caching logic (and so the icon provider) once, kept
// by component and user.
package com.android.launcher3.icons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.model.data.ItemInfoWithIcon;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.ComponentKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Supplier;

public class IconCache {
    private final Context mContext;
    private final InvariantDeviceProfile mIdp;
    private final LauncherActivityCachingLogic mCachingLogic;
    private final LauncherApps mLauncherApps;
    private final Map<ComponentKey, CacheEntry> mCache = new HashMap<>();
    private BitmapInfo mDefaultIcon;

    private static class CacheEntry {
        CharSequence title;
        BitmapInfo bitmap;
    }

    public IconCache(Context context, InvariantDeviceProfile idp,
            LauncherActivityCachingLogic cachingLogic) {
        mContext = context;
        mIdp = idp;
        mCachingLogic = cachingLogic;
        mLauncherApps = context.getSystemService(LauncherApps.class);
    }

    /**
     * This stub keeps entries in memory only and ignores useLowResIcon, always loading the full
     * icon, whereas the launcher's cache also persists entries in a database and can return
     * low-res placeholders.
     */
    public synchronized void getTitleAndIcon(ItemInfoWithIcon info, boolean useLowResIcon) {
        Intent intent = info.getIntent();
        LauncherActivityInfo lai = intent == null ? null : mLauncherApps.resolveActivity(intent, info.user);
        getTitleAndIcon(info, lai, useLowResIcon);
    }

    public synchronized void getTitleAndIcon(ItemInfoWithIcon info, LauncherActivityInfo activityInfo,
            boolean useLowResIcon) {
        if (activityInfo == null) {
            info.bitmap = getDefaultIcon();
            return;
        }
        CacheEntry entry = cacheLocked(activityInfo.getComponentName(), info.user, () -> activityInfo);
        info.title = entry.title;
        info.contentDescription = entry.title;
        info.bitmap = entry.bitmap;
    }

    public synchronized void getTitleAndIcon(WorkspaceItemInfo info,
            Supplier<LauncherActivityInfo> activityInfoProvider, boolean usePkgIcon,
            boolean useLowResIcon) {
        ComponentName cn = info.getTargetComponent();
        if (cn == null) {
            info.bitmap = getDefaultIcon();
            return;
        }
        CacheEntry entry = cacheLocked(cn, info.user, activityInfoProvider);
        info.title = entry.title;
        info.contentDescription = entry.title;
        info.bitmap = entry.bitmap;
    }

    private CacheEntry cacheLocked(ComponentName cn, UserHandle user,
            Supplier<LauncherActivityInfo> provider) {
        ComponentKey key = new ComponentKey(cn, user);
        CacheEntry entry = mCache.get(key);
        if (entry == null) {
            entry = new CacheEntry();
            LauncherActivityInfo lai = provider.get();
            if (lai != null) {
                entry.title = mCachingLogic.getLabel(lai);
                entry.bitmap = mCachingLogic.loadIcon(mContext, lai);
            } else {
                entry.title = "";
                entry.bitmap = getDefaultIcon();
            }
            mCache.put(key, entry);
        }
        return entry;
    }

    /** Drops the entries of a package, so its icons and titles are loaded again. */
    public synchronized void updateIconsForPkg(String packageName, UserHandle user) {
        Iterator<ComponentKey> it = mCache.keySet().iterator();
        while (it.hasNext()) {
            ComponentKey key = it.next();
            if (key.user.equals(user) && key.componentName.getPackageName().equals(packageName)) {
                it.remove();
            }
        }
    }

    public synchronized void clear() {
        mCache.clear();
    }

    public synchronized BitmapInfo getDefaultIcon() {
        if (mDefaultIcon == null) {
            try (LauncherIcons li = LauncherIcons.obtain(mContext)) {
                mDefaultIcon = li.createBadgedIconBitmap(
                        mContext.getPackageManager().getDefaultActivityIcon(), null);
            }
        }
        return mDefaultIcon;
    }
}
