// Stand-in for the launcher framework's com.android.launcher3.model.PackageUpdatedTask: applies a
// package install, update or removal to the app list and the home screen.
package com.android.launcher3.model;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.util.Pair;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.ItemInfoMatcher;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.tallalix.launcher.singlelayer.VerifyIdleAppTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class PackageUpdatedTask extends BaseModelUpdateTask {
    public static final int OP_ADD = 1;
    public static final int OP_UPDATE = 2;
    public static final int OP_REMOVE = 3;
    public static final int OP_UNAVAILABLE = 4;

    private final int mOp;
    private final UserHandle mUser;
    private final String[] mPackages;

    public PackageUpdatedTask(int op, UserHandle user, String... packages) {
        mOp = op;
        mUser = user;
        mPackages = packages;
    }

    @Override
    public void execute(LauncherAppState app, BgDataModel dataModel, AllAppsList appsList) {
        if (mPackages.length == 0) return;
        LauncherApps launcherApps = app.getContext().getSystemService(LauncherApps.class);
        Set<String> packages = new HashSet<>(Arrays.asList(mPackages));
        List<AppInfo> addedApps = new ArrayList<>();
        Set<ComponentName> removedComponents = new HashSet<>();

        // OP_UNAVAILABLE is treated like OP_REMOVE, so the packages' home screen items are deleted
        // below. The launcher's own task keeps those items and marks them disabled as not
        // available.
        if (mOp == OP_REMOVE || mOp == OP_UNAVAILABLE) {
            for (AppInfo info : appsList.removeApps(a -> a.user.equals(mUser)
                    && packages.contains(a.componentName.getPackageName()))) {
                removedComponents.add(info.componentName);
            }
        } else {
            for (String pkg : mPackages) {
                app.getIconCache().updateIconsForPkg(pkg, mUser);
                List<LauncherActivityInfo> activities = launcherApps.getActivityList(pkg, mUser);
                Set<ComponentName> current = new HashSet<>();
                for (LauncherActivityInfo lai : activities) {
                    current.add(lai.getComponentName());
                    AppInfo existing = appsList.findAppInfo(lai.getComponentName(), mUser);
                    if (existing == null) {
                        AppInfo info = new AppInfo(app.getContext(), lai, mUser);
                        app.getIconCache().getTitleAndIcon(info, lai, false);
                        appsList.add(info);
                        addedApps.add(info);
                    } else {
                        app.getIconCache().getTitleAndIcon(existing, lai, false);
                    }
                }
                for (AppInfo info : appsList.removeApps(a -> a.user.equals(mUser)
                        && pkg.equals(a.componentName.getPackageName())
                        && !current.contains(a.componentName))) {
                    removedComponents.add(info.componentName);
                }
            }
        }

        // home screen items of changed packages get the new title and icon
        ArrayList<WorkspaceItemInfo> updated = new ArrayList<>();
        synchronized (dataModel) {
            // Only items that have a target component in these packages get a new title and icon
            // here. The launcher's own task also updates pinned deep shortcuts, widgets and
            // promise icons.
            for (ItemInfo item : dataModel.itemsIdMap) {
                if (item instanceof WorkspaceItemInfo && mUser.equals(item.user)
                        && item.getTargetComponent() != null
                        && packages.contains(item.getTargetComponent().getPackageName())
                        && !removedComponents.contains(item.getTargetComponent())) {
                    AppInfo appInfo = appsList.findAppInfo(item.getTargetComponent(), mUser);
                    if (appInfo != null) {
                        WorkspaceItemInfo wi = (WorkspaceItemInfo) item;
                        wi.title = appInfo.title;
                        wi.bitmap = appInfo.bitmap;
                        updated.add(wi);
                    }
                }
            }
        }
        bindUpdatedWorkspaceItems(updated);

        if (!removedComponents.isEmpty()) {
            Predicate<ItemInfo> matcher = ItemInfoMatcher.ofComponents(removedComponents, mUser);
            List<ItemInfo> toRemove = new ArrayList<>();
            synchronized (dataModel) {
                for (ItemInfo item : dataModel.itemsIdMap) {
                    if (matcher.test(item)) toRemove.add(item);
                }
            }
            getModelWriter().deleteItemsFromDatabase(toRemove, "package removed");
            scheduleCallbackTask(c -> c.bindWorkspaceComponentsRemoved(matcher));
        }

        if (TallalixFeatureFlags.SINGLE_LAYER.get() && (mOp == OP_ADD || mOp == OP_UPDATE)) {
            // single layer: the packages' apps that have no place on the home screen get one
            new VerifyIdleAppTask(app.getContext(), null, mPackages, mUser, mOp == OP_ADD).run();
        } else if (!addedApps.isEmpty()) {
            List<Pair<ItemInfo, Object>> items = new ArrayList<>();
            for (AppInfo info : addedApps) items.add(Pair.create(info, null));
            AddWorkspaceItemsTask addTask = new AddWorkspaceItemsTask(items);
            app.getModel().enqueueModelUpdateTask(addTask);
        }
        AppInfo[] apps = appsList.copyData();
        int flags = appsList.getFlags();
        scheduleCallbackTask(c -> c.bindAllApplications(apps, flags));
    }
}
