/*
 * Moves a folder's shortcuts onto workspace pages. As many as fit go on the folder's own page, or
 * on the current desktop page for a hotseat folder, then onto each following page, with a new
 * empty screen created when the pages run out. moveOutOfFolder drives the loop, and
 * placeItemsInCells fills one page. For each page it counts free cells with findLastCell, takes
 * each position from findCellForSpan, and writes every placement to both the workspace views and
 * the model database. getShortcutItemInfos separately collects the item tags of shortcut views on
 * every workspace and hotseat page.
 */
package com.tallalix.launcher.folder;

import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.Workspace;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.freemelite.common.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

public class FolderListUtils {
    public static final String TAG = "FolderListUtils";

    /**
     * Places up to maxlen items from itemInfos, starting at index baseindex, on screen startIndex,
     * and returns how many it placed. The cap is the empty-cell count from findLastCell; for
     * example, maxlen 10 on a page with 6 such cells places 6. Each position is written into the
     * shared pos array using the folder's span. The method returns 0 when pos is null or the
     * screen has no CellLayout.
     */
    public static int placeItemsInCells(Launcher mLauncher,
                                        FolderInfo folderInfo,
                                        int maxlen,
                                        int baseindex,
                                        int startIndex,
                                        int pos[],
                                        List<WorkspaceItemInfo> itemInfos) {
        if (pos == null) {
            return 0;
        }

        CellLayout celllayout = mLauncher.getCellLayout(folderInfo.container, startIndex);
        if (celllayout == null) {
            return 0;
        }

        int count = findLastCell(celllayout, pos);
        DebugUtil.debugLaunch(TAG, "moveFolderItemsOut: count = " + count);
        if (maxlen >= count) {
            maxlen = count;
        }

        for (int i = 0; i < maxlen; ++i) {
            celllayout.findCellForSpan(pos, folderInfo.spanX, folderInfo.spanY);
            DebugUtil.debugLaunch(TAG, "moveFolderItemsOut: cellX = " +
                    pos[0] + ">>cellY =" + pos[1]);
            final WorkspaceItemInfo info = itemInfos.get(i + baseindex);
            final View shortcut = mLauncher.createShortcut(celllayout, info);
            // The item's cell and screen are set before the view is added and the database row is
            // written, so both use the new position.
            info.cellX = pos[0];
            info.cellY = pos[1];
            info.screenId = startIndex;
            mLauncher.getWorkspace().addInScreenFromBind(shortcut, info);
            mLauncher.getModelWriter().addOrMoveItemInDatabase(info,
                    folderInfo.container, startIndex, pos[0], pos[1]);
        }

        DebugUtil.debugLaunch(TAG, ">>>>>findEmptyCell isAvailable11111 num = " + maxlen);
        return maxlen;
    }

    /**
     * Scans from the bottom-right cell backwards, row by row, counting empty cells until it meets
     * the first occupied one, whose coordinates go into cellXY. Gaps before that cell are not
     * counted. For example, on a 4x4 grid whose last occupied cell is (1,2), the scan counts four
     * cells in row 3 plus (3,2) and (2,2), returning 6 with cellXY = (1,2).
     */
    public static int findLastCell(CellLayout celllayout, int cellXY[]) {
        int endX = celllayout.mCountX - 1;
        int endY = celllayout.mCountY - 1;

        int empty = 0;
        DebugUtil.debugLaunch(TAG, ">>>>>mCountX = " + celllayout.mCountX +
                ">>>>mCountY = " + celllayout.mCountY);
        DebugUtil.debugLaunch(TAG, ">>>>>endX = " + endX + ">>>>endY = " + endY);
        for (int y = endY; y >= 0; --y) {
            boolean hasBreak = false;
            for (int x = endX; x >= 0; --x) {
                DebugUtil.debugLaunch(TAG, ">>>>>mOccupied.cells  " + x + "" + y + " = "
                        + celllayout.mOccupied.cells[x][y]);
                if (!celllayout.mOccupied.cells[x][y]) {
                    empty++;
                    continue;
                }

                if (cellXY != null) {
                    cellXY[0] = x;
                    cellXY[1] = y;
                }
                hasBreak = true;
                break;
            }

            if (hasBreak) {
                break;
            }
        }

        if (cellXY != null) {
            // Only a fully empty page leaves cellXY unwritten by the scan, so here it is set to
            // (-1, 0), one before the first cell; a 4x5 grid is fully empty when empty reaches 20.
            if (empty == celllayout.mCountX * celllayout.mCountY) {
                cellXY[0] = -1;
                cellXY[1] = 0;
            }
            DebugUtil.debugLaunch(TAG, ">>>>>findLastCell cellXY[0] = " +
                    cellXY[0] + ">>>>findLastCell cellXY[1] = " + cellXY[1]);
        }
        return empty;
    }

