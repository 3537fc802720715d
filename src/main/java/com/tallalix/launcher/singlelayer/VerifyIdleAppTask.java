/*
 * Adds launcher workspace items for apps that have none yet. run() builds a map from component key
 * to either a supplied AppInfo or a LauncherActivityInfo. It uses the AppInfo collection when that
 * is non-empty; otherwise it reads the launcher activities of the given packages for one user,
 * filtered by clone support, package enablement and AppFilter. addMissingWorkspaceItems matches
 * each key against a copy of the workspace items, turns unmatched entries into item infos with
 * icons, and hands that queue to the model to add and bind. The usingAppInfos flag is set in run()
 * and only read when binding, so callers should go through run().
 */
package com.tallalix.launcher.singlelayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.util.Pair;

import com.android.launcher3.AppFilter;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.ComponentKey;
import com.android.launcher3.util.ItemInfoMatcher;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.launcher.UnisocUtils;
import com.tallalix.launcher.rightscreen.utils.RightUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class VerifyIdleAppTask implements Runnable {

    public static final String TAG = "VerifyIdleAppTask";
    public final Context context;
    public final Collection<AppInfo> apps;
    public final String[] packageNames;
    public final UserHandle user;
    /**
     * When false, run() skips packages that LauncherApps reports as disabled; it is also passed on
     * as the animation flag.
     */
    public final boolean isAdd;
    /**
     * True only when the map was built from AppInfo objects.
     */
    public boolean usingAppInfos;

    public VerifyIdleAppTask(
            Context context,
            Collection<AppInfo> apps,
            String[] packageNames,
            UserHandle user,
            boolean isAdd) {
        this.context = context;
        this.apps = apps;
        this.packageNames = packageNames;
        this.user = user;
        this.isAdd = isAdd;
    }

    /**
     * Identity helper that lets the icon cache lambda hand back the activity info it captured.
     */
    public static LauncherActivityInfo asActivityInfo(LauncherActivityInfo info) {
        return info;
    }

    /**
     * A full icon is requested only for an app that currently has a low-resolution one; null is
     * ignored.
     */
    public static void refreshLowResIcon(Context context, AppInfo appInfo) {
        if (appInfo != null && appInfo.usingLowResIcon()) {
            LauncherAppState.getInstance(context).getIconCache().getTitleAndIcon(appInfo, false);
        }
    }

    public List<Pair<ItemInfo, Object>> addMissingWorkspaceItems(
            Context context, Map<ComponentKey, Object> componentMap, boolean animated) {
        List<Pair<ItemInfo, Object>> installQueue = new ArrayList<>();

        LauncherModel launcherModel = LauncherAppState.getInstance(context).getModel();

        // The lock is held for the whole matching pass, and the items are copied so the loop reads
        // a fixed list.
        synchronized (launcherModel.getBgDataModel()) {
            ArrayList<ItemInfo> items = new ArrayList<>(
                    launcherModel.getBgDataModel().workspaceItems);

            for (Map.Entry<ComponentKey, Object> entry : componentMap.entrySet()) {
                ComponentKey key = entry.getKey();
                HashSet<ComponentName> components = new HashSet<>(1);
                components.add(key.componentName);
                // The matcher is bound to the key's user, so the same component under another
                // profile does not count as present.
                Predicate<ItemInfo> matcher = ItemInfoMatcher.ofComponents(components, key.user);

                // Queue the entry unless a workspace item already matches it
                boolean onWorkspace = false;
                for (int i = 0; i < items.size() && !onWorkspace; i++) {
                    onWorkspace = matcher.test(items.get(i));
                }
                {
                    if (!onWorkspace) {
                        Object object = entry.getValue();
                        // Only AppInfo and LauncherActivityInfo values produce items; any other
                        // value type is dropped.
                        if (object instanceof AppInfo) {
                            refreshLowResIcon(context, (AppInfo) object);
                            installQueue.add(Pair.create((AppInfo) object, null));
                        } else if (object instanceof LauncherActivityInfo) {
                            LauncherActivityInfo info = (LauncherActivityInfo) object;
                            UserHandle userHandle = info.getUser();
                            // Each launcher activity becomes a new application item whose title
                            // and icon come from the icon cache.
                            WorkspaceItemInfo shortcut = new WorkspaceItemInfo();
                            shortcut.user = userHandle;
                            shortcut.itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
                            shortcut.intent = AppInfo.makeLaunchIntent(info);
                            LauncherAppState.getInstance(context).getIconCache()
                                    .getTitleAndIcon(shortcut, () -> asActivityInfo(info),
                                            false, false);
                            installQueue.add(Pair.create((ItemInfo) shortcut, null));
                        }
                    }
                }
            }
        }

        // If no app state exists yet or nothing was queued, nothing is bound, but the queue is
        // still returned.
        LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
        if (appState != null && installQueue.size() > 0) {
            // When RightUtils.filterHidenApps() returns true, the queued items are not added.
            if (!RightUtils.filterHidenApps()) {
                appState.getModel().addAndBindAddedWorkspaceItems(installQueue, animated, usingAppInfos);
            }
        }

        return installQueue;
    }

    @Override
    public void run() {
        Map<ComponentKey, Object> componentMap = new HashMap<>();
        // A non-empty app collection takes precedence, and packageNames and user are then ignored.
        if (apps != null && apps.size() > 0) {
            usingAppInfos = true;
            for (AppInfo app : apps) {
                componentMap.put(new ComponentKey(app.componentName, app.user), app);
            }
        } else if (packageNames != null && user != null) {
            usingAppInfos = false;
            LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
            AppFilter appFilter = new AppFilter(context);
            boolean isClone = false;
            // On a clone profile, only packages on the supported clone list are read; the rest are
            // logged and skipped.
            if (UnisocUtils.isSupportUnisocClone()) {
                isClone = UnisocUtils.isUserTypeProfile(context, user, "android.os.usertype.profile.CLONE");
            }

            for (String pkg : packageNames) {
                if (isClone && !UnisocUtils.getSupportCloneAppList().contains(pkg)) {
                    DebugUtil.debugAppCenterD("wfh", "VerifyIdleAppTask unisoc clone app:" + pkg);
                    continue;
                }
                if (isAdd || launcherApps.isPackageEnabled(pkg, user)) {
                    List<LauncherActivityInfo> activityInfoList = launcherApps.getActivityList(pkg, user);
                    for (LauncherActivityInfo info : activityInfoList) {
                        ComponentName component = info.getComponentName();
                        if (appFilter.shouldShowApp(component)) {
                            // Keys use the activity's own user, so a component that appears again
                            // replaces the earlier entry.
                            componentMap.put(new ComponentKey(component, info.getUser()), info);
                        }
                    }
                }
            }
        }

        // isAdd doubles as the animation flag, so new items animate only for additions.
        addMissingWorkspaceItems(context, componentMap, isAdd);
    }
}
