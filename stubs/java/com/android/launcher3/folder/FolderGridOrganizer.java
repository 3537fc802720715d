// Stand-in for the launcher framework's com.android.launcher3.folder.FolderGridOrganizer: turns a
// folder item's rank into its cell on the folder's pages.
package com.android.launcher3.folder;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;

public class FolderGridOrganizer {
    private final int mCountX;
    private final int mCountY;

    public FolderGridOrganizer(InvariantDeviceProfile profile) {
        mCountX = FolderPagedView.COLUMNS;
        mCountY = FolderPagedView.ROWS;
    }

    public FolderGridOrganizer setFolderInfo(FolderInfo info) {
        return this;
    }

    /** Sets the item's rank and its cell on its page; true when anything changed. */
    public boolean updateRankAndPos(ItemInfo item, int rank) {
        int pos = rank % (mCountX * mCountY);
        int cellX = pos % mCountX;
        int cellY = pos / mCountX;
        boolean changed = item.rank != rank || item.cellX != cellX || item.cellY != cellY;
        item.rank = rank;
        item.cellX = cellX;
        item.cellY = cellY;
        return changed;
    }
}
