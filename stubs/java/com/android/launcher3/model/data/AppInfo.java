// Stand-in for the launcher framework's com.android.launcher3.model.data.AppInfo: one launchable
// activity of the all-apps list.
package com.android.launcher3.model.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

import com.android.launcher3.LauncherSettings;

/**
 * Unlike the launcher's own AppInfo, which sets the all-apps container and marks the app disabled
 * when its profile is in quiet mode, this stub's activity constructor only copies the component,
 * label, user and launch intent, and ignores the context.
 */
public class AppInfo extends ItemInfoWithIcon {
    public Intent intent;
    public ComponentName componentName;
    /** This fork: the app's category in the right screen's app library. */
    public int categoryType;
    /** This fork: the title of the category folder the app is shown in. */
    public String folderTitle;

    public AppInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }

    public AppInfo(Context context, LauncherActivityInfo info, UserHandle user) {
        this(info.getComponentName(), info.getLabel(), user, makeLaunchIntent(info.getComponentName()));
    }

    public AppInfo(ComponentName componentName, CharSequence title, UserHandle user, Intent intent) {
        this();
        this.componentName = componentName;
        this.title = title;
        this.contentDescription = title;
        this.user = user;
        this.intent = intent;
    }

    public AppInfo(AppInfo info) {
        super(info);
        componentName = info.componentName;
        intent = new Intent(info.intent);
        categoryType = info.categoryType;
        folderTitle = info.folderTitle;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    public WorkspaceItemInfo makeWorkspaceItem(Context context) {
        return new WorkspaceItemInfo(this);
    }

    public static Intent makeLaunchIntent(android.content.pm.LauncherActivityInfo info) {
        return makeLaunchIntent(info.getComponentName());
    }

    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public String toString() {
        return "AppInfo(" + componentName + ", user=" + user + ", title=" + title + ")";
    }
}
