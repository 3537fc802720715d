// Stand-in for the launcher framework's LauncherModel.ModelUpdateTask: a change run on the model
// thread with access to the data model.
package com.android.launcher3.model;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;

import java.util.concurrent.Executor;

public interface ModelUpdateTask extends Runnable {
    void init(LauncherAppState app, LauncherModel model, BgDataModel dataModel,
            AllAppsList allAppsList, Executor uiExecutor);
}
