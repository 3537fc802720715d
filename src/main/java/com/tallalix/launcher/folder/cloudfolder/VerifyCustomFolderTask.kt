/*
 * Runs as a Runnable that matches folders carrying option 16 in the background data model against
 * showCommon. When showCommon is true and no such folder exists, a new one is queued and added.
 * When it is false, every such folder is collected and a model task deletes them with their
 * contents and tells bound callbacks to drop them. A flag blocks re-entry during a pass, and
 * nothing happens before the model is loaded. showNecessary and showBoutique are only logged.
 */
package com.tallalix.launcher.folder.cloudfolder

import android.content.Context
import android.util.Pair
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherModel
import com.android.launcher3.LauncherSettings.Favorites
import com.android.launcher3.model.AddWorkspaceItemsTask
import com.android.launcher3.model.AllAppsList
import com.android.launcher3.model.BgDataModel
import com.android.launcher3.model.data.FolderInfo
import com.android.launcher3.model.data.ItemInfo
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.folder.FolderUtils
import java.util.Collections
import java.util.function.Predicate
import java.util.stream.Collectors

/**
 * The showCommon default is read once, when the task is constructed, so a task built earlier keeps
 * the value it saw then.
 */
class VerifyCustomFolderTask(
    private val context: Context,
    private val launcherModel: LauncherModel,
    private val showCommon: Boolean = RecommendUtils.cloudFolderEnable(context),
    private val showNecessary: Boolean = false,
    private val showBoutique: Boolean = false
) : Runnable {
    companion object {
        const val TAG = "VerifyCustomFolderTask_wwwwww"
    }

    /**
     * True only while a pass runs. A call that finds it set logs and returns without changing
     * anything.
     */
    private var commonFolderIsLoading = false

    /**
     * Builds an unsaved folder with the given option. The second element of the pair is null,
     * matching the pair list that addAndBindAddedWorkspaceItems accepts.
     */
    private fun createRecommendFolderPair(option: Int): Pair<ItemInfo, Any?> {
        val folderInfo = FolderInfo()
        folderInfo.options = option
        folderInfo.title = FolderUtils.getRecommendTitle(context, folderInfo)
        folderInfo.itemType = Favorites.ITEM_TYPE_FOLDER
        return Pair.create<ItemInfo, Any?>(folderInfo, null)
    }

    private fun uploadReCommonFolders() {
        if (commonFolderIsLoading) {
            DebugUtil.debugRecommendE(TAG, "loadCommonFolders commonFolderIsLoading return!!!")
            return
        }

        // This returns before the flag is set, so an early call leaves the task free to run again
        // once loading finishes.
        if (!launcherModel.isModelLoaded) {
            return
        }

        val bgDataModel = launcherModel.getBgDataModel()
        commonFolderIsLoading = true

        DebugUtil.debugRecommend(TAG, "showCommon=$showCommon, showNecessary=$showNecessary, showBoutique=$showBoutique")
        val deleteFolders = ArrayList<FolderInfo>()

        var foundCommonFolder = false
        // Example: two option-16 folders with showCommon true means nothing is added or deleted.
        // With showCommon false, both land in deleteFolders.
        for (f in bgDataModel.folders) {
            DebugUtil.debugRecommend(TAG, "next:id=${f.id}, title=${f.title}")
            if (f.hasOption(16)) {
                if (showCommon) {
                    foundCommonFolder = true
                } else {
                    deleteFolders.add(f)
                }
            }
        }
        val installQueue = ArrayList<Pair<ItemInfo, Any?>>()
        // At most one folder is queued per pass, and only when none exists yet.
        if (!foundCommonFolder && showCommon) {
            installQueue.add(createRecommendFolderPair(16))
        }

        // Without an app state, nothing is added or deleted, but the flag below is still cleared.
        val appState = LauncherAppState.getInstanceNoCreate()
        if (appState != null) {
            DebugUtil.debugRecommendE(TAG, "installQueue=${installQueue.stream()
                .map {
                    "[id=${it.first.id},type=${Favorites.itemTypeToString(it.first.itemType)}, title=${it.first.title}]"
                }
                .collect(Collectors.joining("，"))}")
            DebugUtil.debugRecommendE(TAG, "deleteFolders=$deleteFolders")
            if (installQueue.size > 0) {
                appState.model.addAndBindAddedWorkspaceItems(installQueue)
            }

            if (deleteFolders.size > 0) {
                // The deletion runs later on the model's task queue, after this method has already
                // cleared the loading flag. Subclassing AddWorkspaceItemsTask with an empty list
                // gives it modelWriter and scheduleCallbackTask.
                appState.model.enqueueModelUpdateTask(object : AddWorkspaceItemsTask(Collections.emptyList()) {
                    override fun execute(app: LauncherAppState, dataModel: BgDataModel, apps: AllAppsList) {
                        val removedIds = ArrayList<Int?>()
                        for(folder in deleteFolders) {
                            modelWriter.deleteFolderAndContentsFromDatabase(folder)
                            removedIds.add(folder.id)
                            // This is written once per deleted folder, but the final value is 0
                            // either way.
                            RecommendVm.lastSeverTime = 0
                        }
                        DebugUtil.debugRecommend(TAG," removedIds=${removedIds.stream().map { "[$it]" }.collect(Collectors.joining(","))}")
                        if (!removedIds.isEmpty()) {
                            // Callbacks receive a predicate by id, so any bound item whose id was
                            // deleted is removed from the workspace.
                            val ofFolderItemIds = ofFolderItemIds(removedIds)
                            scheduleCallbackTask { callbacks -> callbacks.bindWorkspaceComponentsRemoved(ofFolderItemIds) }
                        }
                    }
                })
            }
        }

        commonFolderIsLoading = false
    }

    /**
     * Null items never match. Each test scans ids linearly.
     */
    fun ofFolderItemIds(ids: MutableList<Int?>): Predicate<ItemInfo?> {
        return Predicate { info: ItemInfo? -> info != null && ids.contains(info.id) }
    }

    override fun run() {
        uploadReCommonFolders()
    }
}
