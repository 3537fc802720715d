// Stand-in for the launcher framework's com.android.launcher3.model.WorkspaceItemSpaceFinder:
// finds the first free cells on the workspace pages, adding a page when all are full.
package com.android.launcher3.model;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.util.IntArray;

public class WorkspaceItemSpaceFinder {

    /** @return {screenId, cellX, cellY} */
    public int[] findSpaceForItem(LauncherAppState app, BgDataModel dataModel,
            IntArray workspaceScreens, IntArray addedWorkspaceScreensFinal, int spanX, int spanY) {
        InvariantDeviceProfile idp = app.getInvariantDeviceProfile();
        int[] cell = new int[2];
        // The search starts at the first listed page. The launcher's own finder skips the first
        // page and starts at the second.
        for (int i = 0; i < workspaceScreens.size(); i++) {
            int screenId = workspaceScreens.get(i);
            if (findCell(dataModel, idp, screenId, spanX, spanY, cell)) {
                return new int[]{screenId, cell[0], cell[1]};
            }
        }
        int screenId = 0;
        for (int i = 0; i < workspaceScreens.size(); i++) {
            screenId = Math.max(screenId, workspaceScreens.get(i) + 1);
        }
        workspaceScreens.add(screenId);
        addedWorkspaceScreensFinal.add(screenId);
        findCell(dataModel, idp, screenId, spanX, spanY, cell);
        return new int[]{screenId, cell[0], cell[1]};
    }

    private boolean findCell(BgDataModel dataModel, InvariantDeviceProfile idp, int screenId,
            int spanX, int spanY, int[] out) {
        boolean[][] occupied = new boolean[idp.numColumns][idp.numRows];
        synchronized (dataModel) {
            for (ItemInfo item : dataModel.itemsIdMap) {
                if (item.container != Favorites.CONTAINER_DESKTOP || item.screenId != screenId) {
                    continue;
                }
                for (int x = item.cellX; x < item.cellX + item.spanX && x < idp.numColumns; x++) {
                    for (int y = item.cellY; y < item.cellY + item.spanY && y < idp.numRows; y++) {
                        if (x >= 0 && y >= 0) occupied[x][y] = true;
                    }
                }
            }
        }
        for (int y = 0; y + spanY <= idp.numRows; y++) {
            for (int x = 0; x + spanX <= idp.numColumns; x++) {
                boolean free = true;
                for (int i = x; i < x + spanX && free; i++) {
                    for (int j = y; j < y + spanY && free; j++) {
                        free = !occupied[i][j];
                    }
                }
                if (free) {
                    out[0] = x;
                    out[1] = y;
                    return true;
                }
            }
        }
        return false;
    }
}