    public static ArrayList<WorkspaceItemInfo> getShortcutItemInfos(
            Workspace mWorkspace) {
        ArrayList<WorkspaceItemInfo> itemInfos = new ArrayList<WorkspaceItemInfo>();
        // A null workspace gives an empty list rather than null.
        if (mWorkspace == null) {
            return itemInfos;
        }
        CellLayout cells[] = mWorkspace.getWorkspaceAndHotseatCellLayouts();
        for (CellLayout layout : cells) {
            ViewGroup parent = layout.getShortcutsAndWidgets();
            int count = parent.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = parent.getChildAt(i);
                final Object tag = child.getTag();
                // Children whose tag is anything other than a WorkspaceItemInfo are skipped.
                if (tag instanceof WorkspaceItemInfo) {
                    WorkspaceItemInfo info = (WorkspaceItemInfo) tag;
                    itemInfos.add(info);
                }
            }
        }
        return itemInfos;
    }

    /**
     * Returns at once for an empty list. Otherwise it calls placeItemsInCells until every item is
     * placed, passing the running movedNum as baseindex so each item is used once. For example, 10
     * items with 6 free cells on the first page place 6, then the loop asks the next page for 4
     * items starting at index 6.
     */
    public static void moveOutOfFolder(Launcher mLauncher,
                                       FolderInfo folderInfo, List<WorkspaceItemInfo> itemInfos) {
        int size = itemInfos.size();
        if (size == 0) {
            return;
        }

        int[] pos = new int[2];
        int movedNum = 0;
        int startIndex = -1;
        if (folderInfo.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
            // Every placement targets the desktop; the hotseat folder itself stays where it is.
            FolderInfo desktopInfo = new FolderInfo();
            desktopInfo.copyFrom(folderInfo);
            desktopInfo.container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
            folderInfo = desktopInfo;
            startIndex = mLauncher.getWorkspace().getCurrentScreenId();
            // movedNum is still 0 here, so the cap passed is simply size.
            movedNum = placeItemsInCells(mLauncher, folderInfo, movedNum + size, 0, startIndex, pos, itemInfos);
        } else {
            movedNum = placeItemsInCells(mLauncher, folderInfo, size, 0, folderInfo.screenId, pos, itemInfos);
            startIndex = folderInfo.screenId;
        }
        DebugUtil.debugLaunch(TAG, "moveOutOfFolder: movedNum = " + movedNum);
        DebugUtil.debugLaunch(TAG, "moveOutOfFolder: size = " + size);

        // Fill the following pages, adding a new screen when none is left
        while (movedNum < size) {
            // Steps to the page after startIndex. A negative screen id means no such page exists,
            // so an extra empty screen is added and committed, and its first id is used.
            int mCurrentPage = mLauncher.getWorkspace().getPageIndexForScreenId(startIndex);
            startIndex = mLauncher.getWorkspace().getScreenIdForPageIndex(mCurrentPage + 1);
            if (startIndex < 0) {
                mLauncher.getWorkspace().addExtraEmptyScreens();
                startIndex = mLauncher.getWorkspace().commitExtraEmptyScreens().getArray().get(0);
            }
            movedNum += placeItemsInCells(mLauncher, folderInfo, size - movedNum,
                    movedNum, startIndex, pos, itemInfos);
        }
    }
}
