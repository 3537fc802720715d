/*
 * Creates, removes and relocates launcher folders marked with option 16, writing both to the
 * in-memory BgDataModel and to the favorites database. It extends AddWorkspaceItemsTask with an
 * empty item list and uses the inherited mItemSpaceFinder to find free cells. The screens and
 * newScreens arrays are taken at construction, and the same two arrays go to every
 * findSpaceForItem call of one instance. uploadReCommonFolders syncs folders with the cloud-folder
 * switch: it removes all option-16 folders when the switch is off and creates one on the desktop
 * when it is on and none exists.
 */
package com.tallalix.launcher.folder.cloudfolder

import android.content.Context
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherSettings
import com.android.launcher3.model.AddWorkspaceItemsTask
import com.android.launcher3.model.BgDataModel
import com.android.launcher3.model.data.FolderInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.util.IntArray
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.folder.FolderUtils

class LoadCustomFolderTask(mContext: Context, mBgDataModel: BgDataModel) :
    AddWorkspaceItemsTask(emptyList()) {
    private val context: Context = mContext
    private val bgDataModel: BgDataModel = mBgDataModel
    private val appState = LauncherAppState.getInstanceNoCreate()
    private val screens: IntArray = bgDataModel.collectWorkspaceScreens()
    private val newScreens = IntArray()

    /**
     * coords holds screen id, cellX and cellY; for example, [2, 0, 3] stores the folder on screen
     * 2 at column 0, row 3 of the desktop container.
     */
    fun addFolderToWorkspace(recommendFolderOption: Int): FolderInfo {
        val folderInfo: FolderInfo = createRecommendFolder(recommendFolderOption)
        val coords = mItemSpaceFinder.findSpaceForItem(
            appState, bgDataModel, screens, newScreens, folderInfo.spanX, folderInfo.spanY
        )

        val newScreenId = coords[0]
        appState.model.getWriter(false, false, null)
            .addItemToDatabase(
                folderInfo,
                LauncherSettings.Favorites.CONTAINER_DESKTOP,
                newScreenId, coords[1], coords[2]
            )
        return folderInfo
    }

    /**
     * 创建一个新的文件夹信息对象
     *
     * @param recommendFolderOption 推荐文件夹的选项
     * @return 返回一个新的 FolderInfo 对象
     */
    fun createRecommendFolder(recommendFolderOption: Int): FolderInfo {
        // Options are set before the title so getRecommendTitle receives the folder with its
        // option already in place.
        val folderInfo = FolderInfo()
        folderInfo.options = recommendFolderOption
        folderInfo.title = FolderUtils.getRecommendTitle(context, folderInfo)
        folderInfo.itemType = LauncherSettings.Favorites.ITEM_TYPE_FOLDER
        return folderInfo
    }

    /**
     * 从数据库中删除文件夹
     *
     * @param appFolder 要删除的文件夹信息
     */
    fun removeFolder(appFolder: FolderInfo) {
        // Deletes only the folder's children of item type 11 from both the model and the database,
        // then deletes the folder itself.
        val contents: ArrayList<WorkspaceItemInfo>? = appFolder.contents
        if (contents != null) {
            // For example, contents [A of type 11, B of another type] group to {true=[A],
            // false=[B]}, so only A is deleted and B is left untouched.
            val hashMap =
                contents.groupBy { it.itemType == 11 }
            val items = hashMap[true]
            if (items != null) {
                bgDataModel.removeItem(context, items)
                appState.model.getWriter(false, false, null)
                    .deleteItemsFromDatabase(items, null)
            }
        }
        bgDataModel.removeItem(context, appFolder)
        appState.model.getWriter(false, false, null)
            .deleteItemFromDatabase(appFolder, null)
        RecommendVm.lastSeverTime = 0
    }

    /**
     * 重新定位文件夹中的项目，并更新数据库中的位置信息
     *
     * @param items 文件夹中的项目列表
     */
    fun relocateItems(items: List<WorkspaceItemInfo>?) {
        // A null list does nothing. Each item moves to the desktop container, gets its full icon
        // from the cache if it only had a low-res one, and is saved with the cell the finder
        // returns.
        if (items != null) {
            for (item in items) {
                item.container = LauncherSettings.Favorites.CONTAINER_DESKTOP
                if (item.usingLowResIcon()) {
                    appState.iconCache.getTitleAndIcon(item, false)
                }
                val coords =
                    mItemSpaceFinder.findSpaceForItem(
                        appState,
                        bgDataModel,
                        screens,
                        newScreens,
                        item.spanX,
                        item.spanY
                    )
                item.screenId = coords[0]
                item.cellX = coords[1]
                item.cellY = coords[2]
                appState.model.getWriter(false, false, null)
                    .updateItemInDatabase(item)
            }
        }
    }

    /**
     * 根据开关同步常用文件夹：关闭时删除，开启且不存在时创建
     */
    fun uploadReCommonFolders() {
        val commonSwitch = RecommendUtils.cloudFolderEnable(context)
        DebugUtil.debugRecommend(
            TAG,
            "enable:Common=$commonSwitch"
        )
        var commonFolder: FolderInfo? = null
        val deleteItems: MutableList<FolderInfo> = mutableListOf()
        val folders = bgDataModel.folders
        for (folder in folders) {
            DebugUtil.debugRecommend(
                TAG,
                ("next:id=" + folder.id + ", option=" + folder.options) + " title=" + folder.title
            )
            // With the switch on, the last option-16 folder found becomes commonFolder; with it
            // off, every one is queued for deletion.
            if (folder.hasOption(16)) {
                if (commonSwitch) {
                    commonFolder = folder
                } else {
                    deleteItems.add(folder)
                }
            }
        }
        DebugUtil.debugRecommendE(
            TAG,
            "deleteItems=" + deleteItems + ",Necessary=false,Boutique=false"
        )
        // Removal runs after the loop, since removeItem may change bgDataModel.folders while it is
        // being iterated.
        for (item in deleteItems) {
            removeFolder(item)
        }
        deleteItems.clear()
        DebugUtil.debugRecommendE(
            TAG,
            "handed:Common=" + (commonFolder != null) + ",Necessary=false,Boutique=false"
        )
        // At most one folder is created per call; with the switch on and two option-16 folders
        // present, both stay and none is added.
        if (commonFolder == null && commonSwitch) {
            addFolderToWorkspace(16)
        }
    }

    companion object {
        const val TAG = "LoadCustomFolderTask_wwwwww"
    }

}
