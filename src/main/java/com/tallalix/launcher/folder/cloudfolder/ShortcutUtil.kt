/*
 * Two static checks sort a launcher ItemInfo by its item type and container. For a
 * WorkspaceItemInfo, one of them also looks at the promise flag and the runtime status bits.
 */
package com.tallalix.launcher.folder.cloudfolder

import com.android.launcher3.LauncherSettings.Favorites
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.WorkspaceItemInfo

object ShortcutUtil {
    @JvmStatic
    fun isReCommendApp(info: ItemInfo): Boolean {
        val isPromise = info is WorkspaceItemInfo && info.isPromise
        // An item that is not a WorkspaceItemInfo gets false here and for isPromise, so only its
        // itemType decides the result.
        val shouldShowDownloadOverlay = info is WorkspaceItemInfo && info.runtimeStatusFlags and 0xc00 != 0

        return info.itemType == 11 && !isPromise && !shouldShowDownloadOverlay
    }

    @JvmStatic
    fun isShortcut(info: ItemInfo): Boolean = info.itemType == Favorites.ITEM_TYPE_SHORTCUT && info.container != ItemInfo.NO_ID && info is WorkspaceItemInfo
}
