// Stand-in for the launcher framework's com.android.launcher3.model.data.WorkspaceItemInfo: an
// app or shortcut placed on the workspace, the hotseat or in a folder.
package com.android.launcher3.model.data;

import android.content.Intent;

import com.android.launcher3.LauncherSettings;

public class WorkspaceItemInfo extends ItemInfoWithIcon {
    public Intent intent;
    public static final int FLAG_RESTORED_ICON = 1;
    public static final int FLAG_AUTOINSTALL_ICON = 2;

    public int status;

    public WorkspaceItemInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    public WorkspaceItemInfo(WorkspaceItemInfo info) {
        super(info);
        title = info.title;
        intent = new Intent(info.intent);
        status = info.status;
    }

    public WorkspaceItemInfo(AppInfo info) {
        super(info);
        title = info.title;
        intent = new Intent(info.intent);
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }

    /** This fork: an app item for an activity of a shortcut-config info, titled by its label. */
    public WorkspaceItemInfo(android.content.Context context,
            com.android.launcher3.pm.ShortcutConfigActivityInfo info, android.os.UserHandle user) {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        this.user = user;
        intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(info.getComponent())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        title = info.getLabel(context.getPackageManager());
        contentDescription = title;
    }

    /** An app still being installed or restored: its icon stands in until the package arrives. */
    public final boolean isPromise() {
        return (status & (FLAG_RESTORED_ICON | FLAG_AUTOINSTALL_ICON)) != 0;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }
}
