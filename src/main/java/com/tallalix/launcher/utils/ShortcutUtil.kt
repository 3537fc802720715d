/*
 * An item counts as a shortcut only when all three checks pass: it has the shortcut item type, its
 * container is not NO_ID, and it is a WorkspaceItemInfo.
 */
package com.tallalix.launcher.utils

import com.android.launcher3.LauncherSettings
import com.android.launcher3.model.data.ItemInfo
import com.android.launcher3.model.data.WorkspaceItemInfo

object ShortcutUtil {
    @JvmStatic
    fun isShortcut(info: ItemInfo): Boolean {
        return info.itemType == LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT
                && info.container != ItemInfo.NO_ID
                && info is WorkspaceItemInfo
    }
}
