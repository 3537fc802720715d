/*
 * Brings the first folder carrying option 128 into line with the list from
 * FreezerUtils.getFreezerList, comparing FreezerAppBean package and user pairs. If the list is
 * null or empty, the folder is emptied. Otherwise items no longer listed are removed from the
 * model and the folder, grouped by user. Listed pairs the folder lacks are then built by
 * createFreezingItems, added, and written to the database under the folder's id.
 */
package com.tallalix.launcher.freezer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.UserHandle
import android.text.TextUtils
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherModel
import com.android.launcher3.model.BgDataModel
import com.android.launcher3.model.data.FolderInfo
import com.android.launcher3.model.data.WorkspaceItemInfo
import com.android.launcher3.pm.UserCache
import com.android.launcher3.util.ItemInfoMatcher
import com.tallalix.launcher.shortcut.TallalixShortcutConfigActivityInfo

object FreezerUtilKt {
    @JvmStatic
    fun loadFreezerAppList(mBgDataModel: BgDataModel, model: LauncherModel) {
        var freezerFolderInfo: FolderInfo? = null
        // Only the first matching folder is synced; any later folder with the same option is left
        // as it is.
        for (itemInfo in mBgDataModel.folders) {
            if (itemInfo.hasOption(128)) {
                freezerFolderInfo = itemInfo
                break
            }
        }
        if (freezerFolderInfo == null) {
            return
        }
        val context = LauncherAppState.getInstanceNoCreate().context
        var freezerAppList = FreezerUtils.getFreezerList(context)
        if (freezerAppList == null || freezerAppList.isEmpty()) {
            // The model and the folder's own contents are both cleared, so the folder stays but
            // holds nothing.
            mBgDataModel.removeItem(context, freezerFolderInfo.contents)
            freezerFolderInfo.removeAll(freezerFolderInfo.contents, false)
            return
        }
        // This snapshot is taken before any removal and serves both steps. Example: the folder
        // holds A and B, the list holds B and C. A is removed, C is added, and B is kept.
        val folderFreezerAppList: List<FreezerAppBean> = freezerFolderInfo.contents.map { workspaceItemInfo -> FreezerAppBean(workspaceItemInfo.targetPackage!!, workspaceItemInfo.user) }
        val uninstallFreezerAppList = ArrayList<FreezerAppBean>()
        for (bean in folderFreezerAppList) {
            if (!freezerAppList.contains(bean)) {
                uninstallFreezerAppList.add(bean)
            }
        }
        // Grouped by user because ItemInfoMatcher.ofPackages takes one user with a set of package
        // names.
        val userToPackageNameMaps = LinkedHashMap<UserHandle, ArrayList<FreezerAppBean>>()
        for (bean in uninstallFreezerAppList) {
            val user = bean.user
            var list = userToPackageNameMaps.get(user)
            if (list == null) {
                list = ArrayList()
                userToPackageNameMaps.put(user, list)
            }
            list.add(bean)
        }
        userToPackageNameMaps.forEach { (user, beans) ->
            val matcher = ItemInfoMatcher.ofPackages(
                beans.map { bean -> bean.packageName }.toSet(),
                user)
            // filter builds a separate list, so contents is not walked while removeAll changes it.
            val items = freezerFolderInfo.contents.filter { matcher.test(it) }
            mBgDataModel.removeItem(context, items)
            freezerFolderInfo.removeAll(items, false)
        }
        /**
         * Add the freezing apps that the folder does not contain yet
         */
        val addFreezerAppList = ArrayList<FreezerAppBean>()
        // An app removed above cannot come back here, since removal needed it to be absent from
        // freezerAppList.
        for (bean in freezerAppList) {
            if (!folderFreezerAppList.contains(bean)) {
                addFreezerAppList.add(bean)
            }
        }
        val freezingItemList = createFreezingItems(context, addFreezerAppList)
        for (itemInfo in freezingItemList) {
            // Each new item goes into the folder and is stored with the folder id as container,
            // screen 0, and its own cell position.
            freezerFolderInfo.add(itemInfo, false)
            model.getWriter(false, false, null)
                .addOrMoveItemInDatabase(itemInfo, freezerFolderInfo.id, 0, itemInfo.cellX, itemInfo.cellY)
        }
    }

    /**
     * Builds one freezing WorkspaceItemInfo per enabled launcher activity of each requested
     * package. Beans for users that are neither the current user nor enabled are removed from the
     * freezer list and get no item.
     */
    fun createFreezingItems(context: Context, freezingAppList: List<FreezerAppBean>): List<WorkspaceItemInfo> {
        val ret = mutableListOf<WorkspaceItemInfo>()
        val packageManager = context.packageManager
        val mainIntent: Intent = Intent(Intent.ACTION_MAIN)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolvedList =
            packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_DISABLED_COMPONENTS)
        val userCache = UserCache.INSTANCE[context]
        for (additem in freezingAppList) {
            if (android.os.Process.myUserHandle() == additem.user || userCache.isUserEnable(additem.user)) {
                // A package with several launcher activities yields one item per activity. A
                // package with none yields no item, and its bean stays in the freezer list.
                for (info in resolvedList) {
                    if (!info.activityInfo.enabled)
                        continue
                    if (!TextUtils.equals(info.activityInfo.packageName, additem.packageName)) {
                        continue
                    }
                    val mInfo = TallalixShortcutConfigActivityInfo(info.activityInfo, additem.user)
                    val freezeItemInfo = WorkspaceItemInfo(context, mInfo, mInfo.user)
                    freezeItemInfo.mIsFreezing = true
                    ret.add(freezeItemInfo)
                    val iconCache = LauncherAppState.getInstance(context).iconCache
                    // Icons for the item's package and user are refreshed right after it is
                    // created.
                    iconCache.updateIconsForPkg(freezeItemInfo.targetPackage!!, freezeItemInfo.user)
                }
            } else {
                FreezerUtils.removeFreezerList(context, additem)
            }
        }
        return ret
    }
}
