package com.tallalix.launcher.model;

import com.android.launcher3.model.ModelDelegate;
import com.tallalix.launcher.folder.cloudfolder.LoadCustomFolderTask;
import com.tallalix.launcher.freezer.FreezerUtilKt;

/**
 * The launcher model's load as this app extends it: once the workspace is read, and before it is
 * bound, the cloud folder is created or removed as its switch says (LoadCustomFolderTask), and the
 * freezer folder gets the frozen apps of the stored list back (the launcher apps service no longer
 * lists a disabled app) and drops those thawed elsewhere.
 */
public class TallalixModelDelegate extends ModelDelegate {
    @Override
    public void workspaceLoadComplete() {
        new LoadCustomFolderTask(mContext, mDataModel).uploadReCommonFolders();
        FreezerUtilKt.loadFreezerAppList(mDataModel, mModel);
    }
}
