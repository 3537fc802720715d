// Stand-in for the launcher framework's com.android.launcher3.model.BaseModelUpdateTask: runs
// execute() on the model thread, and callback work on the UI thread.
package com.android.launcher3.model;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.model.data.ItemInfo;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class BaseModelUpdateTask implements ModelUpdateTask {
    private LauncherAppState mApp;
    private LauncherModel mModel;
    private BgDataModel mDataModel;
    private AllAppsList mAllAppsList;
    private Executor mUiExecutor;

    @Override
    public void init(LauncherAppState app, LauncherModel model, BgDataModel dataModel,
            AllAppsList allAppsList, Executor uiExecutor) {
        mApp = app;
        mModel = model;
        mDataModel = dataModel;
        mAllAppsList = allAppsList;
        mUiExecutor = uiExecutor;
    }

    @Override
    public final void run() {
        if (!mModel.isModelLoaded()) {
            // the loader binds everything once it is done
            return;
        }
        execute(mApp, mDataModel, mAllAppsList);
    }

    public abstract void execute(LauncherAppState app, BgDataModel dataModel, AllAppsList apps);

    public final void scheduleCallbackTask(CallbackTask task) {
        for (BgDataModel.Callbacks cb : mModel.getCallbacks()) {
            mUiExecutor.execute(() -> task.execute(cb));
        }
    }

    public ModelWriter getModelWriter() {
        return mModel.getWriter(false, false, null);
    }

    /**
     * Binds every WorkspaceItemInfo passed in, even one with no id. The launcher's class skips
     * items without an id and also rebinds the matching extra item groups.
     */
    public void bindUpdatedWorkspaceItems(ArrayList<? extends ItemInfo> items) {
        if (items.isEmpty()) return;
        ArrayList<com.android.launcher3.model.data.WorkspaceItemInfo> updated = new ArrayList<>();
        for (ItemInfo i : items) {
            if (i instanceof com.android.launcher3.model.data.WorkspaceItemInfo) {
                updated.add((com.android.launcher3.model.data.WorkspaceItemInfo) i);
            }
        }
        scheduleCallbackTask(c -> c.bindWorkspaceItemsChanged(updated));
    }

    public interface CallbackTask {
        void execute(BgDataModel.Callbacks callbacks);
    }
}
