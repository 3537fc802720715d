/*
 * Reconciles the workspace with the full app list and the hidden-app table. The constructor
 * snapshots the model: AppInfo keyed by component and user, the existing screens, and a copy of
 * the workspace items. verifyAll first deletes hidden-table rows for apps that are on the
 * workspace or have no launchable activities. It then places every remaining app that is not
 * already on the workspace, not an existing shortcut and not hidden. Placement uses the
 * superclass's space finder and writes a desktop item to the database.
 */
package com.tallalix.launcher.singlelayer

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LauncherApps
import android.os.UserHandle

import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherSettings
import com.android.launcher3.model.AddWorkspaceItemsTask
import com.android.launcher3.model.BgDataModel
import com.android.launcher3.model.data.AppInfo
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.pm.UserCache
import com.android.launcher3.util.ComponentKey
import com.android.launcher3.util.IntArray
import com.android.launcher3.util.ItemInfoMatcher
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.rightscreen.DataManager
import com.tallalix.launcher.rightscreen.db.HidenAppBean

import java.util.Collections
import java.util.stream.Collectors

/**
 * The superclass gets an empty item list because the apps to add come from allAppsList instead.
 */
class VerifyAllAppTask(mBgDataModel: BgDataModel, allAppsList: List<AppInfo>) : AddWorkspaceItemsTask(Collections.emptyList()) {
    val dataModel: BgDataModel
    /**
     * Entries with the same component and user collapse into one, and the last one in allAppsList
     * wins.
     */
    val appInfoMap = HashMap<ComponentKey, AppInfo>()
    val appState: LauncherAppState
    val workspaceScreens: IntArray
    /**
     * The same instance goes to every findSpaceForItem call in a run, so screens added there are
     * shared by later placements.
     */
    val newScreenIds: IntArray = IntArray()
    /**
     * This copy is taken at construction, and items written during verifyAll are never added to
     * it, so the on-workspace check sees only the starting set.
     */
    val workspaceItemsCopy: ArrayList<ItemInfo>

    init {
        this.dataModel = mBgDataModel
        for (info in allAppsList) {
            val key = ComponentKey(info.componentName, info.user)
            appInfoMap[key] = info
        }
        appState = LauncherAppState.getInstanceNoCreate()
        workspaceScreens = mBgDataModel.collectWorkspaceScreens()
        workspaceItemsCopy = ArrayList(mBgDataModel.workspaceItems)
    }

    /**
     * Overridden only to make the method public; the behaviour is the superclass's.
     */
    public override fun shortcutExists(dataModel: BgDataModel, intent: Intent?, user: UserHandle): Boolean {
        return super.shortcutExists(dataModel, intent, user)
    }

    fun verifyAll() {
        val allHideApps = DataManager.getInstance().queryAllHidenAppsInCurrentThread()
        val um = UserCache.INSTANCE.get(appState.context).getmUserManager()
        val workspaceApps = mutableListOf<HidenAppBean>()

        // This collects a bean for each application item whose package is non-blank; other item
        // types and items without a target are skipped.
        for (item in dataModel.workspaceItems) {
            if (item.itemType != LauncherSettings.Favorites.ITEM_TYPE_APPLICATION) {
                continue
            }
            val pkgName = item.targetComponent?.packageName ?: kotlin.run {
                continue
            }
            if (pkgName.isBlank()) {
                continue
            }
            // The hidden table keys users by serial number, so the UserHandle is converted before
            // building the bean.
            val userSerialNumber = um.getSerialNumberForUser(item.user)

            val needFind = HidenAppBean(userSerialNumber, item.targetComponent!!.packageName, 1)
            workspaceApps.add(needFind)
        }
        // 桌面上的应用如果也在隐藏表里，需要从隐藏表中删除
        val needDel = workspaceApps.stream().filter { allHideApps.contains(it) }.collect(Collectors.toList())
        DebugUtil.debugAppCenterD("wfh", "verifyAll needDel 111:$needDel")

        val launcherService = appState.context.getSystemService(LauncherApps::class.java)
        // A hidden row whose package has no launcher activities for its user is treated as
        // uninstalled and queued for deletion.
        for (i in allHideApps) {

            val list = launcherService.getActivityList(
                i.pkgName,
                um.getUserForSerialNumber(i.userSerialNumber)
            )
            if (list == null || list.isEmpty()) {
                DebugUtil.debugAppCenterD("wfh", "not install but in hiden table:$i")
                needDel.add(i)
            }
        }
        DebugUtil.debugAppCenterD("wfh", "verifyAll needDel 222:$needDel")
        // Deletion runs before the placement loop, so queryIsHidenInCurrent below reads the
        // cleaned table.
        for (i in needDel) {
            DataManager.getInstance().deleteHideAppInCurrentThread(i.pkgName, um.getUserForSerialNumber(i.userSerialNumber))
        }

        for (entry in appInfoMap.entries) {
            val key = entry.key

            val componentKey = entry.key
            val componentNames = HashSet<ComponentName>(1)
            componentNames.add(key.componentName)
            val matcher = ItemInfoMatcher.ofComponents(componentNames, componentKey.user)
            // The app is skipped if any original workspace item matches both its component and its
            // user.
            if (workspaceItemsCopy.any { itemInfo: ItemInfo? -> matcher.test(itemInfo) }) {
                continue
            }

            val appInfo = entry.value
            var runnable: Runnable? = null
            // An existing shortcut with the same intent and user leaves runnable null, so nothing
            // is written.
            if (shortcutExists(dataModel, appInfo.intent, appInfo.user)) {
            } else {
                if (DataManager.getInstance().queryIsHidenInCurrent(appInfo.targetComponent?.packageName, appInfo.user)) {
                    DebugUtil.debugAppCenterD("wfh", "verifyAll is hiden need continue:${appInfo.targetComponent?.packageName}")
                    continue
                }
                // A low-resolution icon is reloaded first, so the new item is built from the full
                // title and icon.
                if (appInfo.usingLowResIcon()) {
                    appState.iconCache.getTitleAndIcon(appInfo, false)
                }
                val itemInfo = appInfo.makeWorkspaceItem(appState.context)
                // cellXY holds the screen id followed by the x and y cells; for example, [3, 1, 2]
                // puts the item on screen 3 at column 1, row 2.
                val cellXY = mItemSpaceFinder.findSpaceForItem(appState, dataModel, workspaceScreens, newScreenIds, itemInfo.spanX, itemInfo.spanY)
                val screenId = cellXY[0]
                val container = LauncherSettings.Favorites.CONTAINER_DESKTOP
                val x = cellXY[1]
                val y = cellXY[2]
                runnable = Runnable {
                    appState.model.getWriter(false, false, null).addItemToDatabase(itemInfo, container, screenId, x, y)
                }
            }
            // The runnable runs immediately on the calling thread, so each database write happens
            // before the next app is placed.
            runnable?.run()
        }
    }
}
