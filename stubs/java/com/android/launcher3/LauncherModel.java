// Stand-in for the launcher framework's com.android.launcher3.LauncherModel: owns the loaded
// home screen data, runs the loader and the update tasks on the model thread, and hears package
// changes from LauncherApps.
package com.android.launcher3;

import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.util.Pair;

import com.android.launcher3.model.AddWorkspaceItemsTask;
import com.android.launcher3.model.AllAppsList;
import com.android.launcher3.model.BaseModelUpdateTask;
import com.android.launcher3.model.BgDataModel;
import com.android.launcher3.model.LoaderTask;
import com.android.launcher3.model.ModelUpdateTask;
import com.android.launcher3.model.ModelWriter;
import com.android.launcher3.model.PackageUpdatedTask;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.util.Executors;
import com.android.launcher3.util.ItemInfoMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class LauncherModel extends LauncherApps.Callback {
    private final LauncherAppState mApp;
    private final BgDataModel mBgDataModel = new BgDataModel();
    private final AllAppsList mBgAllAppsList = new AllAppsList();
    private final ArrayList<BgDataModel.Callbacks> mCallbacksList = new ArrayList<>(1);
    private final Object mLock = new Object();
    private LoaderTask mLoaderTask;
    private volatile boolean mModelLoaded;

    LauncherModel(LauncherAppState app) {
        mApp = app;
    }

    public void addCallbacksAndLoad(BgDataModel.Callbacks callbacks) {
        synchronized (mLock) {
            if (!mCallbacksList.contains(callbacks)) mCallbacksList.add(callbacks);
        }
        startLoader();
    }

    public void removeCallbacks(BgDataModel.Callbacks callbacks) {
        synchronized (mLock) {
            mCallbacksList.remove(callbacks);
        }
    }

    public BgDataModel.Callbacks[] getCallbacks() {
        synchronized (mLock) {
            return mCallbacksList.toArray(new BgDataModel.Callbacks[0]);
        }
    }

    /** Loads everything again and binds it to the callbacks. */
    public void startLoader() {
        // Each call clears the loaded flag and posts a new LoaderTask that reads the whole
        // database again, even when the model is already loaded; the launcher's startLoader
        // instead binds an already loaded model from memory.
        synchronized (mLock) {
            stopLoader();
            mModelLoaded = false;
            if (mCallbacksList.isEmpty()) return;
            mLoaderTask = new LoaderTask(mApp, this, mBgDataModel, mBgAllAppsList);
            Executors.MODEL_EXECUTOR.post(mLoaderTask);
        }
    }

    public boolean stopLoader() {
        synchronized (mLock) {
            LoaderTask oldTask = mLoaderTask;
            mLoaderTask = null;
            if (oldTask != null) {
                oldTask.stopLocked();
                return true;
            }
            return false;
        }
    }

    public void onLoaderFinished(LoaderTask task) {
        synchronized (mLock) {
            if (mLoaderTask == task) {
                mLoaderTask = null;
                mModelLoaded = true;
            }
        }
    }

    public void forceReload() {
        startLoader();
    }

    public boolean isModelLoaded() {
        synchronized (mLock) {
            return mModelLoaded && mLoaderTask == null;
        }
    }

    public void enqueueModelUpdateTask(ModelUpdateTask task) {
        task.init(mApp, this, mBgDataModel, mBgAllAppsList, Executors.MAIN_EXECUTOR);
        Executors.MODEL_EXECUTOR.execute(task);
    }

    public ModelWriter getWriter(boolean hasVerticalHotseat, boolean verifyChanges,
            Object cellPosMapper) {
        // The three arguments are ignored and the writer gets only the context and the data model;
        // the launcher passes hot seat orientation and change verification on to its ModelWriter.
        return new ModelWriter(mApp.getContext(), mBgDataModel);
    }

    public BgDataModel getBgDataModel() {
        return mBgDataModel;
    }

    public AllAppsList getBgAllAppsList() {
        return mBgAllAppsList;
    }

    public void addAndBindAddedWorkspaceItems(List<Pair<ItemInfo, Object>> itemList) {
        enqueueModelUpdateTask(new AddWorkspaceItemsTask(itemList));
    }

    public void addAndBindAddedWorkspaceItems(List<Pair<ItemInfo, Object>> itemList,
            boolean animated, boolean usingAppInfos) {
        enqueueModelUpdateTask(new AddWorkspaceItemsTask(itemList, animated, usingAppInfos));
    }

    /** This fork: the right screen takes a package's icons off the home screen (hidden apps). */
    public void justForRightToRemove(String packageName, UserHandle user) {
        enqueueModelUpdateTask(new BaseModelUpdateTask() {
            @Override
            public void execute(LauncherAppState app, BgDataModel dataModel, AllAppsList apps) {
                Predicate<ItemInfo> matcher = ItemInfoMatcher.ofPackages(Set.of(packageName), user);
                List<ItemInfo> removed = new ArrayList<>();
                synchronized (dataModel) {
                    for (ItemInfo info : dataModel.itemsIdMap) {
                        if (matcher.test(info)) removed.add(info);
                    }
                }
                getModelWriter().deleteItemsFromDatabase(removed, "removed by the right screen");
                scheduleCallbackTask(c -> c.bindWorkspaceComponentsRemoved(matcher));
            }
        });
    }

    @Override
    public void onPackageAdded(String packageName, UserHandle user) {
        enqueueModelUpdateTask(new PackageUpdatedTask(PackageUpdatedTask.OP_ADD, user, packageName));
    }

    @Override
    public void onPackageRemoved(String packageName, UserHandle user) {
        enqueueModelUpdateTask(new PackageUpdatedTask(PackageUpdatedTask.OP_REMOVE, user, packageName));
    }

    @Override
    public void onPackageChanged(String packageName, UserHandle user) {
        enqueueModelUpdateTask(new PackageUpdatedTask(PackageUpdatedTask.OP_UPDATE, user, packageName));
    }

    @Override
    public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        enqueueModelUpdateTask(new PackageUpdatedTask(PackageUpdatedTask.OP_UPDATE, user, packageNames));
    }

    @Override
    public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        if (!replacing) {
            enqueueModelUpdateTask(new PackageUpdatedTask(PackageUpdatedTask.OP_UNAVAILABLE, user,
                    packageNames));
        }
    }
}
